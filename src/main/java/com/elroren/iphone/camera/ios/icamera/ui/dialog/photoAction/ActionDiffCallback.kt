package com.elroren.iphone.camera.ios.icamera.ui.dialog.photoAction

import androidx.recyclerview.widget.DiffUtil

/**
 * Actions are enum values, so equality decides both checks.
 */
object ActionDiffCallback : DiffUtil.ItemCallback<Action>() {
    override fun areItemsTheSame(oldItem: Action, newItem: Action): Boolean = oldItem == newItem

    /**
     * An enum value carries a fixed icon and label, so the same item always has the same content.
     */
    override fun areContentsTheSame(oldItem: Action, newItem: Action): Boolean = oldItem == newItem
}
