/*
 * Shows a grid of photos and videos, marks selected items through the view's activated state, and
 * reports taps on the image through onClickPhoto. Selection is managed by a SelectionTracker keyed
 * by each photo's id. The tracker is built when the adapter is attached to a RecyclerView, from a
 * key provider and a details lookup that both resolve ids against currentList. onBindViewHolder
 * reads the tracker, so the adapter must be attached before any binding happens.
 */
package com.elroren.iphone.camera.ios.icamera.ui.adapter.photo

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.RecyclerView
import com.elroren.iphone.camera.ios.icamera.base.BindingListAdapter
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import com.elroren.iphone.camera.ios.icamera.databinding.ItemPhotoBinding
import com.elroren.iphone.camera.ios.icamera.ui.loadPhoto

class PhotoAdapter(
    private val onClickPhoto: (PhotoInfo) -> Unit
) : BindingListAdapter<PhotoInfo, ItemPhotoBinding>(PhotoDiffCallback) {

    /**
     * This is assigned only in onAttachedToRecyclerView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectionTracker: SelectionTracker<Long>

    private fun initSelectionTracker(recyclerView: RecyclerView) {
        selectionTracker =
            createSelectionTracker(
                recyclerView,
                PhotoKeyProvider(),
                PhotoDetailsLookup(recyclerView)
            )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemPhotoBinding>, position: Int) {
        val photo = getItem(position)
        // The selection key is the photo id, so the activated state follows the photo, not its row
        // position.
        val isActivated = selectionTracker.isSelected(photo.id)
        holder.itemView.isActivated = isActivated
        holder.binding.apply {
            imagePlayIcon.isVisible = photo.isVideo
            imagePhoto.loadPhoto(photo)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemPhotoBinding> {
        val binding = ItemPhotoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BindingViewHolder(binding).also { holder ->
            binding.imagePhoto.setOnClickListener {
                onClickPhoto(
                    getItem(holder.absoluteAdapterPosition)
                )
            }
        }
    }

    inner class PhotoKeyProvider :
        ItemKeyProvider<Long>(ItemKeyProvider.SCOPE_CACHED) {
        /**
         * With SCOPE_CACHED the tracker asks only for keys of items it has recently seen bound,
         * instead of the whole list.
         */
        override fun getKey(position: Int) = currentList[position].id

        override fun getPosition(key: Long) = positionForKey(key)

        /**
         * This scans currentList linearly, one pass per lookup. It returns NO_POSITION when the id
         * is no longer in the list, for example after that photo has been removed.
         */
        fun positionForKey(mediaId: Long): Int {
            currentList.forEachIndexed { index, photo ->
                if (photo.id == mediaId) {
                    return index
                }
            }
            return RecyclerView.NO_POSITION
        }
    }

    inner class PhotoDetailsLookup(
        private val recyclerView: RecyclerView
    ) : ItemDetailsLookup<Long>() {
        override fun getItemDetails(event: MotionEvent): ItemDetailsLookup.ItemDetails<Long>? {
            // A touch on empty space between children finds no view and returns null, so the
            // tracker ignores it.
            val view = recyclerView.findChildViewUnder(event.x, event.y)
            return if (view != null) {
                val position = recyclerView.getChildViewHolder(view).absoluteAdapterPosition
                PhotoItemDetails(position)
            } else null
        }
    }

    inner class PhotoItemDetails(
        private val position: Int
    ) : ItemDetailsLookup.ItemDetails<Long>() {
        override fun getPosition(): Int = position

        /**
         * The position is used as an index into currentList, and the item's id becomes the
         * selection key.
         */
        override fun getSelectionKey(): Long? = currentList[position].id
    }

    companion object {
        /**
         * Long storage lets the selected ids be saved with instance state. The select-anything
         * predicate lets any item be chosen, including several at once.
         */
        fun createSelectionTracker(
            recyclerView: RecyclerView,
            keyProvider: ItemKeyProvider<Long>,
            detailsLookup: ItemDetailsLookup<Long>
        ): SelectionTracker<Long> =
            SelectionTracker.Builder(
                "Select Photo",
                recyclerView,
                keyProvider,
                detailsLookup,
                StorageStrategy.createLongStorage()
            ).withSelectionPredicate(
                SelectionPredicates.createSelectAnything()
            ).build()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The tracker needs the RecyclerView, so it is created here. Attaching to another
        // RecyclerView replaces the tracker.
        initSelectionTracker(recyclerView)
    }
}
