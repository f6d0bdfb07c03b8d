/*
 * Holds typed references to the views of the fragment_home_2 layout: camera and settings buttons,
 * a top cover image and a menu list. Both inflate methods create the view tree and pass its root
 * to bind, which can also be called directly on a root inflated elsewhere. Bind checks the four
 * IDs in order and throws on the first one absent, so each field of a returned instance is
 * non-null.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cameraButton;

  /**
   * Filled from the view with ID recycler_menu.
   */
  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ImageView topCoverImage;

  /**
   * The parameter order differs from the field order: menuRecyclerView comes last here. The call
   * in bind follows this order.
   */
  private FragmentHome2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageButton cameraButton, @NonNull ImageButton settingsButton,
      @NonNull ImageView topCoverImage, @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.settingsButton = settingsButton;
    this.topCoverImage = topCoverImage;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the return value is the layout root rather than
    // the parent. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // After a break, id still holds the ID being tried, so the exception names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.button_camera;
      ImageButton cameraButton = rootView.findViewById(id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.button_settings;
      ImageButton settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.image_top_cover;
      ImageView topCoverImage = rootView.findViewById(id);
      if (topCoverImage == null) {
        break missingId;
      }

      id = R.id.recycler_menu;
      RecyclerView recyclerMenu = rootView.findViewById(id);
      if (recyclerMenu == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentHome2Binding((FrameLayout) rootView, cameraButton, settingsButton,
          topCoverImage, recyclerMenu);
    }
    // The ID is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
