/*
 * Runs a photo editing screen: the image from the navigation arguments is loaded into a photo
 * editor view, and a tool list opens one panel or dialog at a time for adjust, crop, filter,
 * overlay, stickers, brush and text. The close and done buttons go to cancelEditing and
 * finishEditing, which check which panel is on screen and then restore or commit its result. The
 * filter and overlay panels share sourceBitmap. It is captured when one of them opens, each choice
 * is rendered from a copy of it, and it is cleared when the panel closes. Brightness and contrast
 * pass through the view model and come back as a color matrix on the source view. Saving asks the
 * photo editor for a flattened bitmap, writes it to the media store on an IO thread, then shows an
 * interstitial and navigates away.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.editor

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kaopiz.kprogresshud.KProgressHUD
import com.theartofdev.edmodo.cropper.CropImageView
import com.elroren.common.ads.AdManager
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.base.BaseFragment
import com.elroren.iphone.camera.ios.icamera.databinding.EditorFragmentBinding
import com.elroren.iphone.camera.ios.icamera.editor.BitmapCapture
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.FilterFactory
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LightFilter
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LookupFilter
import com.elroren.iphone.camera.ios.icamera.ui.adapter.CropModeAdapter
import com.elroren.iphone.camera.ios.icamera.ui.adapter.EditToolAdapter
import com.elroren.iphone.camera.ios.icamera.ui.adapter.LightFilterListAdapter
import com.elroren.iphone.camera.ios.icamera.ui.adapter.LookupFilterListAdapter
import com.elroren.iphone.camera.ios.icamera.ui.screen.camera.CameraFragment
import com.elroren.iphone.camera.ios.icamera.ui.screen.edit.ProgressChangeListener
import com.elroren.iphone.camera.ios.icamera.ui.screen.editor.dialog.BrushDialogFragment
import com.elroren.iphone.camera.ios.icamera.ui.screen.editor.dialog.StickerSheetFragment
import com.elroren.iphone.camera.ios.icamera.ui.screen.editor.dialog.TextDialogFragment
import com.elroren.iphone.camera.ios.icamera.ui.screen.home.MenuItemHandler
import com.elroren.iphone.camera.ios.icamera.ui.NavigationUtils
import com.elroren.iphone.camera.ios.icamera.ui.applyLookupFilter
import com.elroren.iphone.camera.ios.icamera.ui.media.MediaStoreHelper
import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements the listeners of its own dialogs, sheet, seek bars, crop view and photo editor, so
 * every callback lands here with direct access to the binding.
 */
