/*
 * Builds the navigation action from the collection screen to the photo preview. The action carries
 * the chosen PhotoInfo in an argument Bundle under the key "photo". Callers reach it only through
 * toPhotoPreview, because the class constructor and the action type are private.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.collection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import java.io.Serializable

class CollectionFragmentDirections private constructor() {
  private data class ActionCollectionFragmentToPhotoPreviewFragment(
    private val photo: PhotoInfo
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_collectionFragment_to_photoPreviewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the class at runtime, and Parcelable is tried first, so a PhotoInfo
      // implementing both interfaces is stored as Parcelable. One implementing neither makes
      // getArguments throw UnsupportedOperationException, so the failure shows only when arguments
      // are read, not when the action is built.
      if (Parcelable::class.java.isAssignableFrom(PhotoInfo::class.java)) {
        result.putParcelable("photo", this.photo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PhotoInfo::class.java)) {
        result.putSerializable("photo", this.photo as Serializable)
      } else {
        throw UnsupportedOperationException(PhotoInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun toPhotoPreview(photo: PhotoInfo): NavDirections =
        ActionCollectionFragmentToPhotoPreviewFragment(photo)
  }
}
