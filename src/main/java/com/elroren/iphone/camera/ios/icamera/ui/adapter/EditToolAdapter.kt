/*
 * Shows each item of a Menu as a tool row with its title and icon, and passes the tapped MenuItem
 * to a MenuItemHandler. Rows are read straight from the Menu by index instead of from a copied
 * list, and the item count is the menu's current size.
 */
package com.elroren.iphone.camera.ios.icamera.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.elroren.iphone.camera.ios.icamera.databinding.ItemEditToolBinding
import com.elroren.iphone.camera.ios.icamera.ui.inflateMenu
import com.elroren.iphone.camera.ios.icamera.ui.screen.home.MenuItemHandler

class EditToolAdapter(
    private val menu: Menu,
    private val onSelectMenuItem: MenuItemHandler,
) : RecyclerView.Adapter<EditToolAdapter.EditToolViewHolder>() {

    /**
     * Inflates the menu resource through the activity, so callers can give a resource id instead
     * of a built Menu.
     */
    constructor(
        activity: Activity,
        menuResId: Int,
        onSelectMenuItem: MenuItemHandler,
    ) : this(menu = activity.inflateMenu(menuResId), onSelectMenuItem)

    override fun onBindViewHolder(holder: EditToolViewHolder, position: Int) {
        // Adapter position is used directly as the menu index, so it must be in 0 until
        // menu.size().
        val menuItem: MenuItem = menu.getItem(position)
        holder.binding.apply {
            textEditTool.setText(menuItem.title)
            imageEditTool.load(menuItem.icon)
            // The listener captures this row's MenuItem, so the handler gets the item itself
            // rather than a position.
            root.setOnClickListener { onSelectMenuItem.onMenuItemSelected(menuItem) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditToolViewHolder {
        return EditToolViewHolder(ItemEditToolBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun getItemCount(): Int {
        return menu.size()
    }

    class EditToolViewHolder(val binding: ItemEditToolBinding) : RecyclerView.ViewHolder(binding.root)
}
