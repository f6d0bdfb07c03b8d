/*
 * Compares photos only by id in both checks, so a photo whose id stays the same is never rebound,
 * even if other fields such as uri change.
 */
package com.elroren.iphone.camera.ios.icamera.ui.adapter.photo

import androidx.recyclerview.widget.DiffUtil
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo

object PhotoDiffCallback : DiffUtil.ItemCallback<PhotoInfo>() {
    override fun areContentsTheSame(oldItem: PhotoInfo, newItem: PhotoInfo): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areItemsTheSame(oldItem: PhotoInfo, newItem: PhotoInfo): Boolean {
        return oldItem.id == newItem.id
    }
}
