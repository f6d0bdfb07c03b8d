package com.elroren.iphone.camera.ios.icamera.ui.media

import android.app.Activity

/**
 * Each implementation chooses the system UI flags for one API range.
 */
interface SystemUiStrategy {
    /** Apply the system UI visibility on the activity. */
    fun applySystemUi(activity: Activity)
}
