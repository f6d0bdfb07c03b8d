/*
 * Rebuilds the camera screen's navigation arguments from a Bundle. fromBundle reads each key and
 * falls back to the constructor defaults (false, LightFilter.DEFAULT) when a key is absent.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elroren.iphone.camera.ios.icamera.gpu_image.filter.LightFilter
import java.io.Serializable

data class CameraFragmentArgs(
  val openFilter: Boolean = false,
  val randomFilter: LightFilter = LightFilter.DEFAULT
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CameraFragmentArgs {
      // Sets the class loader so that a stored filter object can be unmarshalled with this app's
      // classes.
      bundle.setClassLoader(CameraFragmentArgs::class.java.classLoader)
      val __openFilter : Boolean
      if (bundle.containsKey("openFilter")) {
        __openFilter = bundle.getBoolean("openFilter")
      } else {
        __openFilter = false
      }
      val __randomFilter : LightFilter?
      if (bundle.containsKey("randomFilter")) {
        // Checks the LightFilter class at runtime because the cast below needs a Parcelable or
        // Serializable type; enums pass because they are Serializable.
        if (Parcelable::class.java.isAssignableFrom(LightFilter::class.java) ||
            Serializable::class.java.isAssignableFrom(LightFilter::class.java)) {
          __randomFilter = bundle.get("randomFilter") as LightFilter?
        } else {
          throw UnsupportedOperationException(LightFilter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null throws here instead of producing a null filter,
        // because the property is non-null.
        if (__randomFilter == null) {
          throw IllegalArgumentException("Argument \"randomFilter\" is marked as non-null but was passed a null value.")
        }
      } else {
        __randomFilter = LightFilter.DEFAULT
      }
      return CameraFragmentArgs(__openFilter, __randomFilter)
    }
  }
}
