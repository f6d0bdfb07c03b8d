/*
 * Same binding pattern for a photo editor layout whose root is a ConstraintLayout. It holds a
 * preview ImageView, a GPUImage filter view and a cropper library's CropImageView.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.elroren.iphone.camera.ios.icamera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ViewPhotoEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEditPreview;

  @NonNull
  public final GPUImageView gpuImageView;

  @NonNull
  public final CropImageView cropImageView;

  private ViewPhotoEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEditPreview, @NonNull GPUImageView gpuImageView,
      @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.imageEditPreview = imageEditPreview;
    this.gpuImageView = gpuImageView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflated view, not the parent, reaches bind; a parent, when
    // given, still supplies layout params before the manual add.
    View root = inflater.inflate(R.layout.view_photo_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoEditorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // A missing child breaks out of this block with id still holding the failed lookup, and only
    // complete success returns from inside it.
    missingId: {
      id = R.id.image_edit_preview;
      ImageView imageEditPreview = rootView.findViewById(id);
      if (imageEditPreview == null) {
        break missingId;
      }

      // The field name differs from the layout id, so search for view_gpu_image when renaming in
      // the layout.
      id = R.id.view_gpu_image;
      GPUImageView gpuImageView = rootView.findViewById(id);
      if (gpuImageView == null) {
        break missingId;
      }

      // Likewise, the crop view is found under view_image_crop, not under its field's name.
      id = R.id.view_image_crop;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ViewPhotoEditorBinding((ConstraintLayout) rootView, imageEditPreview,
          gpuImageView, cropImageView);
    }
    // Reports the first missing id in lookup order by its resource name: preview, then GPU view,
    // then crop view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
