/*
 * Wires a colour grid and a size seek bar to the Listener passed in through the constructor.
 * Colour taps go straight to onColorChanged. Each progress value reported through onUserProgress
 * is sent both as the brush size and as the eraser size, so the two always match; progress 30, for
 * example, sets both sizes to 30.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.editor.dialog

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.elroren.iphone.camera.ios.icamera.base.BaseBottomSheetFragment
import com.elroren.iphone.camera.ios.icamera.databinding.FragmentBottomPropertiesDialogBinding
import com.elroren.iphone.camera.ios.icamera.ui.screen.edit.ProgressChangeListener

/**
 * Bottom sheet for the brush: a picked colour and the size bar go straight to the listener; the
 * eraser follows the brush size.
 */
class BrushDialogFragment(private val listener: Listener) :
    BaseBottomSheetFragment<FragmentBottomPropertiesDialogBinding>(), ProgressChangeListener {

    /**
     * The calls come from click and seek bar callbacks, so they arrive on the main thread.
     */
    interface Listener {
        fun onColorChanged(color: Int)
        fun onBrushSizeChanged(size: Int)
        fun onEraserSizeChanged(size: Int)
    }

    override fun getViewBinding() = FragmentBottomPropertiesDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentBottomPropertiesDialogBinding.bind(view)
        // The bound method reference passes each picked colour through unchanged, and this sheet
        // keeps no colour state of its own.
        binding.colorsRecyclerView.adapter = ColorPickerAdapter(listener::onColorChanged)
        binding.sizeSeekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * The bar's progress is used as the size with no scaling, so the size range is the seek bar's
     * own range.
     */
    override fun onUserProgress(seekBar: SeekBar, progress: Int) {
        listener.onBrushSizeChanged(progress)
        listener.onEraserSizeChanged(progress)
    }
}
