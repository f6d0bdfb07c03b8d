/*
 * Holds typed references to the views of the edit_fragment layout: two Groups, close and done
 * icons, the app's own PhotoEditorView, a CropImageView, a RecyclerView, a Toolbar, a background
 * view, and three sub-layouts. Each sub-layout is wrapped in its own binding object. Both inflate
 * methods create the tree and end in bind, which can also bind a root inflated elsewhere. Bind
 * walks the IDs in one fixed order and stops at the first miss with an exception that names it, so
 * a returned instance never holds a null reference. The nested bindings are built during that same
 * pass, so one call yields the whole structure.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.elroren.iphone.camera.ios.icamera.R;
import com.elroren.iphone.camera.ios.icamera.editor.view.PhotoEditorView;

public final class EditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionsBackground;

  @NonNull
  public final Group actionsGroup;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final PhotoEditorView editPreview;

  @NonNull
  public final CropImageView imageCrop;

  /**
   * Stores the binding built from the view found under layout_adjust_mode rather than that view
   * itself, so its children are reached through this object.
   */
  @NonNull
  public final LayoutAdjustModeBinding adjustModeLayout;

  @NonNull
  public final LayoutSelectCropModeBinding cropModeLayout;

  @NonNull
  public final LayoutSelectFilterBinding filterModeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group toolsGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order differs from the field declaration order. A view added here must be placed
   * by position both in this signature and in the constructor call at the end of bind.
   */
  private EditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionsGroup, @NonNull Group toolsGroup,
      @NonNull ImageView closeImage, @NonNull ImageView doneImage,
      @NonNull PhotoEditorView editPreview, @NonNull LayoutAdjustModeBinding adjustModeLayout,
      @NonNull LayoutSelectCropModeBinding cropModeLayout,
      @NonNull LayoutSelectFilterBinding filterModeLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull View actionsBackground,
      @NonNull CropImageView imageCrop) {
    this.rootView = rootView;
    this.actionsBackground = actionsBackground;
    this.actionsGroup = actionsGroup;
    this.closeImage = closeImage;
    this.doneImage = doneImage;
    this.editPreview = editPreview;
    this.imageCrop = imageCrop;
    this.adjustModeLayout = adjustModeLayout;
    this.cropModeLayout = cropModeLayout;
    this.filterModeLayout = filterModeLayout;
    this.recyclerView = recyclerView;
    this.toolsGroup = toolsGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout root. Attaching is then done by hand, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFragmentBinding bind(@NonNull View rootView) {
    // After a break, id holds the ID that was being tried, so the exception names the first
    // missing view.
    int id;
    missingId: {
      id = R.id.group_actions;
      Group actionsGroup = rootView.findViewById(id);
      if (actionsGroup == null) {
        break missingId;
      }

      id = R.id.group_tools;
      Group toolsGroup = rootView.findViewById(id);
      if (toolsGroup == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.image_done;
      ImageView doneImage = rootView.findViewById(id);
      if (doneImage == null) {
        break missingId;
      }

      id = R.id.image_edit_preview;
      PhotoEditorView editPreview = rootView.findViewById(id);
      if (editPreview == null) {
        break missingId;
      }

      id = R.id.layout_adjust_mode;
      View layoutAdjustMode = rootView.findViewById(id);
      if (layoutAdjustMode == null) {
        break missingId;
      }
      // The view is null-checked before it reaches the sub-binding's bind, so that call only gets
      // a view that was found. An exception thrown inside it is not caught here and propagates as
      // is.
      LayoutAdjustModeBinding adjustModeLayout = LayoutAdjustModeBinding.bind(layoutAdjustMode);

      id = R.id.layout_crop_mode;
      View layoutCropMode = rootView.findViewById(id);
      if (layoutCropMode == null) {
        break missingId;
      }
      LayoutSelectCropModeBinding cropModeLayout = LayoutSelectCropModeBinding.bind(layoutCropMode);

      id = R.id.layout_select_filter;
      View layoutSelectFilter = rootView.findViewById(id);
      if (layoutSelectFilter == null) {
        break missingId;
      }
      // Because lookups run in this order, a missing layout_select_filter is reported only if
      // every earlier view was found.
      LayoutSelectFilterBinding filterModeLayout = LayoutSelectFilterBinding.bind(layoutSelectFilter);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_background_actions;
      // Kept as a plain View because only its presence is required; it becomes the
      // actionsBackground field.
      View viewBackgroundActions = rootView.findViewById(id);
      if (viewBackgroundActions == null) {
        break missingId;
      }

      id = R.id.view_image_crop;
      CropImageView imageCrop = rootView.findViewById(id);
      if (imageCrop == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. The arguments follow the constructor's order, not
      // the field order, so viewBackgroundActions goes second to last.
      return new EditFragmentBinding((ConstraintLayout) rootView, actionsGroup, toolsGroup,
          closeImage, doneImage, editPreview, adjustModeLayout, cropModeLayout, filterModeLayout,
          recyclerView, toolbar, viewBackgroundActions, imageCrop);
    }
    // The numeric ID becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
