/*
 * Binds the collection_fragment layout: a RelativeLayout root holding a banner FrameLayout, a
 * RecyclerView of photos and a Toolbar. bind looks up each of the three and returns a binding only
 * if all are present. Otherwise it throws with the resource name of the first one missing.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class CollectionFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view whose id is flBanner; the field and the constructor parameter use
   * different names for the same view.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView listPhotos;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private CollectionFragmentBinding(@NonNull final RelativeLayout rootView,
      @NonNull final FrameLayout flBanner, @NonNull final RecyclerView listPhotos,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerContainer = flBanner;
    this.listPhotos = listPhotos;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return CollectionFragmentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the inflated root as the return value. A true attachToParent then needs a
    // non-null parent for addView.
    final View root = inflater.inflate(R.layout.collection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CollectionFragmentBinding.bind(root);
  }

  @NonNull
  public static CollectionFragmentBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order flBanner, list_photos, toolbar, and the first one that is missing
      // stops the rest.
      id = R.id.flBanner;
      final FrameLayout flBanner = rootView.findViewById(id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.list_photos;
      final RecyclerView listPhotos = rootView.findViewById(id);
      if (listPhotos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CollectionFragmentBinding((RelativeLayout) rootView, flBanner, listPhotos, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
