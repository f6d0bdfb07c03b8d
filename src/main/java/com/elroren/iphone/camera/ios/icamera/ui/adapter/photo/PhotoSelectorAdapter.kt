/*
 * Shows photos as image tiles that Coil loads from each photo's uri, and passes a tapped photo to
 * an optional callback. It shares PhotoDiffCallback with PhotoAdapter, so only changes in id
 * refresh a row.
 */
package com.elroren.iphone.camera.ios.icamera.ui.adapter.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.imageLoader
import coil.request.ImageRequest
import com.elroren.iphone.camera.ios.icamera.base.BindingListAdapter
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import com.elroren.iphone.camera.ios.icamera.databinding.ItemPhotoSelectorBinding

class PhotoSelectorAdapter(
    private val onClickPhoto: ((PhotoInfo) -> Unit)?
) : BindingListAdapter<PhotoInfo, ItemPhotoSelectorBinding>(
    PhotoDiffCallback
) {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPhotoSelectorBinding>,
        position: Int
    ) {
        val photo = getItem(position)
        val imageView = holder.binding.imagePhoto
        val imageLoader = imageView.context.imageLoader

        // The request targets the ImageView directly, so Coil sets the loaded image on it.
        val request = ImageRequest.Builder(imageView.context)
            .data(photo.uri)
            .target(imageView)
            .build()

        // enqueue loads asynchronously. Coil ties the request to its ImageView target, so
        // rebinding a recycled view supersedes the earlier load for that view.
        imageLoader.enqueue(request)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemPhotoSelectorBinding> {
        val binding = ItemPhotoSelectorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BindingViewHolder(binding).also { holder ->
            binding.imagePhoto.setOnClickListener {
                // With a null callback, taps do nothing. The position is read at tap time, so a
                // recycled holder reports its current item.
                onClickPhoto?.invoke(
                    getItem(holder.absoluteAdapterPosition)
                )
            }
        }
    }
}
