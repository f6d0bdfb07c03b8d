package app.common.core;

import com.elroren.iphone.camera.ios.icamera.R;

/**
 * Star drawables of the rating dialog, and the reminder's fallback icon.
 */
public final class StarIcons {
    /**
     * R ids of the same-named drawables; renaming a file renames its field.
     */
    public static final int light = R.drawable.star_light;
    public static final int dark = R.drawable.star_dark;
    public static final int notificationIcon = R.drawable.notification_icon;
}
