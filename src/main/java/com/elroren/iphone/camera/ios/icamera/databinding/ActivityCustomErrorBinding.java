/*
 * Holds typed references to the views of the activity_custom_error layout: a ConstraintLayout
 * root, a restart Button and an ImageView. The inflate methods create the layout and hand its root
 * to bind. bind looks up each child by id and throws if one is missing, so a returned binding
 * always has every field set.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class ActivityCustomErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRestart;

  @NonNull
  public final ImageView imageView2;

  private ActivityCustomErrorBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button buttonRestart, @NonNull final ImageView imageView2) {
    this.rootView = rootView;
    this.buttonRestart = buttonRestart;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomErrorBinding inflate(@NonNull final LayoutInflater inflater) {
    return ActivityCustomErrorBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomErrorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent, when one is given, supplies the root's layout params. Passing
    // false keeps attaching as a separate step below, and a true attachToParent with a null parent
    // would throw on addView.
    final View root = inflater.inflate(R.layout.activity_custom_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityCustomErrorBinding.bind(root);
  }

  @NonNull
  public static ActivityCustomErrorBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id looked up last, so on a break it names the view that was not found.
    missingId: {
      id = R.id.button_restart;
      final Button buttonRestart = rootView.findViewById(id);
      if (buttonRestart == null) {
        break missingId;
      }

      id = R.id.imageView2;
      final ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityCustomErrorBinding((ConstraintLayout) rootView, buttonRestart, imageView2);
    }
    // getResourceName turns the missing id into its full package:id/name form for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
