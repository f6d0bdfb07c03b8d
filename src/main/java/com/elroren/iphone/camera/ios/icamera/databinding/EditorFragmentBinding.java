/*
 * Binds the editor_fragment layout to typed fields: a save button, a CropImageView, a
 * PhotoEditorView from the ja.burhanrashid52.photoeditor package, a tools list, a toolbar, close
 * and done icons, an actions group and background, and three sub-layouts. Each sub-layout is
 * wrapped in its own binding. Both inflate methods delegate to bind, which also accepts a root
 * inflated elsewhere. Bind resolves the IDs one after another and throws on the first one absent,
 * naming it, so every field of a returned instance is set. This layout holds no tools group and no
 * image_crop view; it has crop_image_view and button_save instead.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class EditorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final View actionsBackground;

  @NonNull
  public final Group actionsGroup;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final LayoutAdjustModeBinding adjustModeLayout;

  @NonNull
  public final LayoutSelectCropModeBinding cropModeLayout;

  @NonNull
  public final LayoutSelectFilterBinding filterModeLayout;

  /**
   * This type comes from the ja.burhanrashid52.photoeditor import, not the app's editor.view
   * PhotoEditorView that EditFragmentBinding uses, so the two bindings expose different editor
   * view classes.
   */
  @NonNull
  public final PhotoEditorView photoEditorView;

  /**
   * Filled from the view with ID recycler_tools.
   */
  @NonNull
  public final RecyclerView toolsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order differs from the field order. When changing it, keep the positional call
   * at the end of bind in step.
   */
  private EditorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button saveButton, @NonNull CropImageView cropImageView,
      @NonNull Group actionsGroup, @NonNull ImageView closeImage, @NonNull ImageView doneImage,
      @NonNull LayoutAdjustModeBinding adjustModeLayout,
      @NonNull LayoutSelectCropModeBinding cropModeLayout,
      @NonNull LayoutSelectFilterBinding filterModeLayout,
      @NonNull PhotoEditorView photoEditorView, @NonNull RecyclerView toolsRecyclerView,
      @NonNull Toolbar toolbar, @NonNull View actionsBackground) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.saveButton = saveButton;
    this.actionsBackground = actionsBackground;
    this.actionsGroup = actionsGroup;
    this.closeImage = closeImage;
    this.doneImage = doneImage;
    this.adjustModeLayout = adjustModeLayout;
    this.cropModeLayout = cropModeLayout;
    this.filterModeLayout = filterModeLayout;
    this.photoEditorView = photoEditorView;
    this.toolsRecyclerView = toolsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached by hand afterwards, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.editor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      // button_save is checked first, so if several views are absent it is the one reported.
      id = R.id.button_save;
      Button buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.group_actions;
      Group actionsGroup = rootView.findViewById(id);
      if (actionsGroup == null) {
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

      id = R.id.layout_adjust_mode;
      View layoutAdjustMode = rootView.findViewById(id);
      if (layoutAdjustMode == null) {
        break missingId;
      }
      // The found view is handed to the sub-binding's own bind only after the null check. Any
      // exception raised in there propagates unchanged.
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
      LayoutSelectFilterBinding filterModeLayout = LayoutSelectFilterBinding.bind(layoutSelectFilter);

      id = R.id.photo_editor_view;
      PhotoEditorView photoEditorView = rootView.findViewById(id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.recycler_tools;
      RecyclerView recyclerTools = rootView.findViewById(id);
      if (recyclerTools == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_background_actions;
      View viewBackgroundActions = rootView.findViewById(id);
      if (viewBackgroundActions == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Arguments follow the constructor's order:
      // recyclerTools fills toolsRecyclerView and viewBackgroundActions fills actionsBackground.
      return new EditorFragmentBinding((ConstraintLayout) rootView, buttonSave, cropImageView,
          actionsGroup, closeImage, doneImage, adjustModeLayout, cropModeLayout, filterModeLayout,
          photoEditorView, recyclerTools, toolbar, viewBackgroundActions);
    }
    // The numeric ID is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
