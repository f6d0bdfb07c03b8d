/*
 * Binds the color_picker_item_list layout, whose root is the only bound view, so getRoot and
 * itemView return the same object. bind does no id lookup and fails only when given a null view.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class ColorPickerItemListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View itemView;

  /**
   * bind passes the same view for both arguments.
   */
  private ColorPickerItemListBinding(@NonNull final View rootView, @NonNull final View itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerItemListBinding inflate(@NonNull final LayoutInflater inflater) {
    return ColorPickerItemListBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerItemListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false makes the inflater return the item's own root, which is attached by hand only when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.color_picker_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ColorPickerItemListBinding.bind(root);
  }

  @NonNull
  public static ColorPickerItemListBinding bind(@NonNull final View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no cast, so any View type is accepted as the root.
    return new ColorPickerItemListBinding(rootView, rootView);
  }
}
