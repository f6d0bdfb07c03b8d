/*
 * Binds photo_selector_fragment, exposing its LinearLayout root, a continue Button, two
 * RecyclerViews for all photos and selected photos, and a Toolbar. Both inflate overloads end in
 * bind, which finds the four children by id one after another. The first id not found ends the
 * search and is named in a NullPointerException, so the binding exists only when all four are
 * present.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class PhotoSelectorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final RecyclerView photosList;

  @NonNull
  public final RecyclerView selectedPhotosList;

  @NonNull
  public final Toolbar toolbar;

  private PhotoSelectorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull RecyclerView photosList,
      @NonNull RecyclerView selectedPhotosList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.photosList = photosList;
    this.selectedPhotosList = selectedPhotosList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params; attachToParent true means addView below attaches the view
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.photo_selector_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSelectorFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the error below.
    int id;
    // Ids are checked in the order btnContinue, list_photos, rvSelectedPhotos, toolbar; if
    // rvSelectedPhotos is absent, id holds it when break runs, toolbar is never checked, and the
    // message names rvSelectedPhotos.
    missingId: {
      id = R.id.btnContinue;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.list_photos;
      RecyclerView photosList = rootView.findViewById(id);
      if (photosList == null) {
        break missingId;
      }

      id = R.id.rvSelectedPhotos;
      RecyclerView selectedPhotosList = rootView.findViewById(id);
      if (selectedPhotosList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new PhotoSelectorFragmentBinding((LinearLayout) rootView, continueButton, photosList,
          selectedPhotosList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
