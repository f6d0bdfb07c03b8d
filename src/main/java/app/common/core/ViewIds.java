package app.common.core;

import com.elroren.iphone.camera.ios.icamera.R;

/**
 * View ids the exit and rating dialogs look up.
 */
public final class ViewIds {
    /**
     * R ids declared in the dialog layouts; each must exist there.
     */
    public static final int nativeAdTemplate = R.id.native_ad_template;
    public static final int sponsoredLabel = R.id.sponsored_label;
    public static final int closeButton = R.id.close_button;
    public static final int ratingStars = R.id.rating_stars;
}
