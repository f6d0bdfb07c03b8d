package com.elroren.iphone.camera.ios.icamera.b

import androidx.camera.core.CameraInfoUnavailableException

/**
 * Controller that manages using device's camera for receiving real-time
 * images
 */
interface VideoController {
    /**
     * Camera in use, 0 for front and 1 for back; only switchCamera changes it in the controller
     * shown.
     */
    val lensFacing: Int

    /**
     * Setting camera flash mode
     * @param mode: flash mode
     */
    fun setFlashMode(mode: Int)

    /**
     * Stop camera and release its resources
     */
    fun release()

    /**
     * Start showing camera feed and receiving real-time images
     */
    fun start(desiredWidth: Int, desiredHeight: Int)

    /**
     * Switch between device's front facing and back facing camera
     */
    @Throws(CameraInfoUnavailableException::class)
    fun switchCamera()

    /**
     * Interface that is implemented by objects that need to receive
     * preview frames from the camera.
     */
    interface PreviewCallback {
        /**
         * If given objects implements this method, then callback is called
         * once for every frame returned by the camera.
         * @param imageBytes preview frame, represented as byte array.
         * @param width width of preview frame
         * @param height height preview frame
         */
        fun onFrame(imageBytes: ByteArray, width: Int, height: Int)
    }
}
