/*
 * Picks one SystemUiStrategy by SDK level when the object is first initialized, and routes every
 * applySystemUi call to it. API 30 and above use the window insets API. Older levels set
 * systemUiVisibility flags through FlagsStrategy.
 */
package com.elroren.iphone.camera.ios.icamera.ui.media

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets

import androidx.annotation.RequiresApi

object ActivityHelper : SystemUiStrategy {
    /**
     * Lets content draw behind the system bars while keeping them shown. A null insetsController
     * skips only the show call.
     */
    private val insetsStrategy =
        @RequiresApi(Build.VERSION_CODES.R)
        object : SystemUiStrategy {
            override fun applySystemUi(activity: Activity) {
                val window = activity.window
                window.setDecorFitsSystemWindows(false)
                val controller = window.insetsController
                controller?.show(WindowInsets.Type.systemBars())
            }
        }

    /**
     * FlagsStrategy ORs both arguments, and here the first set is contained in the second, so the
     * applied value equals the second set: light status and navigation bars with a fullscreen,
     * stable layout.
     */
    private val modernFlagsStrategy =
        FlagsStrategy(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        )

    /**
     * Same as the modern set but without the light navigation bar flag, which the platform honors
     * only from API 26.
     */
    private val legacyFlagsStrategy =
        FlagsStrategy(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        )

    private val minimalFlagsStrategy =
        FlagsStrategy(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        )

    private val activeStrategy =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insetsStrategy
        } else {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> modernFlagsStrategy
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> legacyFlagsStrategy
                else -> minimalFlagsStrategy
            }
        }

    override fun applySystemUi(activity: Activity) {
        activeStrategy.applySystemUi(activity)
    }
}
