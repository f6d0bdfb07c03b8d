/*
 * Binds layout_zoom_circles and exposes only its LinearLayout root, since the binding holds no
 * child fields. inflate builds the tree and passes it to bind, which rejects null and casts the
 * root.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class LayoutZoomCirclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutZoomCirclesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoomCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoomCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only then added by addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_zoom_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoomCirclesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new LayoutZoomCirclesBinding((LinearLayout) rootView);
  }
}
