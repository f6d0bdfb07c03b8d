/*
 * Binds the collage_fragment layout: a LinearLayout root with a toolbar, aspect-ratio, border and
 * layout buttons held in CardViews, a border switch, a color picker, a tool popup with a
 * RecyclerView, and the frames that hold the collage. inflate creates the views and bind resolves
 * all thirteen children by id in declaration order. A binding therefore exists only when every one
 * of them was found.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvenor.colorpickerlibrary.views.CompactColorPickerView;
import com.elroren.iphone.camera.ios.icamera.R;

public final class CollageFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppCompat SwitchCompat; a framework Switch at this id would fail the typed assignment in
   * bind.
   */
  @NonNull
  public final SwitchCompat borderSwitch;

  /**
   * These buttons are typed as CardView rather than Button, so only CardView and View methods are
   * available on them without a cast.
   */
  @NonNull
  public final CardView buttonAspectRatio;

  @NonNull
  public final CardView buttonBorder;

  @NonNull
  public final CardView buttonLayout;

  /**
   * Two distinct FrameLayout ids. bind requires both, so removing either one from the layout makes
   * bind throw.
   */
  @NonNull
  public final FrameLayout collageContainer;

  @NonNull
  public final FrameLayout collageContainerParent;

  @NonNull
  public final LinearLayout colorPickerContainer;

  /**
   * Comes from the colorpickerlibrary dependency. If the view at color_picker_view is another
   * class, bind throws ClassCastException on assignment.
   */
  @NonNull
  public final CompactColorPickerView colorPickerView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final FrameLayout toolPopupContainer;

  /**
   * The RecyclerView inside the tool popup; it needs its own id, separate from toolPopupContainer.
   */
  @NonNull
  public final RecyclerView toolPopupRecycler;

  /**
   * This is the androidx Toolbar, not android.widget.Toolbar, so the layout must declare the
   * AppCompat class for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolsContainer;

  /**
   * Private; bind is the only caller, and it passes the views in the order they were looked up.
   */
  private CollageFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final SwitchCompat borderSwitch, @NonNull final CardView buttonAspectRatio,
      @NonNull final CardView buttonBorder, @NonNull final CardView buttonLayout,
      @NonNull final FrameLayout collageContainer,
      @NonNull final FrameLayout collageContainerParent,
      @NonNull final LinearLayout colorPickerContainer,
      @NonNull final CompactColorPickerView colorPickerView, @NonNull final CardView imageCardView,
      @NonNull final FrameLayout toolPopupContainer, @NonNull final RecyclerView toolPopupRecycler,
      @NonNull final Toolbar toolbar, @NonNull final LinearLayout toolsContainer) {
    this.rootView = rootView;
    this.borderSwitch = borderSwitch;
    this.buttonAspectRatio = buttonAspectRatio;
    this.buttonBorder = buttonBorder;
    this.buttonLayout = buttonLayout;
    this.collageContainer = collageContainer;
    this.collageContainerParent = collageContainerParent;
    this.colorPickerContainer = colorPickerContainer;
    this.colorPickerView = colorPickerView;
    this.imageCardView = imageCardView;
    this.toolPopupContainer = toolPopupContainer;
    this.toolPopupRecycler = toolPopupRecycler;
    this.toolbar = toolbar;
    this.toolsContainer = toolsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollageFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container.
    return CollageFragmentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static CollageFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the inflater returning the inflated root. Attaching is done by hand below and
    // needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.collage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CollageFragmentBinding.bind(root);
  }

  @NonNull
  public static CollageFragmentBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it identifies the first view that was
    // missing, and the later lookups are skipped.
    missingId: {
      id = R.id.border_switch;
      final SwitchCompat borderSwitch = rootView.findViewById(id);
      if (borderSwitch == null) {
        break missingId;
      }

      id = R.id.button_aspect_ratio;
      final CardView buttonAspectRatio = rootView.findViewById(id);
      if (buttonAspectRatio == null) {
        break missingId;
      }

      id = R.id.button_border;
      final CardView buttonBorder = rootView.findViewById(id);
      if (buttonBorder == null) {
        break missingId;
      }

      id = R.id.button_layout;
      final CardView buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.collage_container;
      final FrameLayout collageContainer = rootView.findViewById(id);
      if (collageContainer == null) {
        break missingId;
      }

      id = R.id.collage_container_parent;
      final FrameLayout collageContainerParent = rootView.findViewById(id);
      if (collageContainerParent == null) {
        break missingId;
      }

      id = R.id.color_picker_container;
      final LinearLayout colorPickerContainer = rootView.findViewById(id);
      if (colorPickerContainer == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      final CompactColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      final CardView imageCardView = rootView.findViewById(id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.tool_popup_container;
      final FrameLayout toolPopupContainer = rootView.findViewById(id);
      if (toolPopupContainer == null) {
        break missingId;
      }

      id = R.id.tool_popup_recycler;
      final RecyclerView toolPopupRecycler = rootView.findViewById(id);
      if (toolPopupRecycler == null) {
        break missingId;
      }

      // R.id.toolbar is an id name shared with the collection layout. findViewById searches only
      // inside this root, so another layout's toolbar is never picked up.
      id = R.id.toolbar;
      final Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tools_container;
      final LinearLayout toolsContainer = rootView.findViewById(id);
      if (toolsContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new CollageFragmentBinding((LinearLayout) rootView, borderSwitch, buttonAspectRatio,
          buttonBorder, buttonLayout, collageContainer, collageContainerParent,
          colorPickerContainer, colorPickerView, imageCardView, toolPopupContainer,
          toolPopupRecycler, toolbar, toolsContainer);
    }
    // Builds the exception text from the full resource name of the id that was missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
