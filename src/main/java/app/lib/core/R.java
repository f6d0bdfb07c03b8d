package app.lib.core;

/**
 * The app's resources that TemplateView reads, under the names it reads them by.
 */
public final class R {
    public static final class styleable {
        public static final int[] TEMPLATE_VIEW = com.elroren.iphone.camera.ios.icamera.R.styleable.TEMPLATE_VIEW;
        public static final int LAYOUT = com.elroren.iphone.camera.ios.icamera.R.styleable.TEMPLATE_VIEW_LAYOUT;
    }

    public static final class layout {
        public static final int default_template_ad = com.elroren.iphone.camera.ios.icamera.R.layout.default_template_ad;
    }

    public static final class id {
        public static final int headline_view = com.elroren.iphone.camera.ios.icamera.R.id.headline_view;
        public static final int body_view = com.elroren.iphone.camera.ios.icamera.R.id.body_view;
        public static final int advertiser_view = com.elroren.iphone.camera.ios.icamera.R.id.advertiser_view;
        public static final int rating_view = com.elroren.iphone.camera.ios.icamera.R.id.rating_view;
        public static final int call_to_action_view = com.elroren.iphone.camera.ios.icamera.R.id.call_to_action_view;
        public static final int icon_view = com.elroren.iphone.camera.ios.icamera.R.id.icon_view;
        public static final int root_layout = com.elroren.iphone.camera.ios.icamera.R.id.root_layout;
        public static final int shimmer_container = com.elroren.iphone.camera.ios.icamera.R.id.shimmer_container;
        public static final int native_ad_view = com.elroren.iphone.camera.ios.icamera.R.id.native_ad_view;
    }
}
