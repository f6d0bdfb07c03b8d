/*
 * Turns a map of aspect-ratio labels to values into a list of label-value pairs once, when the
 * adapter is built, and shows each label as a row. A tap on a row passes that row's value to the
 * one registered listener.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.collage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.elroren.iphone.camera.ios.icamera.base.BindingListAdapter
import com.elroren.iphone.camera.ios.icamera.databinding.ListItemRatioBinding

/**
 * Controls the item view for the aspect ratio options in the tool popup on the collage screen.
 */
class RatioAdapter(ratios: Map<String, Float>) :
    BindingListAdapter<Pair<String, Float>, ListItemRatioBinding>(DiffCallback) {

    fun interface OnRatioSelectedListener {
        fun onRatioSelected(ratio: Float)
    }

    /**
     * Null until set, so taps made before a listener is registered do nothing.
     */
    private var listener: OnRatioSelectedListener? = null

    init {
        submitList(ratios.toList())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingListAdapter.BindingViewHolder<ListItemRatioBinding> =
        BindingListAdapter.BindingViewHolder(
            ListItemRatioBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: BindingListAdapter.BindingViewHolder<ListItemRatioBinding>, position: Int) {
        val ratio = getItem(position)

        holder.binding.aspectRatioTextView.text = ratio.first
        // The listener is read at tap time, so one set after construction still receives taps.
        holder.itemView.setOnClickListener { listener?.onRatioSelected(ratio.second) }
    }

    fun setOnRatioSelectedListener(listener: OnRatioSelectedListener) {
        this.listener = listener
    }

    /**
     * Rows are matched by value and compared by label, so entries "1:1" and "Square" that both map
     * to 1.0 count as the same item.
     */
    object DiffCallback : DiffUtil.ItemCallback<Pair<String, Float>>() {
        override fun areItemsTheSame(oldItem: Pair<String, Float>, newItem: Pair<String, Float>) =
            oldItem.second == newItem.second

        override fun areContentsTheSame(oldItem: Pair<String, Float>, newItem: Pair<String, Float>) =
            oldItem.first == newItem.first
    }
}
