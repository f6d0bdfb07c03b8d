/*
 * Turns the edit screen's navigation Bundle back into a typed EditFragmentArgs. fromBundle accepts
 * only a non-null Uri stored under "uri"; a missing key or a null value throws
 * IllegalArgumentException, so the screen never gets an args object without a photo.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.edit

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The photo to edit is required: the photo action dialog's Directions write it under "uri".
 */
data class EditFragmentArgs(
  val uri: Uri
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditFragmentArgs {
      // Bundle contents are unparcelled when first read, so the class loader has to be in place
      // before the first get.
      bundle.setClassLoader(EditFragmentArgs::class.java.classLoader)
      val __uri : Uri?
      if (bundle.containsKey("uri")) {
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
            Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          // bundle.get returns whatever is stored under the key, so a value of another type makes
          // this cast throw ClassCastException.
          __uri = bundle.get("uri") as Uri?
        } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own error, apart from the missing-key
        // error below.
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      return EditFragmentArgs(__uri)
    }
  }
}
