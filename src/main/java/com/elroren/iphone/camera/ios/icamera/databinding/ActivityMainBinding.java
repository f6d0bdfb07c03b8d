/*
 * Wraps the activity_main layout, whose FrameLayout root holds a FragmentContainerView with id
 * nav_host_fragment. inflate builds the views and bind checks that the container is present.
 * Callers either get a complete binding or a NullPointerException that names the missing id.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(@NonNull final FrameLayout rootView,
      @NonNull final FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return ActivityMainBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is not passed to the inflater, so it returns the inflated root rather than
    // the parent. Attaching happens afterwards by hand and needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityMainBinding.bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one view is required here; if it is absent, the break skips the constructor and falls
    // through to the throw.
    missingId: {
      id = R.id.nav_host_fragment;
      final FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, navHostFragment);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
