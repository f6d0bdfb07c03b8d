/*
 * Runs the camera screen. It asks for the camera permission, and on API 29 and below the storage
 * permission, one at a time, then binds the camera through CameraViewModel and draws the frames it
 * receives in onFrame into a GPUImage preview. Clicks, swipes, mode tabs and MainActivity's
 * capture listener are each turned into view-model calls, and the LiveData observers in
 * observeViewModel push the resulting state back into the views. Photos are grabbed from the
 * filtered preview, animated into the latest-photo thumbnail and then saved, while video mode
 * starts or stops recording once the audio permission is granted. The filter panel is a two-level
 * menu kept in an adapter stack, and filterIndex is the shared state that the panel, camera
 * switching and mode changes all reapply.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.camera

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.videoFrameMillis
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.elroren.common.ads.AdManager
import com.elroren.iphone.camera.ios.icamera.MainActivity
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.base.BaseFragment
import com.elroren.iphone.camera.ios.icamera.b.VideoController
import com.elroren.iphone.camera.ios.icamera.b.e.deviceRotation
import com.elroren.iphone.camera.ios.icamera.databinding.CameraFragmentBinding
import com.elroren.iphone.camera.ios.icamera.databinding.MergeSelectFilterBinding
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import com.elroren.iphone.camera.ios.icamera.gesture.SwipeTouchListener
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.FilterFactory
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.FilterType
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LightFilter
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LookupFilter
import com.elroren.iphone.camera.ios.icamera.ui.AnimationHelper
import com.elroren.iphone.camera.ios.icamera.ui.ShutterSound
import com.elroren.iphone.camera.ios.icamera.ui.addBackPressedCallback
import com.elroren.iphone.camera.ios.icamera.ui.getScreenAspectRatio
import com.elroren.iphone.camera.ios.icamera.ui.hasMultipleCameras
import com.elroren.iphone.camera.ios.icamera.ui.hideSystemBars
import com.elroren.iphone.camera.ios.icamera.ui.isPermissionGranted
import com.elroren.iphone.camera.ios.icamera.ui.registerPermissionLauncher
import com.elroren.iphone.camera.ios.icamera.ui.setLookupFilter
import com.elroren.iphone.camera.ios.icamera.ui.NavigationUtils.navigate
import com.elroren.iphone.camera.ios.icamera.ui.showCameraPermissionDialog
import com.elroren.iphone.camera.ios.icamera.ui.showAudioPermissionDialog
import com.elroren.iphone.camera.ios.icamera.ui.showStoragePermissionDialog
import com.elroren.iphone.camera.ios.icamera.ui.tintWithColor
import com.elroren.iphone.camera.ios.icamera.ui.adapter.FilterTypeAdapter
import com.elroren.iphone.camera.ios.icamera.ui.adapter.LightFilterListAdapter
import com.elroren.iphone.camera.ios.icamera.ui.adapter.LookupFilterListAdapter
import com.elroren.iphone.camera.ios.icamera.ui.blur.BlurTransformation
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.util.Rotation
import java.util.Stack
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Acts as MainActivity's capture listener, as the frame callback for VideoController and as the
 * tab listener for the mode selector. The tab listener is attached only between onStart and
 * onStop, and the capture listener only from onResume until onDestroyView.
 */
