/*
 * Applies system UI flags by writing both stored sets, ORed together, to the decor view, replacing
 * any flags set before.
 */
package com.elroren.iphone.camera.ios.icamera.ui.media

import android.app.Activity

class FlagsStrategy(
    private val layoutFlags: Int,
    private val visibilityFlags: Int
) : SystemUiStrategy {
    override fun applySystemUi(activity: Activity) {
        val view = activity.window.decorView
        view.systemUiVisibility = layoutFlags or visibilityFlags
    }
}
