/*
 * Contract for drawing a native ad into a TemplateView that the caller supplies.
 */
package com.elroren.common.ads.core;

import com.elroren.common.ads.interf.nativetemplates.TemplateView;

public interface NativeAdRenderer {
    void render(TemplateView view);
}
