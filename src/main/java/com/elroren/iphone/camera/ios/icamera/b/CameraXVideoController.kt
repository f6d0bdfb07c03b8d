/*
 * Wraps CameraX so one activity gets a live stream of analysis frames and can record video to the
 * media store. start installs the frame analyzer, then waits on the main thread for the camera
 * provider and calls bindCamera, which rebinds analysis, a fresh ImageCapture and the shared
 * VideoCapture to whichever lens lensFacing selects. switchCamera and setFlashMode change shared
 * fields; before start has bound a camera they only store values that the next bind applies. Each
 * frame is turned into NV21 bytes on a background thread and handed to previewCallback with its
 * width and height.
 */
package com.elroren.iphone.camera.ios.icamera.b

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.elroren.iphone.camera.ios.icamera.ui.toNv21Bytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * The constructor is private, so instances come only from create.
 */
class CameraXVideoController private constructor(
    private val activity: ComponentActivity,
    val previewCallback: VideoController.PreviewCallback
) : VideoController, VideoRecorder {

    companion object {
        /**
         * Returns the VideoController type, so callers reach startRecording and stopRecording only
         * by casting to VideoRecorder.
         */
        fun create(
            activity: ComponentActivity,
            previewCallback: VideoController.PreviewCallback,
        ): VideoController {
            return CameraXVideoController(
                activity,
                previewCallback,
            )
        }
    }

    /**
     * Requested at construction but read only inside start's listener; release cancels it with
     * false, which does not interrupt a running task.
     */
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
        ProcessCameraProvider.getInstance(activity)

    /**
     * Used in two ways: baked into each new ImageCapture at bind time, and turned into torch on or
     * off by updateFlash, where only FLASH_MODE_ON lights the torch.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null

    private var zoomRatio = 1f
    /**
     * With keep-only-latest, frames that arrive while the analyzer is still busy are dropped, so
     * onFrame can miss frames under load.
     */
    private val imageAnalysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .setImageQueueDepth(6)
        .build()
    /**
     * Created once and rebound on every bindCamera, so recording settings stay the same across
     * camera switches.
     */
    private val videoCapture: VideoCapture = VideoCapture.Builder().build()

    // 0 selects the front camera, 1 the back camera
    override var lensFacing: Int = CameraSelector.LENS_FACING_FRONT
        private set

    /**
     * The torch changes at once only if a camera is already bound; otherwise the mode waits for
     * the next bind.
     */
    override fun setFlashMode(mode: Int) {
        this.flashMode = mode
        updateFlash()
    }

    /**
     * The analyzer is cleared first so no frame reaches previewCallback after the use cases are
     * unbound.
     */
    override fun release() {
        imageAnalysis.clearAnalyzer()
        cameraProvider?.unbindAll()
        cameraProviderFuture.cancel(false)
    }

    @SuppressLint("RestrictedApi")
    override fun startRecording(context: Context, callback: VideoCapture.OnVideoSavedCallback) {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis().toString())
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        val mediaStoreOutputOptions: VideoCapture.OutputFileOptions = VideoCapture.OutputFileOptions
            .Builder(
                context.contentResolver,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            .build()

        // The saved callback runs on Dispatchers.Default threads, not the main thread, so UI work
        // in it must switch threads.
        videoCapture.startRecording(mediaStoreOutputOptions, Dispatchers.Default.asExecutor(), callback)
    }

    @SuppressLint("RestrictedApi", "MissingPermission")
    override fun stopRecording() {
        videoCapture.stopRecording()
    }

    @Throws(CameraInfoUnavailableException::class)
    override fun switchCamera() {
        // Any value other than front becomes front, so BACK (1) turns into FRONT (0) and FRONT (0)
        // into BACK (1).
        lensFacing =
            if (lensFacing == CameraSelector.LENS_FACING_FRONT) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
        bindCamera()
    }

    override fun start(desiredWidth: Int, desiredHeight: Int) {
        // Setting the analyzer before binding means frames start flowing as soon as the provider
        // is ready and bindCamera binds the analysis use case.
        imageAnalysis.setAnalyzer(Dispatchers.Default.asExecutor()) { imageProxy ->
            processImage(imageProxy)
        }

        // The listener runs on the main executor because bindToLifecycle must be called on the
        // main thread.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindCamera()
        }, Dispatchers.Main.asExecutor())
    }

    private fun processImage(imageProxy: ImageProxy) {
        imageProxy.image?.let { image ->
            val imageBytes = image.toNv21Bytes()
            previewCallback.onFrame(imageBytes, image.width, image.height)
        }
        // Close runs whether or not the image is null; an unclosed proxy stops CameraX from
        // delivering further frames.
        imageProxy.close()
    }

    @Throws(CameraInfoUnavailableException::class)
    private fun selectCamera(): CameraSelector? {
        val cameraProvider =
            cameraProvider ?: return null
        return when {
            lensFacing == CameraSelector.LENS_FACING_FRONT && cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ->
                CameraSelector.DEFAULT_FRONT_CAMERA
            lensFacing == CameraSelector.LENS_FACING_BACK &&
                cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ->
                CameraSelector.DEFAULT_BACK_CAMERA
            else -> null
        }
    }

    /**
     * A new instance on each bind picks up the current flashMode.
     */
    private fun createImageCapture(): ImageCapture {
        return ImageCapture.Builder()
            .setFlashMode(flashMode)
            .build()
    }

    /**
     * Does nothing when no camera is bound or the bound lens has no flash unit.
     */
    private fun updateFlash() {
        camera?.let { camera ->
            if (camera.cameraInfo.hasFlashUnit()) {
                camera.cameraControl.enableTorch(flashMode == ImageCapture.FLASH_MODE_ON)
            }
        }
    }

    @Throws(CameraInfoUnavailableException::class)
    private fun bindCamera() {
        val cameraProvider = cameraProvider ?: return
        // Unbinding first frees the shared use cases; CameraX cannot bind a use case to a second
        // camera while it is still bound to another.
        cameraProvider.unbindAll()

        val cameraSelector = selectCamera() ?: return
        camera = cameraProvider.bindToLifecycle(
            activity,
            cameraSelector,
            imageAnalysis,
            createImageCapture(),
            videoCapture,
        )
        // Each fresh binding starts at the default zoom, so the stored ratio is applied again.
        camera?.cameraControl?.setZoomRatio(zoomRatio)
        updateFlash()
    }
}
