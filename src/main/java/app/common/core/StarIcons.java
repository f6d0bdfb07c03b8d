package app.common.core;

import com.elroren.iphone.camera.ios.icamera.R;

/**
 * Star drawables of the rating dialog, and the reminder's fallback icon.
 */
public final class StarIcons {
    public static final int light = R.drawable.ic_star_light;
    public static final int dark = R.drawable.ic_star_dark;
    public static final int notificationIcon = R.drawable.ic_notification;
}
