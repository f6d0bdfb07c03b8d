/*
 * Binds row_emoji, exposing its LinearLayout root and the TextView found under txtEmoji as
 * emojiText. inflate builds the row and passes it to bind, which looks up that one child and
 * either returns the binding or throws a NullPointerException carrying the id's resource name.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class RowEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emojiText;

  private RowEmojiBinding(@NonNull LinearLayout rootView, @NonNull TextView emojiText) {
    this.rootView = rootView;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params only; addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmojiBinding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the error below.
    int id;
    // With one required child, the only failure is txtEmoji being absent; break then skips the
    // return and the message names that id.
    missingId: {
      id = R.id.txtEmoji;
      TextView emojiText = rootView.findViewById(id);
      if (emojiText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // txtEmoji was found.
      return new RowEmojiBinding((LinearLayout) rootView, emojiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
