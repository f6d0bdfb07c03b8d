/*
 * Binds layout_select_filter, whose root view is itself a RecyclerView, so getRoot and filterList
 * return one object. inflate creates the tree and hands it to bind, which checks only for null and
 * casts the root, with no child lookup.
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

public final class LayoutSelectFilterBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView filterList;

  private LayoutSelectFilterBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true is handled by addView below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and list are the same view, so a root that is not a RecyclerView fails here with
    // ClassCastException.
    RecyclerView filterList = (RecyclerView) rootView;

    return new LayoutSelectFilterBinding((RecyclerView) rootView, filterList);
  }
}
