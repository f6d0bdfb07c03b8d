/*
 * Reads the editor's arguments out of its navigation Bundle. fromBundle accepts only a non-null
 * Uri stored under "imageUri" and throws IllegalArgumentException when the key is missing or holds
 * null. The bundle that PhotoPreviewFragmentDirections builds stores the value under that key with
 * putParcelable.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.editor

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The photo to edit is required: the preview's Directions write it under "imageUri".
 */
data class EditorFragmentArgs(
  val imageUri: Uri
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditorFragmentArgs {
      // Sets the app's class loader before any value is read, since the bundle unparcels its
      // contents on first access.
      bundle.setClassLoader(EditorFragmentArgs::class.java.classLoader)
      val __imageUri : Uri?
      if (bundle.containsKey("imageUri")) {
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
            Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          // A value of another type under "imageUri" makes this cast throw instead of yielding
          // null.
          __imageUri = bundle.get("imageUri") as Uri?
        } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__imageUri == null) {
          throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so any navigation to the editor without "imageUri" ends here.
        throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
      }
      return EditorFragmentArgs(__imageUri)
    }
  }
}
