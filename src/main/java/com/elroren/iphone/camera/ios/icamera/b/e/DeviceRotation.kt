package com.elroren.iphone.camera.ios.icamera.b.e

import android.os.Build
import jp.co.cyberagent.android.gpuimage.util.Rotation

/**
 * These two models get 90 degrees; every other model gets 270.
 */
private val isNexusDevice = Build.MODEL == "Nexus 6P" || Build.MODEL == "Nexus 5X"

/**
 * Rotation to use on this device model
 */
val deviceRotation: Rotation = if (isNexusDevice) Rotation.ROTATION_90 else Rotation.ROTATION_270
