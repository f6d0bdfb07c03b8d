package com.elroren.iphone.camera.ios.icamera.ui

import android.media.MediaActionSound

object ShutterSound {
    fun playShutterSound() {
        // Creates a new MediaActionSound on each call and never releases it.
        MediaActionSound().play(MediaActionSound.SHUTTER_CLICK)
    }
}
