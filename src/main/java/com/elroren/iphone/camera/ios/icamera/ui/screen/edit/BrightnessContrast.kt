/*
 * Immutable pair of brightness and contrast values that observers receive together.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.edit

data class BrightnessContrast(val brightness: Float, val contrast: Float)
