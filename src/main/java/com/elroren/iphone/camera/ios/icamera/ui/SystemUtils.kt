/*
 * Small device and window helpers for activities and contexts. They fetch the camera service and
 * tell whether it lists more than one camera, give the screen's aspect ratio, and hide the system
 * bars. They also inflate a menu with no view attached and check a permission.
 */
package com.elroren.iphone.camera.ios.icamera.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.hardware.camera2.CameraManager
import android.os.Build
import android.view.Menu
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.WindowInsets
import android.view.WindowInsetsController

import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat

import com.elroren.iphone.camera.ios.icamera.ui.media.ActivityHelper

/**
 * Get [CameraManager]
 */
val Context.cameraManager: CameraManager
    get() = getSystemService(Context.CAMERA_SERVICE) as CameraManager

val Context.hasMultipleCameras: Boolean
    get() = cameraManager.cameraIdList.size > 1

fun Context.getScreenAspectRatio(): Float {
    // Uses the system display metrics, not the receiver's, and divides width by height: 1080x2340
    // in portrait gives about 0.46.
    val metrics = Resources.getSystem().displayMetrics
    return metrics.widthPixels / metrics.heightPixels.toFloat()
}

fun Activity.hideSystemBars() {
    // Android 11 and later use the insets controller, with the bars returning briefly on a swipe.
    // Older versions set the legacy flags, using sticky immersive mode for the same swipe
    // behavior.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        window.insetsController?.hide(WindowInsets.Type.systemBars())
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or SYSTEM_UI_FLAG_FULLSCREEN
                or SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}

@SuppressLint("RestrictedApi")
fun Activity.inflateMenu(@MenuRes menuRes: Int): Menu {
    // MenuBuilder is a restricted AppCompat class, hence the lint suppression.
    val popupMenu = MenuBuilder(this)
    this.menuInflater.inflate(menuRes, popupMenu)
    return popupMenu
}

fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Activity.applyActivityConfig() {
    ActivityHelper.applySystemUi(this)
}
