/*
 * Binds the fragment_bottom_sticker_emoji_dialog layout to typed fields: a line view, an emoji
 * list, and close and done labels. Inflating builds the tree and calls bind, which also serves
 * roots inflated elsewhere. Bind looks the views up in a fixed order and throws on the first one
 * absent, so an instance always has all four.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class FragmentBottomStickerEmojiDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView doneText;

  /**
   * Held only as a View because nothing beyond its presence is needed.
   */
  @NonNull
  public final View lineView;

  /**
   * lineView comes second here though it is declared last among the fields. The call in bind
   * passes it in this position.
   */
  private FragmentBottomStickerEmojiDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View lineView, @NonNull RecyclerView emojiRecyclerView,
      @NonNull TextView closeText, @NonNull TextView doneText) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.emojiRecyclerView = emojiRecyclerView;
    this.closeText = closeText;
    this.doneText = doneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomStickerEmojiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomStickerEmojiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sticker_emoji_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomStickerEmojiDialogBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rvEmoji;
      RecyclerView rvEmoji = rootView.findViewById(id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = rootView.findViewById(id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = rootView.findViewById(id);
      if (txtDone == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentBottomStickerEmojiDialogBinding((LinearLayout) rootView, lineView, rvEmoji,
          txtClose, txtDone);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
