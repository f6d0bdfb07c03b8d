/*
 * Builds navigation requests that leave the camera screen. Each factory returns a NavDirections
 * that pairs a destination action id with its argument Bundle. The collection route carries no
 * arguments. The photo preview route stores its PhotoInfo under the key "photo", which the
 * receiving screen must read with that same key.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elroren.iphone.camera.ios.icamera.R
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import java.io.Serializable

class CameraFragmentDirections private constructor() {
  private data class ActionCameraFragmentToPhotoPreviewFragment(
    val photo: PhotoInfo
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_cameraFragment_to_photoPreviewFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable wins when PhotoInfo implements both interfaces. If it implements neither, the
      // exception is thrown only when navigation asks for the bundle.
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

  companion object {
    fun actionToCollectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cameraFragment_to_collectionFragment)

    fun actionToPhotoPreviewFragment(photo: PhotoInfo): NavDirections =
        ActionCameraFragmentToPhotoPreviewFragment(photo)
  }
}
