/*
 * Builds the navigation directions that leave the photo action dialog. One action goes to the
 * collection screen and carries no arguments. The other goes to the edit screen and puts a Uri in
 * its argument bundle under the key "uri". Callers get both through the companion factories. The
 * private class holding the Uri compares by value, so two directions built with equal Uris are
 * equal and hash alike.
 */
package com.elroren.iphone.camera.ios.icamera.ui.dialog.photoAction

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elroren.iphone.camera.ios.icamera.R
import java.io.Serializable

class PhotoActionDialogFragmentDirections {

    companion object {
        fun actionToCollectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_photoActionDialogFragment_to_collectionFragment)

        fun actionToEditFragment(uri: Uri): NavDirections = ActionToEditFragment(uri)
    }

    private class ActionToEditFragment(private val uri: Uri) : NavDirections {

        override fun getActionId(): Int = R.id.action_photoActionDialogFragment_to_editFragment

        override fun getArguments(): Bundle = Bundle().apply {
            when {
                // Because android.net.Uri implements Parcelable, this first branch is the one that
                // runs, and the Uri is stored as a Parcelable.
                Parcelable::class.java.isAssignableFrom(Uri::class.java) ->
                    putParcelable("uri", uri)
                Serializable::class.java.isAssignableFrom(Uri::class.java) ->
                    putSerializable("uri", uri as Serializable)
                else -> throw UnsupportedOperationException(
                    Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

        /**
         * Equality rests on uri alone, and hashCode below uses only uri.hashCode(), so the two
         * stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToEditFragment) return false

            if (uri != other.uri) return false

            return true
        }

        override fun hashCode(): Int {
            val result = uri.hashCode()
            return result
        }

        override fun toString(): String = "ActionPhotoActionDialogFragmentToEditFragment(uri=$uri)"
    }
}
