/*
 * Runs the photo edit screen. It loads the image from the navigation argument uri into an editor
 * bound to the preview view, lists the edit tools, and opens one panel for the selected tool. The
 * chosen tool and the brightness and contrast values live in EditViewModel as LiveData, and the
 * observers here switch panels and forward values to the editor. Done commits and close cancels
 * the editor's pending edit, then both clear the tool so the tool list returns. Crop ratio items
 * and seek bars report back through the listener interfaces this fragment implements.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.edit

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.base.BaseFragment
import com.elroren.iphone.camera.ios.icamera.databinding.EditFragmentBinding
import com.elroren.iphone.camera.ios.icamera.editor.EditorController
import com.elroren.iphone.camera.ios.icamera.editor.EditorControllerImpl
import com.elroren.iphone.camera.ios.icamera.editor.EditorTool
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LightFilter
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LookupFilter
import com.elroren.iphone.camera.ios.icamera.ui.adapter.CropModeAdapter
import com.elroren.iphone.camera.ios.icamera.ui.adapter.EditToolAdapter
import com.elroren.iphone.camera.ios.icamera.ui.adapter.LightFilterListAdapter
import com.elroren.iphone.camera.ios.icamera.ui.adapter.LookupFilterListAdapter
import com.elroren.iphone.camera.ios.icamera.ui.NavigationUtils

/**
 * Màn Edit: tải ảnh qua EditorControllerImpl, chọn công cụ chỉnh sửa
 * (crop/adjust/filter/overlay) và xác nhận/huỷ thay đổi.
 */
