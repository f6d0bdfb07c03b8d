package com.elroren.iphone.camera.ios.icamera.ui.screen.photoPreview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elroren.iphone.camera.ios.icamera.data.model.PhotoInfo
import java.io.Serializable

/**
 * The photo is required: the Directions of the camera and the collection write it under "photo".
 */
data class PhotoPreviewFragmentArgs(
  val photo: PhotoInfo
) : NavArgs {
  companion object {
    /**
     * Lets Java callers write PhotoPreviewFragmentArgs.fromBundle(bundle).
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhotoPreviewFragmentArgs {
      // Needed so PhotoInfo can be unmarshalled with this app's classes rather than the framework
      // loader.
      bundle.setClassLoader(PhotoPreviewFragmentArgs::class.java.classLoader)
      val __photo : PhotoInfo?
      if (bundle.containsKey("photo")) {
        // Checked at run time: if PhotoInfo stops implementing both Parcelable and Serializable,
        // reading throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PhotoInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(PhotoInfo::class.java)) {
          // A value of another type under "photo" fails this cast with a ClassCastException.
          __photo = bundle.get("photo") as PhotoInfo?
        } else {
          throw UnsupportedOperationException(PhotoInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A "photo" key that holds null is rejected just like a missing one.
        if (__photo == null) {
          throw IllegalArgumentException("Argument \"photo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue")
      }
      return PhotoPreviewFragmentArgs(__photo)
    }
  }
}
