package app.common.core;

import com.elroren.iphone.camera.ios.icamera.R;

/**
 * Layouts of the exit and rating dialogs.
 */
public final class Layouts {
    /**
     * R ids of the same-named layout files; renaming a file renames its field.
     */
    public static final int exitAppDialog = R.layout.exit_app_dialog;
    public static final int ratingDialog = R.layout.rating_dialog;
}
