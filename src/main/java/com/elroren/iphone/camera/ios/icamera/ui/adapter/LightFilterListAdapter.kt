/*
 * Shows LightFilter previews in which one filter at a time can be selected. The adapter stores the
 * selected index, and each holder gets a reference to onSelectedPosition. On a click the holder
 * reports its position. The adapter clears the old highlight, records the new index and passes the
 * filter to onSelected, and then the holder highlights itself. Binding reapplies the highlight
 * from the stored index, so recycled rows show the right state.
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
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LightFilter

class LightFilterListAdapter(
    private val onSelected: (LightFilter) -> Unit
) : BaseListAdapter<LightFilter, LightFilterListAdapter.FilterViewHolder>(FilterDiffCallback) {

    /**
     * Starts as NO_POSITION, so no row is highlighted until the first click.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    /**
     * The previous holder is unhighlighted before selectedPosition is overwritten, because
     * afterwards the old index is lost.
     */
    private fun onSelectedPosition(position: Int) {
        getViewHolderAt(selectedPosition)?.setSelected(false)
        selectedPosition = position
        onSelected(getItem(position))
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Runs after the base binding, so a recycled holder that was highlighted is reset unless
        // its new position is the selected one.
        holder.setSelected(position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding, ::onSelectedPosition)
    }

    class FilterViewHolder(
        protected val binding: ItemFilterBinding,
        private val onSelectedPosition: (Int) -> Unit
    ) : BaseViewHolder<LightFilter>(binding) {

        override fun bind(item: LightFilter) {
            binding.imagePreview.apply {
                load(item.backgroundIconResId)
            }
            binding.textFilterName.apply {
                setText(item.filterName)
            }
            binding.imagePreview.setOnClickListener {
                // The position is read when the click happens, so it reflects where the row is now
                // and not where it was first bound.
                onSelectedPosition(absoluteAdapterPosition)
                // Runs after the callback has cleared the old highlight, so this row ends up as
                // the only highlighted one.
                setSelected(true)
            }
        }

        fun setSelected(selected: Boolean) {
            binding.imagePreview.apply {
                isSelected = selected
            }
        }
    }

    object FilterDiffCallback : DiffUtil.ItemCallback<LightFilter>() {
        /**
         * Items count as the same only if they are the same instance, and contents count as equal
         * when their filterResId values match.
         */
        override fun areItemsTheSame(oldItem: LightFilter, newItem: LightFilter): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: LightFilter, newItem: LightFilter): Boolean {
            return oldItem.filterResId == newItem.filterResId
        }
    }
}
