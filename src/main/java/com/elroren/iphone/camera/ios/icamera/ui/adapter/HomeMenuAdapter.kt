/*
 * Turns the entries of a menu resource into RecyclerView rows, each showing the item's icon and
 * title and a label for checkable items. The menu is inflated once at construction, and both item
 * count and binding read it by position, so the list stays fixed for the adapter's lifetime.
 * Tapping a row hands that MenuItem to the MenuItemHandler.
 */
package com.elroren.iphone.camera.ios.icamera.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.databinding.ItemHomeMenuBinding
import com.elroren.iphone.camera.ios.icamera.ui.screen.home.MenuItemHandler

class HomeMenuAdapter(
    activity: Activity,
    private val onSelectMenuItem: MenuItemHandler
) : RecyclerView.Adapter<HomeMenuAdapter.MenuViewHolder>() {
    /**
     * MenuBuilder is a restricted AppCompat class, hence the lint suppression. It lets the menu
     * XML be inflated without an options menu or toolbar.
     */
    @SuppressLint("RestrictedApi")
    private val menu: Menu = MenuBuilder(activity).apply {
        activity.menuInflater.inflate(R.menu.menu_home, this)
    }

    class MenuViewHolder(
        val binding: ItemHomeMenuBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val menuItem = menu.getItem(position)
        holder.binding.apply {
            imageMenu.setImageDrawable(menuItem.icon)
            textMenu.text = menuItem.title
            root.setOnClickListener { onSelectMenuItem.onMenuItemSelected(menuItem) }
            // The label follows the item's checkable flag from the resource, not its checked
            // state.
            imageLabel.isVisible = menuItem.isCheckable
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemHomeMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MenuViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count matches the menu's size, so menu.getItem(position) in onBindViewHolder stays
        // in range.
        return menu.size()
    }
}
