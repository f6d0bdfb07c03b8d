/*
 * Shows a fixed list of Action entries, each with an icon and a label, and reports the tapped
 * Action through onClick. The list is submitted once when the adapter is built. Binding only fills
 * in the visuals, while the click listener is attached once per holder when it is created.
 */
package com.elroren.iphone.camera.ios.icamera.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.elroren.iphone.camera.ios.icamera.base.BindingListAdapter
import com.elroren.iphone.camera.ios.icamera.base.BindingListAdapter.BindingViewHolder
import com.elroren.iphone.camera.ios.icamera.databinding.ItemActionBinding
import com.elroren.iphone.camera.ios.icamera.ui.dialog.photoAction.Action
import com.elroren.iphone.camera.ios.icamera.ui.dialog.photoAction.ActionDiffCallback

class MenuItemAdapter(
    values: List<Action>,
    private val onClick: (Action) -> Unit
) : BindingListAdapter<Action, ItemActionBinding>(ActionDiffCallback) {

    init {
        // Submitting in init means the rows exist as soon as the adapter is constructed, without a
        // separate call.
        submitList(values)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemActionBinding>, position: Int) {
        val action = getItem(position)
        holder.binding.apply {
            imageIcon.load(action.iconId)
            textLabel.setText(action.labelId)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemActionBinding> {
        return BindingViewHolder {
            ItemActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }.apply {
            // Set once per holder rather than on each bind. The Action is looked up by
            // absoluteAdapterPosition at click time, so the listener stays correct after the
            // holder is reused.
            itemView.setOnClickListener {
                onClick(getItem(absoluteAdapterPosition))
            }
        }
    }
}
