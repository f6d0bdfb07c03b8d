package com.elroren.iphone.camera.ios.icamera.ui.dialog.photoAction

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elroren.iphone.camera.ios.icamera.R

/**
 * The actions offered for a photo, each shown with its icon and label.
 */
enum class Action(@DrawableRes val iconId: Int, @StringRes val labelId: Int) {
    /**
     * Declaration order is display order, since the dialog lists Action.values(); each new value
     * also needs a branch in the dialog's when.
     */
    EDIT(R.drawable.ic_action_edit, R.string.action_edit),
    COLLECTION(R.drawable.ic_action_collection, R.string.action_collection)
}
