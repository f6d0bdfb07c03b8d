/*
 * Holds a caller-supplied View as the root, with no child fields; bind only rejects null and
 * stores the view uncast.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MergeTakePhotoCirclesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MergeTakePhotoCirclesBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeTakePhotoCirclesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View is accepted because there is no cast and no child lookup.
    return new MergeTakePhotoCirclesBinding(rootView);
  }
}