class CameraFragment : BaseFragment<CameraFragmentBinding, CameraViewModel>(R.layout.camera_fragment), MainActivity.CaptureListener,
    VideoController.PreviewCallback, TabSelectionListener {

    private var gestureDetector: GestureDetector? = null

    override val binding: CameraFragmentBinding by viewBinding()
    override val viewModel: CameraViewModel by viewModels()
    private val args: CameraFragmentArgs by navArgs()
    /**
     * Levels of the filter panel. The FilterTypeAdapter sits at the bottom and a filter-list
     * adapter is pushed on top of it. Whatever adapter is on top is the one shown in listFilters.
     */
    private val adapterStack = Stack<RecyclerView.Adapter<*>>()

    /**
     * Both launchers are created as field initializers because the Activity Result API needs them
     * registered before the fragment is started. One launcher serves the camera request and the
     * storage request, so handleCameraResult must tell the two results apart by their keys.
     */
    private val permissionLauncher = registerPermissionLauncher {
        handleCameraResult(it)
    }

    private val audioPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { handleAudioResult(it) }

    /**
     * Made anew for each countdown, so it runs for the countdown mode set at the time.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Ticks once a second for the countdownDuration read at the moment it is built. A 3000 ms
     * countdown shows 3, 2, 1 and then fires the shutter from onFinish.
     */
    private fun newCountDownTimer() =
        object : CountDownTimer(viewModel.countDownDuration, 1000) {
            override fun onFinish() {
                // The "0" is hidden again at the end of this same callback, right after the
                // shutter starts.
                binding.textNumberCountdown.text = "0"
                shutter()
                binding.textNumberCountdown.visibility = View.GONE
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.textNumberCountdown.visibility = View.VISIBLE
                // Rounds to the nearest second rather than truncating. A first tick at 2990 ms
                // left gives 2.99, which shows as 3 instead of 2.
                val second: Int = (millisUntilFinished.toDouble() / 1000).roundToInt()
                binding.textNumberCountdown.text = "$second"
            }
        }

    /**
     * Runs when a row in the first panel level is tapped. LIGHT and FILTER push a second-level
     * list onto adapterStack, ORIGINAL applies the plain filter at once, and any other type is
     * ignored.
     */
    private fun selectFilterType(filterType: FilterType) {

        when (filterType) {

            FilterType.LIGHT -> {
                adapterStack.push(
                    LightFilterListAdapter {
                        applyLightFilter(it)
                        // DEFAULT is stored as index 0 whatever its position in
                        // CameraViewModel.filters, because applyFilterIndex treats index 0 as the
                        // original, unfiltered preview.
                        viewModel.filterIndex.value = if (it == LightFilter.DEFAULT) 0 else CameraViewModel.filters.indexOf(it)
                    }.apply {
                        submitList(
                            LightFilter.values().asList()
                        )
                    }
                )
                binding.listFilters.adapter = adapterStack.peek()
            }

            FilterType.FILTER -> {
                adapterStack.push(
                    LookupFilterListAdapter {
                        applyLookupFilter(it)
                        viewModel.filterIndex.value = CameraViewModel.filters.indexOf(it)
                    }
                        .apply {
                            submitList(
                                LookupFilter.values().asList()
                            )
                        }
                )
                binding.listFilters.adapter = adapterStack.peek()
            }

            FilterType.ORIGINAL -> {
                applyOriginalFilter()
            }

            else -> {}
        }
    }

    /**
     * A bare GPUImageFilter passes the camera image through unchanged.
     */
    private fun applyOriginalFilter() {
        binding.previewCamera.setFilter(GPUImageFilter())
    }

    /**
     * Reapplies the filter stored in filterIndex. It is called by the filterIndex observer and
     * after a camera switch. A null index does nothing, and index 0 restores the original filter
     * without showing a name. Any other index shows the filter's name and dispatches on its enum
     * type, so entries that are neither LightFilter nor LookupFilter are skipped.
     */
    private fun applyFilterIndex() {
        val index = viewModel.filterIndex.value ?: return
        val filter = CameraViewModel.filters[index]
        if (index == 0) {
            applyOriginalFilter()
            return
        }
        showSelectedFilterName(filter)
        when (filter) {
            is LightFilter -> {
                applyLightFilter(filter)
            }

            is LookupFilter -> {
                applyLookupFilter(filter)
            }

        }
    }

    /**
     * Shows the "full_back_home" interstitial and navigates up from its completion callback, so
     * leaving the screen waits for the ad to finish.
     */
    private fun showBackAd() {
        AdManager.getInstance(requireContext())
            .showInterstitial(requireActivity(), "full_back_home") {
                findNavController().navigateUp()
            }
    }

    /**
     * The job that is currently flashing a filter name. It is kept so that a newer name can cancel
     * it.
     */
    private var filterJob: Job? = null

    /**
     * Shows the filter's name for one second in textNumberCountdown, the same TextView the
     * countdown uses. Cancelling the previous job stops an older name from clearing a newer one
     * partway through. launchWhenResumed holds the coroutine while the fragment is not resumed.
     */
    private fun showSelectedFilterName(filter: Enum<*>) {
        val name = when (filter) {
            is LightFilter -> {
                filter.filterName
            }

            is LookupFilter -> {
                filter.filterName
            }

            else -> return
        }
        filterJob?.cancel()
        filterJob = lifecycleScope.launchWhenResumed {
            binding.textNumberCountdown.apply {
                visibility = View.VISIBLE
                text = name
                delay(1000)
                text = null
                visibility = View.GONE
            }
        }
    }

    /**
     * Choosing DEFAULT from the light list restores the original filter and steps the panel back
     * to the type list. Any other light filter is built from its filterResId.
     */
    private fun applyLightFilter(filter: LightFilter) {
        if (filter == LightFilter.DEFAULT) {
            applyOriginalFilter()
            popFilterAdapter()
            return
        }
        binding.previewCamera.setFilter(
            FilterFactory.createBitmapFilter(
                context,
                filter.filterResId
            )
        )
    }

    /**
     * Choosing ORIGINAL from the lookup list behaves like DEFAULT in the light list: plain filter,
     * then back one panel level.
     */
    private fun applyLookupFilter(filter: LookupFilter) {
        if (filter == LookupFilter.ORIGINAL) {
            applyOriginalFilter()
            popFilterAdapter()
            return
        }
        binding.previewCamera.setLookupFilter(filter)
    }

    /**
     * Drops the top panel level and shows the one beneath it. The caller must ensure a level
     * remains below, because peek on an empty Stack throws.
     */
    private fun popFilterAdapter() {
        adapterStack.pop()
        binding.listFilters.adapter = adapterStack.peek()
    }

    /**
     * Resets the panel completely. The stack is emptied, listFilters loses its adapter, the panel
     * group is hidden and the filter button returns to white.
     */
    private fun closeFilterPanel() {
        adapterStack.clear()
        binding.listFilters.adapter = null
        binding.groupSelectListItem.visibility = View.GONE
        binding.buttonSelectFilter.tintWithColor(R.color.white)
    }

    /**
     * Hides the layout directly and does not change menuBoxVisible. A later emission of that
     * LiveData can therefore show the layout again.
     */
    private fun hideMenuBox() {
        binding.layoutMenuBox.visibility = View.GONE
    }

    /**
     * Starts recording 300 ms after the audio permission is granted, on the fragment's
     * lifecycleScope.
     */
    private fun delayAndRecord() {
        lifecycleScope.launch {
            delay(300)
            viewModel.startVideoRecording(requireContext())
        }
    }

    /**
     * The isSelected check breaks a loop. Selecting a tab calls onTabSelected, which sets the
     * camera mode, and the cameraMode observer then calls selectTab for that same tab. Because the
     * tab is already selected at that point, nothing is selected again.
     */
    private fun selectTab(index: Int) {
        binding.tabLayoutSelectMode.getTabAt(index)?.let {
            if (!it.isSelected) {
                it.select()
            }
        }
    }

    /**
     * Covers the switch with a blurred copy of the last preview frame. The preview is set to
     * INVISIBLE rather than GONE, so its layout size stays the same. After 1500 ms the filter is
     * reapplied from filterIndex and the live preview is shown again.
     */
    private fun handleSwitchCamera() {
        binding.previewCamera.apply {
            val bitmap = capture()
            Glide.with(requireContext())
                .load(bitmap)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(requireContext())))
                .into(binding.imgBlur)
            binding.imgBlur.visibility = View.VISIBLE
            binding.previewCamera.visibility = View.INVISIBLE

            viewModel.switchCamera()
            lifecycleScope.launch {
                delay(1500)
                applyFilterIndex()
                binding.imgBlur.visibility = View.GONE
                binding.previewCamera.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Used while recording, so only the capture and recording views stay on screen.
     */
    private fun hidePreviewControls() {
        binding.groupPreview.visibility = View.GONE
        binding.buttonSwitchCamera.visibility = View.GONE
        binding.tabLayoutSelectMode.visibility = View.GONE
    }

    private fun showPreviewControls() {
        // The latest photo is rebound before the controls reappear, so the thumbnail is current
        // after a recording.
        viewModel.latestPhoto.value?.let { bindLatestPhoto(it) }
        binding.groupPreview.visibility = View.VISIBLE
        binding.buttonSwitchCamera.visibility = View.VISIBLE
        binding.tabLayoutSelectMode.visibility = View.VISIBLE
    }

    private fun showTopControl() {
        binding.groupTopControl.visibility = View.VISIBLE
    }

    private fun hideTopControl() {
        binding.groupTopControl.visibility = View.GONE
    }

    /**
     * Asks for only one missing permission per call, camera first. handleCameraResult calls back
     * here, so the storage request follows once the camera is granted. The latest photo is loaded
     * and the camera bound only when both permissions are in place.
     */
    private fun startCameraIfPermitted() {
        if (!hasCameraPermission()) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA
                )
            )
            return
        }
        if (!hasStoragePermission()) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
            return
        }
        viewModel.loadLatestPhoto()
        viewModel.bindCamera(activity, this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initClickListeners() {
        // Each of these views is routed to onClick. The close button is found by binding the
        // merged filter layout onto the same root view.
        setClickListeners(
            binding.buttonCapture,
            binding.buttonSwitchCamera,
            binding.buttonBack,
            binding.buttonCollection,
            binding.buttonSelectFilter,
            binding.buttonFlash,
            binding.buttonTimer,
            binding.buttonSound,
            binding.viewOutsideFilters,
            binding.imageLatestPhoto,
            binding.buttonTimer2,
            binding.imageIconSound,
            MergeSelectFilterBinding.bind(binding.root).closeButton,
        )

        // Swipes move one tab to the left or right. At either end getTabAt returns null, so the
        // swipe does nothing.
        binding.previewCamera.setOnTouchListener(object : SwipeTouchListener(
            requireContext()
        ) {
            override fun onSwipeLeft() {
                binding.tabLayoutSelectMode.run {
                    getTabAt(
                        selectedTabPosition + 1
                    )?.select()
                }
            }

            override fun onSwipeRight() {
                binding.tabLayoutSelectMode.run {
                    getTabAt(
                        selectedTabPosition - 1
                    )?.select()
                }
            }
        })
    }

    private val isAudioRecordPermissionGranted: Boolean
        get() = context?.isPermissionGranted(Manifest.permission.RECORD_AUDIO) == true

    private fun hasCameraPermission() =
        context?.isPermissionGranted(Manifest.permission.CAMERA) == true

    /**
     * On API 30 and above the storage permission counts as granted and is never requested.
     */
    private fun hasStoragePermission() = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ||
            context?.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) == true

    /**
     * Chooses by mode. In VIDEO it records, or requests audio first if that permission is missing.
     * In VIDEO_RECORDING it stops recording. In the photo modes a countdown of 0 fires the shutter
     * at once; otherwise any running countdown is cancelled and a new one started, so pressing
     * capture again restarts the count.
     */
    private fun onClickCapture() {
        if (viewModel.cameraMode.value == CameraViewModel.CameraMode.VIDEO) {
            if (!isAudioRecordPermissionGranted) {
                return audioPermissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
            }
            viewModel.startVideoRecording(requireContext())
            return
        }
        if (viewModel.cameraMode.value == CameraViewModel.CameraMode.VIDEO_RECORDING) {
            viewModel.stopRecording()
            return
        }

        if (viewModel.countDownDuration == 0L) {
            shutter()
            return
        }
        countDownTimer?.cancel()
        countDownTimer = newCountDownTimer().start()
    }

    private fun openCollection() {
        navigate(CameraFragmentDirections.actionToCollectionFragment(), findNavController())
    }

    /**
     * Does nothing while there is no latest photo. Otherwise it shows the "full_view_photo"
     * interstitial and opens the photo preview from the ad's completion callback.
     */
    private fun onLatestPhotoClicked() {
        val photo = viewModel.latestPhoto.value ?: return
        AdManager.getInstance(requireContext())
            .showInterstitial(requireActivity(), "full_view_photo") {
                navigate(CameraFragmentDirections.actionToPhotoPreviewFragment(photo), findNavController())
            }
    }

    /**
     * Acts as a toggle. When the panel is already open it closes. Otherwise the type list is
     * pushed as the first level and the filter button is tinted yellow.
     */
    private fun openSelectFilter() {
        if (binding.groupSelectListItem.isVisible) {
            closeFilterPanel()
            return
        }
        adapterStack.push(FilterTypeAdapter(::selectFilterType)
            .apply {
                submitList(filterTypes)
            })
        binding.listFilters.adapter = adapterStack.peek()
        binding.groupSelectListItem.visibility = View.VISIBLE
        binding.buttonSelectFilter.tintWithColor(
            R.color.weather_indicate_yellow
        )
    }

    /**
     * An explicit denial offers a dialog whose retry runs onClickCapture, which asks again. A
     * grant starts recording after the short delay. A result that holds no audio key starts
     * recording only if the permission is already held.
     */
    private fun handleAudioResult(results: Map<String, Boolean>) {
        if (results.keys.contains(Manifest.permission.RECORD_AUDIO) && results[Manifest.permission.RECORD_AUDIO] != true) {
            showAudioPermissionDialog(requireContext(), { onClickCapture() }, {})
            return
        }
        if (isAudioRecordPermissionGranted) {
            delayAndRecord()
        }
    }

    /**
     * The result can come from either the camera request or the storage request. A denied key
     * shows that permission's dialog, where retry restarts the flow and cancel goes back. When
     * nothing was denied, the camera is bound if both permissions are now held; otherwise the next
     * missing one is requested.
     */
    private fun handleCameraResult(results: Map<String, Boolean>) {
        // Dialog cam quyen can thiet
        if (results.keys.contains(Manifest.permission.CAMERA) && results[Manifest.permission.CAMERA] != true) {
            showCameraPermissionDialog(
                requireContext(),
                { startCameraIfPermitted() },
                { requireActivity().onBackPressed() }
            )
            return
        }

        // Dialog quyen read/write storage
        if (results.keys.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && results[Manifest.permission.WRITE_EXTERNAL_STORAGE] != true) {
            showStoragePermissionDialog(
                requireContext(),
                { startCameraIfPermitted() },
                { requireActivity().onBackPressed() }
            )
            return
        }

        if (hasCameraPermission() && hasStoragePermission()) {
            viewModel.loadLatestPhoto()
            viewModel.bindCamera(activity, this)
        } else {
            startCameraIfPermitted()
        }
    }


    /**
     * Saves into a folder named after the package. Its completion callback reloads the latest
     * photo and re-enables the thumbnail, which shutter disabled.
     */
    private fun savePhoto() {
        val folder = context?.packageName ?: return
        val fileName = newPhotoFileName()

        binding.previewCamera.saveToPictures(folder, fileName) {
            viewModel.loadLatestPhoto()
            binding.imageLatestPhoto.isClickable = true
        }
    }

    /**
     * The thumbnail stays unclickable until the save finishes, and the capture button until the
     * animation ends, so a second shot cannot overlap this one. capture takes the bitmap from the
     * preview, so the saved photo includes the current filter.
     */
    private fun shutter() {
        binding.imageLatestPhoto.isClickable = false
        binding.previewCamera.apply {
            val bitmap = capture()
            // The shutter sound plays only when shutterSoundOn is true, which is the flag that
            // the sound icon toggles.
            if (viewModel.shutterSoundOn.value == true) {
                ShutterSound.playShutterSound()
            }
            // The animation flies to the thumbnail when one is shown, and to the collection button
            // when no photo exists yet.
            val view = if (binding.imageLatestPhoto.isVisible) binding.imageLatestPhoto
            else binding.buttonCollection
            binding.buttonCapture.isClickable = false
            AnimationHelper.animateToView(
                this, view, 500
            ) {
                // The captured bitmap is shown at once, before the save reloads the real latest
                // photo.
                binding.imageLatestPhoto.load(bitmap)
                savePhoto()
                binding.buttonCapture.isClickable = true
            }
        }
    }

    /**
     * A null photo shows the collection button in place of the thumbnail. A video shows the frame
     * at 1 ms with a play icon on top.
     */
    private fun bindLatestPhoto(photo: PhotoInfo?) {
        if (photo != null) {
            binding.buttonCollection.visibility = View.GONE
            binding.imageLatestPhoto.visibility = View.VISIBLE
            if (photo.isVideo) {
                // Videos show a frame as thumbnail
                binding.imageLatestPhoto.load(photo.uri) {
                    videoFrameMillis(1)
                }
                binding.iconLatestPlay.visibility = View.VISIBLE
            } else {
                binding.imageLatestPhoto.load(photo.uri)
                binding.iconLatestPlay.visibility = View.GONE
            }
        } else {
            binding.buttonCollection.visibility = View.VISIBLE
            binding.imageLatestPhoto.visibility = View.GONE
            binding.iconLatestPlay.visibility = View.GONE
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        super<TabSelectionListener>.onTabUnselected(tab)
    }

    override fun onStart() {
        super.onStart()
        binding.tabLayoutSelectMode.addOnTabSelectedListener(this)
    }

    override fun onStop() {
        super.onStop()
        binding.tabLayoutSelectMode.removeOnTabSelectedListener(this)
    }

    /**
     * All observers use viewLifecycleOwner, so they stop with the view and are added again if the
     * view is recreated.
     */
    override fun observeViewModel() {
        viewModel.previewMode.observe(viewLifecycleOwner) {
            binding.previewCamera.gpuImage.apply {
                when (it) {
                    CameraViewModel.PreviewMode.BACK_CAMERA -> {
                        // The back camera is always rotated 90 degrees. The front camera follows
                        // deviceRotation, and the mirror mode also sets the third argument, the
                        // vertical flip.
                        setRotation(Rotation.ROTATION_90, false, false)
                    }

                    CameraViewModel.PreviewMode.FRONT_CAMERA -> {
                        setRotation(deviceRotation, false, false)
                    }

                    CameraViewModel.PreviewMode.FRONT_MIRROR_CAMERA -> {
                        setRotation(deviceRotation, false, true)
                    }

                    else -> {}
                }
            }
        }
        viewModel.flashMode.observe(viewLifecycleOwner) {
            // Only ON and OFF change the icon. Any other flash mode leaves the current icon in
            // place.
            when (it) {
                ImageCapture.FLASH_MODE_ON -> {
                    binding.buttonFlash.load(R.drawable.ic_flash_on)
                }

                ImageCapture.FLASH_MODE_OFF -> {
                    binding.buttonFlash.load(R.drawable.ic_flash_off)
                }
            }
        }

        viewModel.filterIndex.observe(viewLifecycleOwner) {
            applyFilterIndex()
        }

        viewModel.menuBoxVisible.observe(viewLifecycleOwner) {
            binding.layoutMenuBox.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.countDownMode
            .observe(viewLifecycleOwner) {
                binding.imageIconTimer.load(it.iconRes)
                binding.buttonTimer2.load(it.iconRes)
            }

        viewModel.shutterSoundOn
            .observe(viewLifecycleOwner) {
                binding.imageIconSound.load(if (it) R.drawable.img_set_soundon else R.drawable.img_set_soundoff)
            }

        viewModel.latestPhoto
            .observe(viewLifecycleOwner) {
                bindLatestPhoto(it)
            }

        viewModel.cameraMode
            .observe(viewLifecycleOwner) {
                // The recording layout shows only in VIDEO_RECORDING. Each mode then sets the
                // capture icon and selects its tab, and all modes except recording set the preview
                // ratio.
                binding.layoutRecording.visibility =
                    if (it == CameraViewModel.CameraMode.VIDEO_RECORDING) View.VISIBLE else View.GONE
                when (it) {
                    CameraViewModel.CameraMode.PHOTO -> {
                        binding.buttonCapture.setImageResource(R.drawable.selector_take_photo)
                        // 0.75f is a 3:4 preview, while SQUARE uses 1f.
                        binding.previewCamera.setRatio(0.75f)
                        selectTab(0)
                        showTopControl()
                        showPreviewControls()
                    }

                    CameraViewModel.CameraMode.SQUARE -> {
                        binding.buttonCapture.setImageResource(R.drawable.selector_take_photo)
                        binding.previewCamera.setRatio(1f)
                        selectTab(1)
                        showTopControl()
                        showPreviewControls()
                    }

                    CameraViewModel.CameraMode.VIDEO -> {
                        // Video mode resets filterIndex, which reapplies the unfiltered preview
                        // through its observer.
                        viewModel.resetFilterIndex()
                        binding.buttonCapture.setImageResource(R.drawable.selector_record)
                        binding.previewCamera.setRatio(requireContext().getScreenAspectRatio())
                        selectTab(2)
                        hideTopControl()
                        showPreviewControls()
                    }

                    // Recording keeps the ratio VIDEO set and hides both control groups.
                    CameraViewModel.CameraMode.VIDEO_RECORDING -> {
                        binding.buttonCapture.setImageResource(R.drawable.selector_record_end)
                        hideTopControl()
                        hidePreviewControls()
                    }

                    else -> {}
                }
            }

        viewModel.recordDuration
            .observe(viewLifecycleOwner) {
                binding.textRecordingTime.text = formatDuration(it)
            }

    }

    /**
     * The setup order is: click listeners, then observers, then the permission and camera start.
     * After that the panel is opened if the navigation argument asks for it, the filter is set
     * from randomFilter, and the back press is routed through the back ad.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            it.hideSystemBars()
        }

        // The switch button stays at its layout visibility unless the device has more than one
        // camera.
        if (context?.hasMultipleCameras == true) {
            binding.buttonSwitchCamera.visibility = View.VISIBLE
        }
        binding.previewCamera.apply {
            // Continuous rendering keeps redrawing the preview as new camera frames arrive.
            setRenderMode(GPUImageView.RENDERMODE_CONTINUOUSLY)
            setScaleType(GPUImage.ScaleType.CENTER_CROP)
        }

        gestureDetector =
            GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }
            })

        initClickListeners()
        observeViewModel()
        startCameraIfPermitted()

        if (args.openFilter) {
            openSelectFilter()
        }
        viewModel.setFilter(args.randomFilter)
        addBackPressedCallback {
            showBackAd()
        }
    }

    /**
     * A capture from MainActivity takes the same path as tapping the capture button.
     */
    override fun onCapture() {
        onClickCapture()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_capture -> {
                onClickCapture()
            }

            R.id.button_collection -> {
                openCollection()
            }

            R.id.button_switch_camera -> {
                handleSwitchCamera()
            }

            R.id.button_select_filter -> {
                openSelectFilter()
            }

            // A tap outside the panel and the close button both close the filter panel and the
            // menu box.
            R.id.view_outside_filters,
            R.id.button_close,
            -> {
                closeFilterPanel()
                hideMenuBox()
            }

            R.id.button_back -> {
                // Goes through the activity's back handling, so any back callback registered
                // through addBackPressedCallback runs as well.
                this.requireActivity().onBackPressed()
            }

            R.id.button_flash -> {
                viewModel.toggleFlashMode()
            }

            // Both timer views cycle the same countDownMode. Its observer updates both icons, and
            // the next countdown reads the new duration.
            R.id.button_timer, R.id.button_timer_2
            -> {
                viewModel.cycleCountDownMode()
            }

            R.id.image_latest_photo -> {
                onLatestPhotoClicked()
            }

            R.id.image_icon_sound, R.id.button_sound -> {
                viewModel.toggleShutterSound()
            }

        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        super<TabSelectionListener>.onTabReselected(tab)
    }

    /**
     * Tab positions 0, 1 and 2 map to PHOTO, SQUARE and VIDEO. The cameraMode observer then
     * selects the matching tab, and that is a no-op because it is already selected.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> {
                viewModel.setCameraMode(CameraViewModel.CameraMode.PHOTO)
            }

            1 -> {
                viewModel.setCameraMode(CameraViewModel.CameraMode.SQUARE)
            }

            2 -> {
                viewModel.setCameraMode(CameraViewModel.CameraMode.VIDEO)
            }

            else -> {}
        }
    }

    /**
     * A frame that arrives before the preview has been laid out is held by a one-shot layout
     * listener, which removes itself and draws that buffer after the next layout. Each such early
     * frame adds its own listener.
     */
    override fun onFrame(buffer: ByteArray, width: Int, height: Int) {
        binding.previewCamera.apply {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                updatePreviewFrame(buffer, width, height)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        removeOnLayoutChangeListener(this)
                        updatePreviewFrame(buffer, width, height)
                    }
                })
            }
        }
    }

    /**
     * The capture listener and a running countdown are cleared so that neither calls back into a
     * view that no longer exists.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        viewModel.stopCamera()
        (activity as? MainActivity)?.setCaptureListener(null)
        super.onDestroyView()
    }

    /**
     * The camera starts at the preview size, so it waits for layout when the view has not been
     * measured yet.
     */
    override fun onResume() {
        super.onResume()

        binding.previewCamera.apply {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                viewModel.startCamera(width, height)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        removeOnLayoutChangeListener(this)
                        viewModel.startCamera(width, height)
                    }
                })
            }
        }

        (activity as? MainActivity)?.setCaptureListener(this)

    }

    /**
     * filterTypes sets the row order of the first panel level.
     */
    companion object {
        private val filterTypes = listOf(FilterType.ORIGINAL, FilterType.FILTER, FilterType.LIGHT)
        /**
         * The arithmetic treats duration as seconds, and hours are dropped. For example, 3725
         * gives 3725 / 60 % 60 = 2 and 3725 % 60 = 5, which formats as "02:05".
         */
        fun formatDuration(duration: Long): String {
            return "%02d:%02d".format(duration / 60 % 60, duration % 60)
        }
        /**
         * The name is the current time in milliseconds, so two captures within the same
         * millisecond would get the same name.
         */
        fun newPhotoFileName() = "${System.currentTimeMillis()}.jpg"
    }
}
