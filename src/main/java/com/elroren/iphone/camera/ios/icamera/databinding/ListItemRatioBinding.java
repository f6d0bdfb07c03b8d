/*
 * Binds list_item_ratio, giving callers its CardView root and the TextView under
 * aspect_ratio_text_view. inflate builds the view and passes it to bind, which finds the child by
 * id and throws a NullPointerException naming the id if it is absent.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class ListItemRatioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView aspectRatioTextView;

  private ListItemRatioBinding(@NonNull CardView rootView, @NonNull TextView aspectRatioTextView) {
    this.rootView = rootView;
    this.aspectRatioTextView = aspectRatioTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; when attachToParent is true, addView attaches it, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.list_item_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRatioBinding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the error below.
    int id;
    // One required child means one possible failure: if aspect_ratio_text_view is absent, break
    // jumps past the return and the message carries that id's resource name.
    missingId: {
      id = R.id.aspect_ratio_text_view;
      TextView aspectRatioTextView = rootView.findViewById(id);
      if (aspectRatioTextView == null) {
        break missingId;
      }

      // The cast expects a CardView root and throws ClassCastException for any other type.
      return new ListItemRatioBinding((CardView) rootView, aspectRatioTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
