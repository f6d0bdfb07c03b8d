/*
 * Binds layout_select_crop_mode, whose root view is itself the RecyclerView, so getRoot and
 * cropModeList return the same object. inflate builds the tree and passes it to bind, which does
 * no id lookup: it only rejects null and casts the root.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class LayoutSelectCropModeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView cropModeList;

  private LayoutSelectCropModeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView cropModeList) {
    this.rootView = rootView;
    this.cropModeList = cropModeList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCropModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCropModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_crop_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCropModeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so a root that is not a RecyclerView throws ClassCastException
    // here.
    RecyclerView cropModeList = (RecyclerView) rootView;

    return new LayoutSelectCropModeBinding((RecyclerView) rootView, cropModeList);
  }
}
