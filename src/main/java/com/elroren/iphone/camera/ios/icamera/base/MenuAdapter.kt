/*
 * Adapter base for lists of menu items paired with a selected flag, diffed on Dispatchers.Default
 * by MenuItemDiffCallback. Subclasses supply the binding type and the create and bind steps.
 */
package com.elroren.iphone.camera.ios.icamera.base

import android.view.MenuItem
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * Helper class for supporting menu recycler views
 */
abstract class MenuAdapter<VB : ViewBinding> : ListAdapter<
    MenuAdapter.SelectableMenuItem,
    MenuAdapter.MenuViewHolder<VB>
    >(
    AsyncDifferConfig.Builder(MenuAdapter.MenuItemDiffCallback)
        .setBackgroundThreadExecutor(Dispatchers.Default.asExecutor())
        .build()
) {
    /**
     * Identity comes from the MenuItem alone and content from the selected flag alone.
     */
    object MenuItemDiffCallback : DiffUtil.ItemCallback<SelectableMenuItem>() {
        override fun areContentsTheSame(
            oldItem: SelectableMenuItem,
            newItem: SelectableMenuItem
        ): Boolean {
            // Only the selection counts, so a changed title with unchanged selection is not
            // redrawn; for example, (A, false) followed by (A, true) is the same item with changed
            // content and gets rebound.
            return oldItem.selected == newItem.selected
        }

        override fun areItemsTheSame(
            oldItem: SelectableMenuItem,
            newItem: SelectableMenuItem
        ): Boolean {
            // Equality here depends on the equals of the MenuItem instances passed in.
            return oldItem.menuItem == newItem.menuItem
        }
    }

    class MenuViewHolder<VB : ViewBinding>(val binding: VB) :
        RecyclerView.ViewHolder(binding.root)

    data class SelectableMenuItem(val menuItem: MenuItem, val selected: Boolean)
}
