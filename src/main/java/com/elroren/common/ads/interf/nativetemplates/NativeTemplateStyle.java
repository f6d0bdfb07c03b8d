/*
 * Empty style holder; TemplateView.setStyles accepts one but never reads it.
 */
package com.elroren.common.ads.interf.nativetemplates;

public class NativeTemplateStyle {
}
