package com.elroren.iphone.camera.ios.icamera.b

import android.content.Context
import androidx.camera.core.VideoCapture

/**
 * Interface for video recording
 */
interface VideoRecorder {

    /**
     * Start recording video into the media store of given [context]
     */
    fun startRecording(context: Context, callback: VideoCapture.OnVideoSavedCallback)

    /**
     * Stop video recording
     */
    fun stopRecording()
}
