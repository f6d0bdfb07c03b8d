/*
 * Shows the items of a Menu as a row of icons in which exactly one is selected at a time. Each
 * menu item is wrapped in a SelectableMenuItem, and the first starts selected. A click highlights
 * the tapped icon, resubmits the list so only that index is marked, then hands the MenuItem to the
 * listener. The secondary constructor inflates a menu resource so callers can pass a resource id
 * instead of a Menu.
 */
package com.elroren.iphone.camera.ios.icamera.ui.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.children
import com.elroren.iphone.camera.ios.icamera.base.MenuAdapter
import com.elroren.iphone.camera.ios.icamera.base.MenuAdapter.MenuViewHolder
import com.elroren.iphone.camera.ios.icamera.base.MenuAdapter.SelectableMenuItem
import com.elroren.iphone.camera.ios.icamera.databinding.ItemCropModeBinding
import com.elroren.iphone.camera.ios.icamera.ui.inflateMenu

class CropModeAdapter(
    menu: Menu,
    private val onMenuItemClickListener: MenuItem.OnMenuItemClickListener
) : MenuAdapter<ItemCropModeBinding>() {

    init {
        // The first menu item starts out selected
        submitList(menu.children.mapIndexed { index, item ->
            SelectableMenuItem(menuItem = item, selected = index == 0)
        }.toList())
    }

    /**
     * Copies every item so that only the given index keeps selected = true; for position 2 of four
     * items the flags become false, false, true, false. Submitting the copies replaces the
     * previous selection completely.
     */
    private fun updateSelection(position: Int) {
        val list = currentList.mapIndexed { index, item ->
            item.copy(selected = index == position)
        }
        submitList(list)
    }

    override fun onBindViewHolder(holder: MenuViewHolder<ItemCropModeBinding>, position: Int) {
        Log.e("CropModeAdapter", "onBindViewHolder: $position")
        val item = currentList[position]
        // The icon is highlighted immediately, the list is then updated so other rows lose their
        // flag, and only after that is the listener told which item was chosen.
        holder.itemView.setOnClickListener {
            holder.binding.image.isSelected = true
            updateSelection(position)
            onMenuItemClickListener.onMenuItemClick(item.menuItem)
        }
        // The flag is read from the list item, so a later rebind makes the highlight match the
        // submitted list rather than the one set directly in the click handler.
        holder.binding.image.apply {
            isSelected = item.selected
            setImageDrawable(item.menuItem.icon)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuViewHolder<ItemCropModeBinding> {
        val binding = ItemCropModeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuViewHolder(binding)
    }

    /**
     * Builds the Menu from a menu resource with the activity's inflater, then delegates to the
     * primary constructor.
     */
    constructor(
        activity: Activity,
        menuResId: Int,
        onMenuItemClickListener: MenuItem.OnMenuItemClickListener
    ) : this(activity.inflateMenu(menuResId), onMenuItemClickListener)

    companion object
}
