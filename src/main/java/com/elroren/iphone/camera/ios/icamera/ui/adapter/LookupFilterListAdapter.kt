/*
 * Shows LookupFilter previews with single selection, using the same flow as the light filter list.
 * Holders report taps through onSelectedPosition. The adapter unhighlights the holder at the old
 * index, stores the new one and passes the filter to onSelected, and the tapped holder then
 * highlights itself. onBindViewHolder compares each position with selectedPosition, so a highlight
 * does not carry over to a recycled view.
 */
package com.elroren.iphone.camera.ios.icamera.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.elroren.iphone.camera.ios.icamera.base.BaseListAdapter
import com.elroren.iphone.camera.ios.icamera.base.BaseListAdapter.BaseViewHolder
import com.elroren.iphone.camera.ios.icamera.databinding.ItemFilterBinding
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LookupFilter

class LookupFilterListAdapter(
    private val onSelected: (LookupFilter) -> Unit
) : BaseListAdapter<LookupFilter, LookupFilterListAdapter.LookupViewHolder>(LookupDiffCallback) {

    /**
     * NO_POSITION means nothing is selected, which is the state before any tap.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    /**
     * The order matters. The old index is used to clear its holder before it is replaced, and the
     * callback then gets the item at the new index.
     */
    private fun onSelectedPosition(position: Int) {
        getViewHolderAt(selectedPosition)?.setSelected(false)
        selectedPosition = position
        onSelected(getItem(position))
    }

    override fun onBindViewHolder(holder: LookupViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The highlight is derived only from selectedPosition. For example, with selectedPosition
        // 3, a holder rebound at position 1 is cleared and one at position 3 is set.
        holder.setSelected(position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LookupViewHolder {
        val binding = ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LookupViewHolder(binding, ::onSelectedPosition)
    }

    class LookupViewHolder(
        protected val binding: ItemFilterBinding,
        private val onSelectedPosition: (Int) -> Unit
    ) : BaseViewHolder<LookupFilter>(binding) {

        override fun bind(item: LookupFilter) {
            binding.imagePreview.apply {
                load(item.backgroundIconResId)
            }
            binding.textFilterName.apply {
                setText(item.filterName)
            }
            binding.imagePreview.setOnClickListener {
                // absoluteAdapterPosition is looked up at click time, so the adapter receives the
                // row's current index.
                onSelectedPosition(absoluteAdapterPosition)
                setSelected(true)
            }
        }

        fun setSelected(selected: Boolean) {
            binding.imagePreview.apply {
                isSelected = selected
            }
        }
    }

    object LookupDiffCallback : DiffUtil.ItemCallback<LookupFilter>() {
        /**
         * Identity decides whether two entries are the same item. filterResId alone decides
         * whether their contents are unchanged.
         */
        override fun areItemsTheSame(oldItem: LookupFilter, newItem: LookupFilter): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: LookupFilter, newItem: LookupFilter): Boolean {
            return oldItem.filterResId == newItem.filterResId
        }
    }
}
