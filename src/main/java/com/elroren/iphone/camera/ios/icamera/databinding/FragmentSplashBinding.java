/*
 * Binds the fragment_splash layout to typed fields: an image, a progress bar and two text views.
 * Inflating creates the tree and hands its root to bind, which also accepts roots inflated
 * elsewhere. Bind looks up the four views in a fixed order and throws on the first missing one, so
 * a returned instance holds all of them.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the view with ID textView2.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from the view with ID tvAppName.
   */
  @NonNull
  public final TextView appNameText;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitleText,
      @NonNull TextView appNameText) {
    this.rootView = rootView;
    this.image = image;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.appNameText = appNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params and still
    // returns the layout root. Attaching happens by hand, so a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so after a break it names the first view not found.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. textView2 becomes subtitleText and tvAppName
      // becomes appNameText.
      return new FragmentSplashBinding((ConstraintLayout) rootView, imageView, progressBar,
          textView2, tvAppName);
    }
    // The numeric ID is resolved to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
