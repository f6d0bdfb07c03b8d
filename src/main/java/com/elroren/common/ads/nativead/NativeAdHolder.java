package com.elroren.common.ads.nativead;

import com.elroren.common.ads.interf.nativetemplates.TemplateView;

/**
 * A native ad that the exit and rating dialogs show in their TemplateView (NativeAdRenderer's
 * shape).
 */
public interface NativeAdHolder {
    /**
     * Called with the TemplateView of the dialog that shows this ad.
     */
    void show(TemplateView view);
}
