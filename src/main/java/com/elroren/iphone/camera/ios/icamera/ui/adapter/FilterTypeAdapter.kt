/*
 * Shows a list of FilterType values as buttons whose background depends on the type, and reports a
 * tapped type through the onSelected callback. The adapter creates each holder with that same
 * callback, and each holder sets its background and click listener in bind. The diff callback
 * compares values by plain equality for both identity and content.
 */
package com.elroren.iphone.camera.ios.icamera.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.base.BaseListAdapter
import com.elroren.iphone.camera.ios.icamera.databinding.ItemFilterTypeBinding
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.FilterType

class FilterTypeAdapter(
    private val onSelected: (FilterType) -> Unit
) : BaseListAdapter<FilterType, FilterTypeAdapter.FilterViewHolder>(FilterDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = ItemFilterTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterViewHolder(binding, onSelected)
    }

    /**
     * Both checks use equality, so two items are either fully the same or unrelated. A changed
     * value is therefore handled as a removal plus an insertion, not as an in-place update.
     */
    object FilterDiffCallback : DiffUtil.ItemCallback<FilterType>() {
        override fun areContentsTheSame(oldItem: FilterType, newItem: FilterType): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: FilterType, newItem: FilterType): Boolean {
            return oldItem == newItem
        }
    }
    class FilterViewHolder(
        protected val binding: ItemFilterTypeBinding,
        private val onSelected: (FilterType) -> Unit
    ) :
        BaseViewHolder<FilterType>(binding) {

        override fun bind(item: FilterType) {
            // LIGHT and FILTER each get their own drawable, and every other type falls back to the
            // original background.
            val backgroundId = when (item) {
                FilterType.LIGHT -> R.drawable.bg_filter_type_light
                FilterType.FILTER -> R.drawable.bg_filter_type_filter
                else -> R.drawable.bg_filter_type_original
            }
            binding.buttonFilterType.setBackgroundResource(backgroundId)
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // shows now rather than one bound earlier.
            binding.buttonFilterType.setOnClickListener {
                onSelected(item)
            }
        }
    }
}
