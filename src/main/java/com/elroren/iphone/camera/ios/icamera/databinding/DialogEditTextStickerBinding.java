/*
 * Holds direct references to the color picker list, done label and text field of the
 * dialog_edit_text_sticker layout, so callers skip repeated lookups. Both inflate methods build
 * the view tree and then call bind, and bind can also be given a root that was inflated elsewhere.
 * Bind looks up each view in a fixed order and throws on the first one it cannot find, so an
 * instance always holds all three views.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class DialogEditTextStickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView colorPickerRecyclerView;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final EditText editText;

  private DialogEditTextStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView colorPickerRecyclerView, @NonNull TextView doneText,
      @NonNull EditText editText) {
    this.rootView = rootView;
    this.colorPickerRecyclerView = colorPickerRecyclerView;
    this.doneText = doneText;
    this.editText = editText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater builds layout params from the
    // parent and still returns the layout's own root rather than the parent. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_edit_text_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextStickerBinding bind(@NonNull View rootView) {
    // After a break, id holds the last ID tried, which names the first view that was not found.
    int id;
    missingId: {
      id = R.id.add_text_color_picker_recycler_view;
      RecyclerView colorPickerRecyclerView = rootView.findViewById(id);
      if (colorPickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.add_text_done_tv;
      TextView doneText = rootView.findViewById(id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.add_text_edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogEditTextStickerBinding((RelativeLayout) rootView, colorPickerRecyclerView,
          doneText, editText);
    }
    // The numeric ID is turned into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
