/*
 * Same binding pattern for a text sticker item whose root is a FrameLayout. It holds a border
 * frame, a delete button ImageView and the sticker's TextView.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class ViewTextStickerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout stickerBorder;

  @NonNull
  public final ImageView stickerDeleteButton;

  @NonNull
  public final TextView textStickerText;

  private ViewTextStickerItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout stickerBorder, @NonNull ImageView stickerDeleteButton,
      @NonNull TextView textStickerText) {
    this.rootView = rootView;
    this.stickerBorder = stickerBorder;
    this.stickerDeleteButton = stickerDeleteButton;
    this.textStickerText = textStickerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind gets the inflated view and not the parent; the parent is added
    // to manually only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_text_sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextStickerItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // A missing child breaks out of this block with id set to that lookup, and only complete
    // success returns from inside it.
    missingId: {
      id = R.id.sticker_border;
      FrameLayout stickerBorder = rootView.findViewById(id);
      if (stickerBorder == null) {
        break missingId;
      }

      // The id sticker_delete_btn differs from the field name stickerDeleteButton, so keep both in
      // step when renaming.
      id = R.id.sticker_delete_btn;
      ImageView stickerDeleteButton = rootView.findViewById(id);
      if (stickerDeleteButton == null) {
        break missingId;
      }

      // The text view's id text_sticker_tv also differs from its field name textStickerText.
      id = R.id.text_sticker_tv;
      TextView textStickerText = rootView.findViewById(id);
      if (textStickerText == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, separate from the inner stickerBorder frame, or
      // this cast throws ClassCastException.
      return new ViewTextStickerItemBinding((FrameLayout) rootView, stickerBorder,
          stickerDeleteButton, textStickerText);
    }
    // Names the first missing id in lookup order, border first, so a layout missing both button
    // and text reports only the button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
