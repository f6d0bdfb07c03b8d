/*
 * Plays the platform shutter click; the player is created on the first call.
 */
package com.elroren.iphone.camera.ios.icamera.ui

import android.media.MediaActionSound

object ShutterSound {
    // One player for every shot.
    private val sound by lazy { MediaActionSound() }

    fun playShutterSound() {
        sound.play(MediaActionSound.SHUTTER_CLICK)
    }
}
