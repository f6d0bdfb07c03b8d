/*
 * Builds the navigation action from the photo selector to the collage screen. toCollageAction
 * wraps the chosen photos in a NavDirections object. The NavController reads that object's action
 * id and its argument bundle.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.photoselector

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo

class PhotoSelectorFragmentDirections {

    companion object {
        fun toCollageAction(photos: Array<PhotoInfo>): NavDirections =
            ActionPhotoSelectorFragmentToCollageFragment(photos)
    }

    private class ActionPhotoSelectorFragmentToCollageFragment(
        private val photos: Array<PhotoInfo>
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_photoSelectorFragment_to_collageFragment

        override fun getArguments(): Bundle {
            return Bundle().apply {
                // The photos travel as a parcelable array under the key "photos", so the
                // destination must read that same key.
                putParcelableArray("photos", photos)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionPhotoSelectorFragmentToCollageFragment) return false
            if (photos != other.photos) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash is computed from the array's contents, not from the array's identity.
            return photos.contentHashCode()
        }

        override fun toString(): String {
            // Prints each photo through contentToString instead of the array's identity.
            return "ActionPhotoSelectorFragmentToCollageFragment(photos=${photos.contentToString()})"
        }
    }
}