class EditorFragment :
    BaseFragment<EditorFragmentBinding, EditorViewModel>(R.layout.editor_fragment),
    MenuItemHandler,
    TextDialogFragment.Listener,
    ProgressChangeListener,
    MenuItem.OnMenuItemClickListener,
    CropImageView.OnCropImageCompleteListener,
    StickerSheetFragment.Listener,
    PhotoEditor.OnSaveListener,
    BrushDialogFragment.Listener,
    OnSaveBitmap {

    override val binding: EditorFragmentBinding by viewBinding()

    override val viewModel: EditorViewModel by viewModels()

    private val args by navArgs<EditorFragmentArgs>()

    /**
     * Built in setupViews and cleared in onDestroyView; the safe calls make later callbacks do
     * nothing once the view is gone.
     */
    private var photoEditor: PhotoEditor? = null
    /**
     * Created on the first save and reused for later saves.
     */
    private var progressHud: KProgressHUD? = null
    /**
     * Snapshot of the image before any filter or overlay is tried. It is set when one of those
     * panels opens or a light filter is applied, and set back to null by finishEditing or
     * cancelEditing.
     */
    private var sourceBitmap: Bitmap? = null
    private var stickerSheet: StickerSheetFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate rather than with the view, so one sheet instance lasts across view
        // recreation until onDestroy.
        stickerSheet = StickerSheetFragment().apply {
            setListener(this@EditorFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showFullScreen()

        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        binding.run {
            NavigationUtils.setupBackButton(toolbar, this@EditorFragment)

            // The starting image comes from the URI passed in the navigation arguments.
            photoEditorView.source.setImageURI(args.imageUri)

            // Built from a menu resource with the fragment as handler; tool ids are matched in
            // onMenuItemSelected.
            toolsRecyclerView.adapter = EditToolAdapter(
                requireActivity(),
                R.menu.menu_edit_tools,
                this@EditorFragment
            )

            photoEditor = PhotoEditor.Builder(requireContext(), photoEditorView).setPinchTextScalable(true).build()

            // Both bars share one listener; onUserProgress tells them apart by comparing against
            // each bar.
            adjustModeLayout.seekBarBrightness.setOnSeekBarChangeListener(this@EditorFragment)
            adjustModeLayout.seekBarContrast.setOnSeekBarChangeListener(this@EditorFragment)

            // getCroppedImageAsync in finishEditing delivers its result to onCropImageComplete.
            cropImageView.setOnCropImageCompleteListener(this@EditorFragment)

            setClickListeners(
                closeImage,
                doneImage,
                saveButton
            )
        }
    }

    override fun observeViewModel() {
        // Each emitted value replaces the color filter on the source view. doOnLayout defers the
        // change until the view has been laid out, or runs it at once if it already has.
        viewModel.brightnessContrast.observe(viewLifecycleOwner) { brightnessContrast ->
            binding.photoEditorView.doOnLayout {
                binding.photoEditorView.source.applyBrightnessContrast(
                    brightnessContrast.brightness,
                    brightnessContrast.contrast
                )
            }
        }
    }

    /**
     * Opening the panel only shows the bars; the effect stays a view color filter until
     * finishEditing captures it into the bitmap.
     */
    private fun showAdjustPanel() {
        binding.adjustModeLayout.root.isVisible = true
        binding.actionsGroup.isVisible = true
    }

    private fun showCropPanel() {
        // The crop works on a capture of the source view as it stands, so earlier edits carry into
        // the crop.
        binding.cropImageView.setImageBitmap(BitmapCapture.capture(binding.photoEditorView.source))

        binding.cropImageView.isVisible = true
        // Only one of the two views is visible at a time; finishEditing and cancelEditing swap
        // them back.
        binding.photoEditorView.isGone = true

        // The crop mode item ids are matched in onMenuItemClick, which sets the crop view's aspect
        // ratio.
        binding.cropModeLayout.cropModeList.adapter = CropModeAdapter(
            requireActivity(),
            R.menu.menu_crop_mode,
            this
        )

        binding.cropModeLayout.root.isVisible = true

        binding.actionsGroup.isVisible = true
    }

    private fun showFilterPanel() {
        // Captured only when not already held, so moving between filters keeps the unfiltered
        // image as the base.
        if (sourceBitmap == null) sourceBitmap = BitmapCapture.capture(binding.photoEditorView.source)

        val layoutBinding = binding.filterModeLayout

        layoutBinding.root.isVisible = true

        // Every tap renders from sourceBitmap, so filters replace each other instead of stacking:
        // choosing A and then B shows only B on the original.
        val adapter = LookupFilterListAdapter { filter ->
            applyLookupFilter(filter)
        }
        adapter.submitList(LookupFilter.values().asList())

        layoutBinding.filterList.adapter = adapter

        binding.actionsGroup.isVisible = true
    }

    private fun showOverlayPanel() {
        if (sourceBitmap == null) sourceBitmap = BitmapCapture.capture(binding.photoEditorView.source)

        // The overlay reuses the filter panel layout, so finishEditing and cancelEditing handle
        // both the same way; only the adapter differs.
        val layoutBinding = binding.filterModeLayout
        layoutBinding.root.isVisible = true

        val adapter = LightFilterListAdapter { filter ->
            applyLightFilter(filter)
        }

        adapter.submitList(LightFilter.values().asList())

        layoutBinding.filterList.adapter = adapter

        binding.actionsGroup.isVisible = true
    }

    private fun showTextDialog() {
        // The dialog is shown from the activity and the listener is set on the returned instance;
        // the entered text comes back through addText.
        TextDialogFragment.show((activity as AppCompatActivity)).setListener(this)
    }

    private fun showBrushDialog() {
        // The editor draws only in brush drawing mode, which nothing else turns on.
        photoEditor?.setBrushDrawingMode(true)
        BrushDialogFragment(this)
            .show(childFragmentManager, "BRUSH")
    }

    @SuppressLint("MissingPermission")
    private fun saveImage() {
        // The HUD is shown before the asynchronous save; it is hidden in onSuccess, onFailure or
        // the failure branch of onBitmapReady.
        showProgress()
        // The fragment is the OnSaveBitmap callback, so the flattened bitmap arrives in
        // onBitmapReady.
        photoEditor?.saveAsBitmap(this)
    }

    private fun applyLightFilter(filter: LightFilter) {
        // DEFAULT uses a plain GPUImageFilter, which renders the image unchanged; every other
        // choice builds its filter from the enum's resource id.
        val gpuFilter = if (filter == LightFilter.DEFAULT) GPUImageFilter()
        else {
            FilterFactory.createBitmapFilter(
                context,
                filter.filterResId
            )
        }

        // Captured again here in case no panel has stored a snapshot yet.
        if (sourceBitmap == null) sourceBitmap = BitmapCapture.capture(binding.photoEditorView.source)
        val gpuImage = GPUImage(context).also {
            // A mutable ARGB_8888 copy is rendered, so sourceBitmap itself stays unchanged and
            // cancelEditing can put it back.
            it.setImage(sourceBitmap?.copy(Bitmap.Config.ARGB_8888, true))
            it.setFilter(gpuFilter)
            it.requestRender()
        }

        binding.photoEditorView.source.setImageBitmap(gpuImage.bitmapWithFilterApplied)
        // The GPU-side image is released once the filtered bitmap has been taken.
        gpuImage.deleteImage()

        // Choosing DEFAULT also closes the panel through cancelEditing, which restores
        // sourceBitmap and clears it.
        if (filter == LightFilter.DEFAULT) cancelEditing()
    }

    /**
     * Same render path as applyLightFilter, but it relies on sourceBitmap set when the filter
     * panel opened; choosing ORIGINAL closes the panel.
     */
    private fun applyLookupFilter(filter: LookupFilter) {
        val gpuImage = GPUImage(context).also {
            it.setImage(sourceBitmap?.copy(Bitmap.Config.ARGB_8888, true))
            it.applyLookupFilter(requireContext(), filter)
            it.requestRender()
        }

        binding.photoEditorView.source.setImageBitmap(gpuImage.bitmapWithFilterApplied)
        gpuImage.deleteImage()

        if (filter == LookupFilter.ORIGINAL) cancelEditing()
    }

    private fun finishEditing() {
        // isShown is true only when the view and all its ancestors are visible, so only the panel
        // that is open takes its branch.
        if (binding.adjustModeLayout.root.isShown) {
            // The adjusted preview becomes the photo, so later crops and filters start from it.
            binding.photoEditorView.source.setImageBitmap(BitmapCapture.capture(binding.photoEditorView.source))
            closeAdjustPanel()
        }
        if (binding.cropImageView.isShown) {
            // The crop view stays on screen until the result arrives; onCropImageComplete hides it
            // and installs the cropped bitmap.
            binding.cropImageView.getCroppedImageAsync() // Auto calling "onCropImageComplete()"
            binding.cropModeLayout.root.isGone = true
            binding.photoEditorView.isVisible = true
        }
        if (binding.filterModeLayout.root.isShown) {
            binding.filterModeLayout.root.isGone = true
            // Clearing the snapshot keeps the filtered image as the photo; the next filter panel
            // captures this result as its base.
            sourceBitmap = null
        }
        // The close and done actions are hidden whichever panel was open.
        binding.actionsGroup.isGone = true
    }

    private fun cancelEditing() {
        if (binding.adjustModeLayout.root.isShown) closeAdjustPanel()
        // Cancelling a crop never requests the cropped image, so the source view keeps its earlier
        // bitmap.
        if (binding.cropImageView.isShown) {
            binding.cropModeLayout.root.isGone = true
            binding.cropImageView.isGone = true
            binding.photoEditorView.isVisible = true
        }
        if (binding.filterModeLayout.root.isShown) {
            binding.filterModeLayout.root.isGone = true
            // Puts back the image captured before any filter was tried.
            binding.photoEditorView.source.setImageBitmap(sourceBitmap)
            sourceBitmap = null
        }
        binding.actionsGroup.isGone = true
    }

    private fun closeAdjustPanel() {
        // The bars and the preview go back to neutral: no brightness shift, contrast 1.
        binding.adjustModeLayout.root.isGone = true
        // The view model is reset as well as the bars; its observer then redraws the preview's
        // color filter.
        binding.adjustModeLayout.seekBarBrightness.progress = 50
        binding.adjustModeLayout.seekBarContrast.progress = 50
        viewModel.updateBrightness(50)
        viewModel.updateContrast(50)
    }

    private fun showStickerSheet(sheet: BottomSheetDialogFragment?) {
        // Skips the call when the sheet is already added, so repeated taps do not show it twice,
        // and when it has been cleared in onDestroy.
        if (sheet != null && !sheet.isAdded) {
            sheet.show(childFragmentManager, sheet.tag)
        }
    }

    private fun showProgress() {
        if (progressHud == null) {
            // Not cancellable, so the user cannot dismiss it while the save is running.
            progressHud = KProgressHUD.create(requireActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(R.string.title_saving))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
        }
        // Shown only when not already showing, so repeated saves do not stack HUDs.
        if (progressHud?.isShowing == false) {
            progressHud?.show()
        }
    }

    private fun hideProgress() {
        if (progressHud?.isShowing == true) {
            progressHud?.dismiss()
        }
    }

    // region Fragment Lifecycle
    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the editor, which holds the destroyed view, until setupViews builds a new one.
        photoEditor = null
    }

    override fun onDestroy() {
        super.onDestroy()

        stickerSheet = null
    }
    // endregion

    // region Interaction Listeners
    override fun addEmoji(emoji: String) {
        photoEditor?.addEmoji(emoji)
    }

    override fun addText(text: String, color: Int) {
        // Text is added at a fixed size of 36 in the color chosen in the dialog.
        photoEditor?.addText(text, TextStyleBuilder().apply {
            withTextSize(36F)
            withTextColor(color)
        })
    }

    override fun onColorChanged(color: Int) {
        // Color and size changes from the brush dialog go straight to the editor's brush.
        photoEditor?.brushColor = color
    }

    override fun onBrushSizeChanged(size: Int) {
        photoEditor?.brushSize = size.toFloat()
    }

    override fun onEraserSizeChanged(size: Int) {
        photoEditor?.setBrushEraserSize(size.toFloat())
    }
    // endregion

    // region Callback
    override fun onSuccess(imagePath: String) {
        // The result can arrive late; the UI work is skipped once the fragment is detached.
        if (!isDetached) {
            hideProgress()
            AdManager.getInstance(requireContext())
                .showInterstitial(
                    requireActivity(),
                    "full_save_edit_photo"
                ) {
                    // The lambda given to showInterstitial pops back to the collection screen.
                    // popBackStack returns false when that screen is not on the back stack, and
                    // navigateUp is used instead.
                    if (!findNavController()
                            .popBackStack(R.id.collectionFragment, false)
                    ) {
                        findNavController().navigateUp()
                    }
                }
        }
    }

    override fun onFailure(e: Exception) {
        if (!isDetached) {
            hideProgress()
            Toast.makeText(requireContext(), "An error happens.", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onBitmapReady(bitmap: Bitmap) {
        // launchWhenStarted holds the coroutine until the lifecycle is at least STARTED, so the
        // result is handled while the fragment is on screen.
        bitmap.let { saveBitmap ->
            lifecycleScope.launchWhenStarted {
                val success = withContext(Dispatchers.IO) {
                    // The file name comes from CameraFragment, so edited photos are named the same
                    // way as camera shots.
                    val fileName = CameraFragment.newPhotoFileName()
                    MediaStoreHelper.saveBitmap(requireContext(), saveBitmap, fileName)
                }
                if (success) {
                    // An empty path is passed because the media store save reports only a Boolean.
                    onSuccess("")
                } else {
                    // On failure the progress HUD is hidden and a toast is shown.
                    hideProgress()
                    Toast.makeText(requireContext(), "An error happens.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
    // endregion

    // region Interaction Listeners
    override fun onMenuItemSelected(menuItem: MenuItem) {
        // Item ids not listed here are ignored.
        when (menuItem.itemId) {
            R.id.item_edit_adjust -> showAdjustPanel()
            R.id.item_edit_crop -> showCropPanel()
            R.id.item_edit_filter -> showFilterPanel()
            R.id.item_edit_overlay -> showOverlayPanel()
            R.id.item_edit_sticker -> showStickerSheet(stickerSheet)
            R.id.item_edit_brush -> showBrushDialog()
            R.id.item_edit_text -> showTextDialog()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.image_close -> cancelEditing()
            R.id.image_done -> finishEditing()
            R.id.button_save -> {
                saveImage()
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val cropView = binding.cropImageView
        when (item.itemId) {
            // Free mode turns off the fixed ratio; every other item sets width to height, so 9:16
            // gives a tall frame and 16:9 a wide one.
            R.id.item_crop_free -> cropView.setFixedAspectRatio(false)
            R.id.item_crop_1_1 -> cropView.setAspectRatio(1, 1)
            R.id.item_crop_4_3 -> cropView.setAspectRatio(4, 3)
            R.id.item_crop_3_4 -> cropView.setAspectRatio(3, 4)
            R.id.item_crop_5_4 -> cropView.setAspectRatio(5, 4)
            R.id.item_crop_4_5 -> cropView.setAspectRatio(4, 5)
            R.id.item_crop_3_2 -> cropView.setAspectRatio(3, 2)
            R.id.item_crop_2_3 -> cropView.setAspectRatio(2, 3)
            R.id.item_crop_9_16 -> cropView.setAspectRatio(9, 16)
            R.id.item_crop_16_9 -> cropView.setAspectRatio(16, 9)
        }
        // Always reports the click as handled.
        return true
    }

    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult?) {
        view?.isGone = true
        // The cropped bitmap replaces the editor's source, so later tools work on the cropped
        // image.
        binding.photoEditorView.source.setImageBitmap(result?.bitmap)
    }

    override fun onUserProgress(seekBar: SeekBar, progress: Int) {
        // Progress from any other seek bar is ignored.
        when (seekBar) {
            binding.adjustModeLayout.seekBarBrightness -> viewModel.updateBrightness(progress)
            binding.adjustModeLayout.seekBarContrast -> viewModel.updateContrast(progress)
        }
    }
    // endregion

    companion object {
        // region Filtering
        fun ImageView.applyBrightnessContrast(
            brightness: Float,
            contrast: Float
        ) {
            // Scales the color channels by contrast and shifts them by brightness; alpha stays
            val matrix = ColorMatrix(
                floatArrayOf(
                    contrast, 0f, 0f, 0f, brightness,
                    0f, contrast, 0f, 0f, brightness,
                    0f, 0f, contrast, 0f, brightness,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            // Setting the filter replaces any earlier one, so values never accumulate. For
            // example, contrast 1.2 and brightness 10 turn a red value of 100 into 100 × 1.2 + 10
            // = 130.
            colorFilter = ColorMatrixColorFilter(matrix)
        }
        // endregion
    }
}
