/*
 * Holds the camera screen's state as LiveData and passes user actions on to a VideoController
 * built in bindCamera. previewMode is derived from the private lens-facing and mirror values
 * through a MediatorLiveData. Camera calls such as startCamera, switchCamera and recording go
 * through safe calls, so before bindCamera succeeds they do nothing. startVideoRecording moves the
 * mode to VIDEO_RECORDING and starts a one-second ticker. The save or error callback stops the
 * ticker, resets the duration and returns the mode to VIDEO. A successful save also reloads the
 * latest photo from the repository on a background coroutine.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.camera

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.VideoCapture
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.b.CameraXVideoController
import com.elroren.iphone.camera.ios.icamera.b.VideoController
import com.elroren.iphone.camera.ios.icamera.b.VideoRecorder
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import com.elroren.iphone.camera.ios.icamera.data.repository.PhotoRepository
import com.elroren.iphone.camera.ios.icamera.data.repository.PhotoRepositoryImpl
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LightFilter
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LookupFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraViewModel(application: Application) : AndroidViewModel(application) {

    @Keep
    enum class PreviewMode {
        BACK_CAMERA, FRONT_CAMERA, FRONT_MIRROR_CAMERA
    }

    @Keep
    enum class CameraMode { PHOTO, SQUARE, VIDEO, VIDEO_RECORDING }

    @Keep
    enum class CountDownMode(val duration: Long, val iconRes: Int) {
        /**
         * Durations are in milliseconds. Declaration order is not the order cycleCountDownMode
         * steps through.
         */
        COUNT_15S(15_000, R.drawable.ic_more_timer_15s),
        COUNT_10S(10_000, R.drawable.ic_more_timer_10s),
        COUNT_5S(5_000, R.drawable.ic_more_timer_5s),
        COUNT_3S(3_000, R.drawable.ic_more_timer_3s),
        NONE(0, R.drawable.ic_more_timer_off),
    }

    companion object {
        /**
         * The list holds the LookupFilter values, then the LightFilter values, with
         * LightFilter.DEFAULT appended last. filterIndex positions refer to this list, which is
         * exposed read-only as filters.
         */
        private val filterList = listOf(
            *LookupFilter.values(),
            *LightFilter.values(),
            LightFilter.DEFAULT,
        )

        val filters: List<Enum<*>> = filterList
    }

    private val repository: PhotoRepository = PhotoRepositoryImpl.create(application)

    private val mirrorEnabled = MutableLiveData(true)
    private val lensFacing = MutableLiveData(CameraSelector.LENS_FACING_FRONT)
    /**
     * previewMode has no value until one of its sources emits, and the sources are only observed
     * while previewMode itself is observed.
     */
    val previewMode = MediatorLiveData<PreviewMode>()
    val flashMode = MutableLiveData(ImageCapture.FLASH_MODE_OFF)
    val filterIndex = MutableLiveData(0)
    val shutterSoundOn = MutableLiveData(false)
    val menuBoxVisible = MutableLiveData(false)
    val countDownMode = MutableLiveData(CountDownMode.NONE)
    val latestPhoto = MutableLiveData<PhotoInfo?>(null)
    val cameraMode = MutableLiveData(CameraMode.PHOTO)
    val recordDuration = MutableLiveData(0L)

    private var camera: VideoController? = null

    private var loadJob: Job? = null

    init {
        // Each source recomputes from both current values, so a change to either input gives a
        // consistent mode. For example, the initial front lens with mirror true gives
        // FRONT_MIRROR_CAMERA.
        previewMode.addSource(lensFacing) { previewMode.value = computePreviewMode(lensFacing.value, mirrorEnabled.value) }
        previewMode.addSource(mirrorEnabled) { previewMode.value = computePreviewMode(lensFacing.value, mirrorEnabled.value) }
    }

    // Anything other than the front lens (including no value) counts as the back camera.
    private fun computePreviewMode(lens: Int?, mirror: Boolean?): PreviewMode {
        return if (lens != CameraSelector.LENS_FACING_FRONT) {
            PreviewMode.BACK_CAMERA
        } else {
            if (mirror == true) {
                PreviewMode.FRONT_MIRROR_CAMERA
            } else {
                PreviewMode.FRONT_CAMERA
            }
        }
    }



    fun bindCamera(activity: ComponentActivity?, previewCallback: VideoController.PreviewCallback) {
        // With a null activity the call returns early and any existing controller is kept.
        activity ?: return
        camera = CameraXVideoController.create(activity, previewCallback).also {
            // A null controller leaves lensFacing null, which computePreviewMode treats as the back
            // camera.
            lensFacing.value = it?.lensFacing
        }
    }

    fun loadLatestPhoto() {
        // Cancelling the previous load stops an older, slower query from overwriting a newer
        // result. postValue is used because the work runs on Dispatchers.Default.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default) {
            val photo = repository.getLatestPhoto()
            latestPhoto.postValue(photo)
        }
    }

    fun toggleShutterSound() {
        // A missing value is treated as false, so the first toggle turns the shutter sound on.
        shutterSoundOn.value = !(shutterSoundOn.value ?: false)
    }

    fun stopCamera() {
        camera?.release()
    }

    fun resetFilterIndex() {
        filterIndex.value = 0
    }

    fun startCamera(width: Int, height: Int) {
        camera?.start(width, height)
    }

    fun setCameraMode(cameraMode: CameraMode) {
        // The value is only assigned when it differs, so observers are not notified for a repeated
        // mode.
        if (cameraMode != this.cameraMode.value) {
            this.cameraMode.value = cameraMode
        }
    }

    fun setFilter(filter: LightFilter?) {
        if (filter != null) {
            // A null filter and DEFAULT leave filterIndex unchanged. Any other filter gets its
            // first position in filterList. For example, the first LightFilter lands at an index
            // equal to the number of LookupFilter values.
            if (filter != LightFilter.DEFAULT) {
                filterIndex.value = filterList.indexOf(filter)
            }
        }
    }

    fun stopRecording() {
        (camera as? VideoRecorder)?.stopRecording()
    }

    @Throws(CameraInfoUnavailableException::class)
    fun switchCamera() {
        camera?.switchCamera()
        // The lens is read back from the controller after switching, which keeps previewMode in
        // step with the camera actually in use.
        lensFacing.value = camera?.lensFacing
    }

    fun startVideoRecording(context: Context) {
        cameraMode.value = CameraMode.VIDEO_RECORDING
        // Ticks the recording counter once per second until the job is cancelled.
        val recordTimerJob = viewModelScope.launch {
            // The first tick comes one second after recording starts, so recordDuration counts
            // whole elapsed seconds.
            delay(1000)
            while (true) {
                recordDuration.postValue((recordDuration.value ?: throw IllegalArgumentException()) + 1)
                delay(1000)
            }
        }
        val callback = object : VideoCapture.OnVideoSavedCallback {
            override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                // The callback posts its LiveData updates and shows the Toast on the Main
                // dispatcher, so it works whichever thread delivers it.
                viewModelScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.camera_video_saved_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                recordTimerJob.cancel()
                recordDuration.postValue(0)
                cameraMode.postValue(CameraMode.VIDEO)
                // The saved video may now be the newest item, so the thumbnail is refreshed.
                loadLatestPhoto()
            }

            override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                cameraMode.postValue(CameraMode.VIDEO)
                viewModelScope.launch(Dispatchers.Main) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
                recordTimerJob.cancel()
                recordDuration.postValue(0)
            }
        }
        (camera as? VideoRecorder)?.startRecording(
            context,
            callback
        )
    }

    override fun onCleared() {
        // This only drops the controller reference. Releasing the camera is done through
        // stopCamera.
        camera = null
        super.onCleared()
    }

    fun toggleFlashMode() {
        // Only OFF and ON swap with each other. Any other flash mode, or no value, returns without
        // changing the controller or the LiveData.
        val newMode = when (flashMode.value) {
            ImageCapture.FLASH_MODE_OFF ->
                ImageCapture.FLASH_MODE_ON
            ImageCapture.FLASH_MODE_ON ->
                ImageCapture.FLASH_MODE_OFF
            else -> return
        }
        // The controller is updated before the LiveData, so observers see the mode after it has
        // been applied.
        camera?.setFlashMode(newMode)
        flashMode.value = newMode
    }

    fun cycleCountDownMode() {
        // Steps NONE, 3s, 5s, 10s, 15s and back to NONE. A null value resets to NONE.
        countDownMode.value = when (countDownMode.value) {
            CountDownMode.NONE -> CountDownMode.COUNT_3S
            CountDownMode.COUNT_3S -> CountDownMode.COUNT_5S
            CountDownMode.COUNT_5S -> CountDownMode.COUNT_10S
            CountDownMode.COUNT_10S -> CountDownMode.COUNT_15S
            CountDownMode.COUNT_15S -> CountDownMode.NONE
            null -> CountDownMode.NONE
        }
    }

    /**
     * The delay in milliseconds for the current mode. For example, COUNT_5S gives 5000, while NONE
     * or a missing value gives 0.
     */
    val countDownDuration: Long get() = countDownMode.value?.duration ?: 0
}