class EditFragment : BaseFragment<EditFragmentBinding, EditViewModel>(R.layout.edit_fragment),
  MenuItem.OnMenuItemClickListener, ProgressChangeListener {

  override val viewModel: EditViewModel by viewModels()
  override val binding: EditFragmentBinding by FragmentViewBindingDelegate(EditFragmentBinding::class.java, this)

  private val navArgs: EditFragmentArgs by navArgs()
  /**
   * Lazy because binding.editPreview exists only once the view is created; first use must
   * come after onViewCreated.
   */
  private val photoEditor: EditorController by lazy { EditorControllerImpl(binding.editPreview) }

  override fun observeViewModel() {
    // The close and done controls are shown only while toolSelected is true.
    viewModel.toolSelected.observe(viewLifecycleOwner) {
      binding.actionsGroup.isVisible = it
    }
    viewModel.editorToolState.observe(viewLifecycleOwner) {
      // Hides the tool list before any mode opens, including for ADD_TEXT, whose handler shows
      // nothing yet; once the tool is cleared the panels close and the tool list shows again.
      binding.toolsGroup.isVisible = it == null
      // All three panels are hidden before the when, so switching tools never leaves the previous
      // panel visible. FILTER and OVERLAY share filterModeLayout, and each open function shows its
      // own panel again.
      binding.adjustModeLayout.root.isVisible = false
      binding.cropModeLayout.root.isVisible = false
      binding.filterModeLayout.root.isVisible = false
      when (it) {
        EditorTool.CROP -> openCropMode()
        EditorTool.ADJUST -> openAdjustMode()
        EditorTool.FILTER -> openFilterMode()
        EditorTool.OVERLAY -> openOverlayMode()
        EditorTool.ADD_TEXT -> openAddTextMode()
        else -> {}
      }
    }
    viewModel.brightnessContrast.observe(viewLifecycleOwner) {
      // Brightness and contrast arrive as one pair, so each change also resends the current value
      // of the other slider.
      photoEditor.adjust(it.brightness, it.contrast)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    showFullScreen()
    // Order matters: setupViews calls loadImage on the editor before observeViewModel registers
    // the observers whose callbacks drive that editor.
    setupViews()
    setClickListeners(binding.closeImage, binding.doneImage)
    observeViewModel()
  }

  private fun setupViews() {
    NavigationUtils.setupBackButton(binding.toolbar, this)
    // Tải ảnh & hiển thị preview
    photoEditor.loadImage(navArgs.uri)
    val hostActivity = activity
    // With no host activity the tool list gets no adapter, so no tool can be picked.
    if (hostActivity != null) {
      binding.recyclerView.adapter =
        EditToolAdapter(hostActivity, R.menu.menu_edit_tools) { item: MenuItem ->
          when (item.itemId) {
            R.id.item_edit_adjust -> viewModel.selectTool(EditorTool.ADJUST)
            R.id.item_edit_crop -> viewModel.selectTool(EditorTool.CROP)
            R.id.item_edit_filter -> viewModel.selectTool(EditorTool.FILTER)
            R.id.item_edit_overlay -> viewModel.selectTool(EditorTool.OVERLAY)
            R.id.item_edit_text -> viewModel.selectTool(EditorTool.ADD_TEXT)
          }
        }
    }

    binding.adjustModeLayout.apply {
      // Both seek bars share this fragment as listener, and onUserProgress tells them apart by
      // instance.
      seekBarBrightness.setOnSeekBarChangeListener(this@EditFragment)
      seekBarContrast.setOnSeekBarChangeListener(this@EditFragment)
    }
  }

  fun applyEdits() {
    // The editor commits first, then clearTool resets the tool state, which through the
    // editorToolState observer closes the panels.
    photoEditor.commitEdit()
    viewModel.clearTool()
  }

  fun cancelEdits() {
    photoEditor.cancel()
    viewModel.clearTool()
  }

  override fun onClick(v: View) {
    // Ids come from the close and done views registered with setClickListeners in onViewCreated.
    when (v.id) {
      R.id.image_close -> cancelEdits()
      R.id.image_done -> applyEdits()
    }
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    // The free item turns the fixed ratio off. Every other item passes the two numbers in the
    // order of its name, for example item_crop_3_4 gives (3, 4).
    when (item.itemId) {
      R.id.item_crop_free -> photoEditor.setFixedCropRatio(false)
      R.id.item_crop_1_1 -> photoEditor.setCropAspectRatio(1, 1)
      R.id.item_crop_2_3 -> photoEditor.setCropAspectRatio(2, 3)
      R.id.item_crop_3_2 -> photoEditor.setCropAspectRatio(3, 2)
      R.id.item_crop_4_3 -> photoEditor.setCropAspectRatio(4, 3)
      R.id.item_crop_3_4 -> photoEditor.setCropAspectRatio(3, 4)
      R.id.item_crop_5_4 -> photoEditor.setCropAspectRatio(5, 4)
      R.id.item_crop_4_5 -> photoEditor.setCropAspectRatio(4, 5)
      R.id.item_crop_9_16 -> photoEditor.setCropAspectRatio(9, 16)
      R.id.item_crop_16_9 -> photoEditor.setCropAspectRatio(16, 9)
    }
    // True is returned for every item, unknown ids included, so the click always counts as
    // handled.
    return true
  }

  override fun onUserProgress(seekBar: SeekBar, progress: Int) {
    with(binding.adjustModeLayout) {
      // A progress event from any SeekBar other than these two is dropped.
      when (seekBar) {
        seekBarBrightness -> viewModel.updateBrightness(progress)
        seekBarContrast -> viewModel.updateContrast(progress)
      }
    }
  }

  private fun openAdjustMode() {
    photoEditor.selectTool(EditorTool.ADJUST)
    binding.adjustModeLayout.root.isVisible = true
    with(binding.adjustModeLayout) {
      // Both bars are reset to 50 every time the panel opens, so positions do not carry over from
      // an earlier adjust session.
      seekBarBrightness.progress = 50
      seekBarContrast.progress = 50
    }
  }

  private fun openFilterMode() {
    photoEditor.selectTool(EditorTool.FILTER)
    binding.filterModeLayout.root.isVisible = true
    // A new adapter is built on every open with all LookupFilter values in declaration order.
    // Tapping one applies it through the editor at once.
    val adapter = LookupFilterListAdapter { photoEditor.applyLookupFilter(it) }
    binding.filterModeLayout.filterList.adapter = adapter
    adapter.submitList(LookupFilter.values().toList())
  }

  private fun openOverlayMode() {
    photoEditor.selectTool(EditorTool.OVERLAY)
    // Overlay reuses the filter panel and its list view, swapping in an adapter of LightFilter
    // values, so only one of the two lists shows at a time.
    binding.filterModeLayout.root.isVisible = true
    val adapter = LightFilterListAdapter { photoEditor.applyLightFilter(it) }
    binding.filterModeLayout.filterList.adapter = adapter
    adapter.submitList(LightFilter.values().toList())
  }

  private fun openCropMode() {
    photoEditor.selectTool(EditorTool.CROP)
    binding.cropModeLayout.root.isVisible = true
    // CropModeAdapter gets this fragment as its listener, so items from menu_crop_mode arrive at
    // onMenuItemClick.
    binding.cropModeLayout.cropModeList.adapter =
      CropModeAdapter(requireActivity(), R.menu.menu_crop_mode, this)
  }

  private fun openAddTextMode() {}
}
