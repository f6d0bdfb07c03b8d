/*
 * Builds the navigation action from the photo preview to the editor. actionToEdit wraps a Uri in a
 * private NavDirections, and NavController uses its action id and argument bundle.
 * EditorFragmentArgs.fromBundle reads the value back on the other side.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.photoPreview

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elroren.iphone.camera.ios.icamera.R
import java.io.Serializable

class PhotoPreviewFragmentDirections private constructor() {
  /**
   * A data class, so two directions holding the same uri are equal.
   */
  private data class ActionPhotoPreviewFragmentToEditorFragment(
    val imageUri: Uri
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_photoPreviewFragment_to_editorFragment

    /**
     * The editor reads the value back under the key "imageUri".
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Uri implements Parcelable, so it is stored with putParcelable and comes back as a Uri when
      // the editor reads it.
      if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putParcelable("imageUri", this.imageUri as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putSerializable("imageUri", this.imageUri as Serializable)
      } else {
        throw UnsupportedOperationException(Uri::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * With a private constructor and a private action class, this is the only way to build these
     * directions.
     */
    fun actionToEdit(imageUri: Uri): NavDirections =
        ActionPhotoPreviewFragmentToEditorFragment(imageUri)
  }
}
