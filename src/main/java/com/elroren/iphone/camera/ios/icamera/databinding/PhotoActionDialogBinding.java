/*
 * Binds photo_action_dialog, whose root view is itself the RecyclerView, so getRoot and actionList
 * return the same object. inflate builds the tree and passes it to bind, which only rejects null
 * and casts, with no id lookup.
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

public final class PhotoActionDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView actionList;

  private PhotoActionDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView actionList) {
    this.rootView = rootView;
    this.actionList = actionList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoActionDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and list are one view; a root that is not a RecyclerView throws ClassCastException
    // here.
    RecyclerView actionList = (RecyclerView) rootView;

    return new PhotoActionDialogBinding((RecyclerView) rootView, actionList);
  }
}
