/*
 * Binds open_source_libs_fragment, exposing its LinearLayout root, a RecyclerView found under
 * recycler_open_source_libs, and a Toolbar found under toolbar. Both inflate overloads lead to
 * bind, which finds the two children in turn and either returns the binding or throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class OpenSourceLibsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView openSourceLibsList;

  @NonNull
  public final Toolbar toolbar;

  private OpenSourceLibsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView openSourceLibsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.openSourceLibsList = openSourceLibsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSourceLibsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSourceLibsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params but the view is attached only by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.open_source_libs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSourceLibsFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the error below.
    int id;
    // The list is checked before the toolbar, so when both are absent only
    // recycler_open_source_libs is reported; when only the toolbar is absent, id holds toolbar at
    // break and that name goes into the message.
    missingId: {
      id = R.id.recycler_open_source_libs;
      RecyclerView openSourceLibsList = rootView.findViewById(id);
      if (openSourceLibsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // both children were found.
      return new OpenSourceLibsFragmentBinding((LinearLayout) rootView, openSourceLibsList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
