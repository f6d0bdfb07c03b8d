/*
 * Wraps an inflated layout_adjust_mode tree so callers get its ConstraintLayout root and two
 * SeekBar children as typed fields. Both inflate overloads end in bind, which finds each child by
 * id and either builds the binding or throws naming the first id it could not find.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class LayoutAdjustModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final SeekBar seekBarContrast;

  private LayoutAdjustModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar seekBarBrightness, @NonNull SeekBar seekBarContrast) {
    this.rootView = rootView;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarContrast = seekBarContrast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdjustModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjustModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to work out layout params and never attaches the view itself;
    // when attachToParent is true, addView below does the attaching, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_adjust_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdjustModeBinding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the error below.
    int id;
    // Brightness is looked up before contrast, so the first absent view is the one reported; if
    // only seek_bar_contrast is absent, break leaves id holding that value and the message ends
    // with its resource name in package:id/entry form.
    missingId: {
      id = R.id.seek_bar_brightness;
      SeekBar seekBarBrightness = rootView.findViewById(id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.seek_bar_contrast;
      SeekBar seekBarContrast = rootView.findViewById(id);
      if (seekBarContrast == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new LayoutAdjustModeBinding((ConstraintLayout) rootView, seekBarBrightness,
          seekBarContrast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
