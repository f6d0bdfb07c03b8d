/*
 * Binds list_item_collage_layout, giving callers its CardView root and the ImageView found under
 * list_item_button. Both inflate overloads end in bind, which looks that child up by id and throws
 * with the resource name when it is absent.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class ListItemCollageLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView listItemButton;

  private ListItemCollageLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView listItemButton) {
    this.rootView = rootView;
    this.listItemButton = listItemButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCollageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCollageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only; with attachToParent true, addView below attaches the
    // view, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.list_item_collage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollageLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the error below.
    int id;
    // With a single lookup, the only failure is list_item_button being absent; break then skips
    // the return and the message names that id.
    missingId: {
      id = R.id.list_item_button;
      ImageView listItemButton = rootView.findViewById(id);
      if (listItemButton == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException even though the
      // child was found.
      return new ListItemCollageLayoutBinding((CardView) rootView, listItemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
