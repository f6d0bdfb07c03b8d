/*
 * Backs a RecyclerView with a fixed palette of ten colours held in the companion object. Each row
 * is an inflated item whose background is filled with its colour and whose click calls
 * onColorPicked with that colour. BrushDialogFragment and TextDialogFragment both build one, each
 * with its own callback.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.editor.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroren.iphone.camera.ios.icamera.base.BindingListAdapter.BindingViewHolder
import com.elroren.iphone.camera.ios.icamera.databinding.ColorPickerItemListBinding

/**
 * Shows one swatch per colour; a tap reports that colour.
 */
class ColorPickerAdapter(
    private val onColorPicked: (Int) -> Unit
) : RecyclerView.Adapter<BindingViewHolder<ColorPickerItemListBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ColorPickerItemListBinding> = BindingViewHolder(
        ColorPickerItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: BindingViewHolder<ColorPickerItemListBinding>, position: Int) {
        // Positions run from 0 to colors.size - 1, as getItemCount reports, so this index is
        // always in range.
        val color = colors[position]
        holder.binding.itemView.apply {
            setBackgroundColor(color)
            // The click listener is replaced on every bind, so a recycled row reports the colour
            // of its new position and not its old one.
            setOnClickListener { onColorPicked(color) }
        }
    }

    override fun getItemCount(): Int = colors.size

    companion object {
        /**
         * The palette is shared by every adapter instance, and Color.rgb sets full alpha, so every
         * swatch is opaque.
         */
        private val colors = listOf(
            Color.WHITE, Color.BLACK, Color.RED, Color.rgb(255, 152, 0), Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.rgb(156, 39, 176), Color.MAGENTA
        )
    }
}
