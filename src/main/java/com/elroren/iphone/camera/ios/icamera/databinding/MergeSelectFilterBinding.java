/*
 * Gives typed access to a close button, a constraint Group and a filter RecyclerView found under a
 * view the caller supplies. Only bind is offered, so the views must already be in a tree; the root
 * is kept as a plain View with no cast, and lookups search everything beneath it.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class MergeSelectFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Group selectListItemGroup;

  @NonNull
  public final RecyclerView filterList;

  private MergeSelectFilterBinding(@NonNull View rootView, @NonNull ImageButton closeButton,
      @NonNull Group selectListItemGroup, @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.selectListItemGroup = selectListItemGroup;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeSelectFilterBinding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the error below.
    int id;
    // The three ids are checked in the order button_close, group_select_list_item, list_filters;
    // if the first two exist but list_filters does not, id holds list_filters when break runs, and
    // that name appears in the error.
    missingId: {
      id = R.id.button_close;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.group_select_list_item;
      Group selectListItemGroup = rootView.findViewById(id);
      if (selectListItemGroup == null) {
        break missingId;
      }

      id = R.id.list_filters;
      RecyclerView filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type that contains the three children is accepted.
      return new MergeSelectFilterBinding(rootView, closeButton, selectListItemGroup, filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
