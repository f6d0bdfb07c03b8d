/*
 * Gives typed access to the fragment_bottom_properties_dialog layout: a colors list, seek bars for
 * opacity and size, and the labels for brush size and opacity. The inflate methods create the tree
 * and call bind, and bind also works on a root inflated elsewhere. Bind finds each of the five
 * views in a fixed order and throws on the first missing one, so a returned instance never holds
 * null.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class FragmentBottomPropertiesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colorsRecyclerView;

  /**
   * Filled from sbOpacity; reading or setting its progress is left to callers.
   */
  @NonNull
  public final SeekBar opacitySeekBar;

  @NonNull
  public final SeekBar sizeSeekBar;

  @NonNull
  public final TextView brushSizeText;

  @NonNull
  public final TextView opacityText;

  /**
   * Parameters arrive in the same order bind looks the views up, and that order also matches the
   * final constructor call.
   */
  private FragmentBottomPropertiesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colorsRecyclerView, @NonNull SeekBar opacitySeekBar,
      @NonNull SeekBar sizeSeekBar, @NonNull TextView brushSizeText,
      @NonNull TextView opacityText) {
    this.rootView = rootView;
    this.colorsRecyclerView = colorsRecyclerView;
    this.opacitySeekBar = opacitySeekBar;
    this.sizeSeekBar = sizeSeekBar;
    this.brushSizeText = brushSizeText;
    this.opacityText = opacityText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomPropertiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomPropertiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true: the inflater still uses the parent
    // for layout params and returns the layout root, and addView attaches it next. That needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_properties_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomPropertiesDialogBinding bind(@NonNull View rootView) {
    // On a break, id keeps the last ID tried, which is the first view not found.
    int id;
    missingId: {
      id = R.id.rvColors;
      RecyclerView rvColors = rootView.findViewById(id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.sbOpacity;
      SeekBar sbOpacity = rootView.findViewById(id);
      if (sbOpacity == null) {
        break missingId;
      }

      id = R.id.sbSize;
      SeekBar sbSize = rootView.findViewById(id);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.txtBrushSize;
      TextView txtBrushSize = rootView.findViewById(id);
      if (txtBrushSize == null) {
        break missingId;
      }

      id = R.id.txtOpacity;
      TextView txtOpacity = rootView.findViewById(id);
      if (txtOpacity == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentBottomPropertiesDialogBinding((ConstraintLayout) rootView, rvColors,
          sbOpacity, sbSize, txtBrushSize, txtOpacity);
    }
    // The ID is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
