/*
 * Gives typed access to all 32 child views of the camera_fragment layout plus its ConstraintLayout
 * root. These include the capture, flash, timer, sound and camera-switch controls, the filter
 * list, a GPUImageView preview, mode tabs, countdown and recording text, and several
 * ConstraintLayout Group views. inflate creates the layout and passes its root to bind, which
 * looks up each view by id in a fixed order and stops at the first one it cannot find. A binding
 * is built only once every lookup has succeeded, so each public field is non-null for the
 * binding's lifetime.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elroren.iphone.camera.ios.icamera.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class CameraFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonCapture;

  @NonNull
  public final ImageView buttonCollection;

  @NonNull
  public final ImageView buttonFlash;

  @NonNull
  public final ImageView buttonSelectFilter;

  /**
   * Typed as LinearLayout rather than ImageView, as is buttonTimer, so treating either as an image
   * would fail. buttonTimer2 is a separate ImageView with its own id, button_timer_2.
   */
  @NonNull
  public final LinearLayout buttonSound;

  @NonNull
  public final ImageView buttonSwitchCamera;

  @NonNull
  public final LinearLayout buttonTimer;

  @NonNull
  public final ImageView buttonTimer2;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies that visibility
   * to every view it references in the layout.
   */
  @NonNull
  public final Group groupNormal;

  @NonNull
  public final Group groupPreview;

  @NonNull
  public final Group groupSelectListItem;

  @NonNull
  public final Group groupShutter;

  @NonNull
  public final Group groupTopControl;

  @NonNull
  public final ImageView iconLatestPlay;

  @NonNull
  public final ImageView imageIconFlash;

  @NonNull
  public final ImageView imageIconSound;

  @NonNull
  public final ImageView imageIconTimer;

  /**
   * A Material ShapeableImageView, so shape and corner appearance can be set on it, unlike the
   * plain ImageView fields.
   */
  @NonNull
  public final ShapeableImageView imageLatestPhoto;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ConstraintLayout layoutCameraActions;

  @NonNull
  public final LinearLayout layoutCapture;

  @NonNull
  public final LinearLayout layoutMenuBox;

  @NonNull
  public final LinearLayout layoutRecording;

  @NonNull
  public final RecyclerView listFilters;

  /**
   * A GPUImageView from the GPUImage library, which renders its image through GPU filters. It is
   * typed as that class so its filter methods can be called without a cast.
   */
  @NonNull
  public final GPUImageView previewCamera;

  @NonNull
  public final TabLayout tabLayoutSelectMode;

  @NonNull
  public final TextView textNumberCountdown;

  @NonNull
  public final TextView textRecordingTime;

  /**
   * These three fields are plain View, so the layout may use any view class for these ids.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewOutsideFilters;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind after every view has been checked. Each argument is
   * stored in the field of the same name.
   */
  private CameraFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView buttonBack, @NonNull final ImageView buttonCapture,
      @NonNull final ImageView buttonCollection, @NonNull final ImageView buttonFlash,
      @NonNull final ImageView buttonSelectFilter, @NonNull final LinearLayout buttonSound,
      @NonNull final ImageView buttonSwitchCamera, @NonNull final LinearLayout buttonTimer,
      @NonNull final ImageView buttonTimer2, @NonNull final Group groupNormal,
      @NonNull final Group groupPreview, @NonNull final Group groupSelectListItem,
      @NonNull final Group groupShutter, @NonNull final Group groupTopControl,
      @NonNull final ImageView iconLatestPlay, @NonNull final ImageView imageIconFlash,
      @NonNull final ImageView imageIconSound, @NonNull final ImageView imageIconTimer,
      @NonNull final ShapeableImageView imageLatestPhoto, @NonNull final ImageView imgBlur,
      @NonNull final ConstraintLayout layoutCameraActions, @NonNull final LinearLayout layoutCapture,
      @NonNull final LinearLayout layoutMenuBox, @NonNull final LinearLayout layoutRecording,
      @NonNull final RecyclerView listFilters, @NonNull final GPUImageView previewCamera,
      @NonNull final TabLayout tabLayoutSelectMode, @NonNull final TextView textNumberCountdown,
      @NonNull final TextView textRecordingTime, @NonNull final View viewBottom,
      @NonNull final View viewOutsideFilters, @NonNull final View viewTop) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonCapture = buttonCapture;
    this.buttonCollection = buttonCollection;
    this.buttonFlash = buttonFlash;
    this.buttonSelectFilter = buttonSelectFilter;
    this.buttonSound = buttonSound;
    this.buttonSwitchCamera = buttonSwitchCamera;
    this.buttonTimer = buttonTimer;
    this.buttonTimer2 = buttonTimer2;
    this.groupNormal = groupNormal;
    this.groupPreview = groupPreview;
    this.groupSelectListItem = groupSelectListItem;
    this.groupShutter = groupShutter;
    this.groupTopControl = groupTopControl;
    this.iconLatestPlay = iconLatestPlay;
    this.imageIconFlash = imageIconFlash;
    this.imageIconSound = imageIconSound;
    this.imageIconTimer = imageIconTimer;
    this.imageLatestPhoto = imageLatestPhoto;
    this.imgBlur = imgBlur;
    this.layoutCameraActions = layoutCameraActions;
    this.layoutCapture = layoutCapture;
    this.layoutMenuBox = layoutMenuBox;
    this.layoutRecording = layoutRecording;
    this.listFilters = listFilters;
    this.previewCamera = previewCamera;
    this.tabLayoutSelectMode = tabLayoutSelectMode;
    this.textNumberCountdown = textNumberCountdown;
    this.textRecordingTime = textRecordingTime;
    this.viewBottom = viewBottom;
    this.viewOutsideFilters = viewOutsideFilters;
    this.viewTop = viewTop;
  }

  /**
   * Returns the same root that bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return CameraFragmentBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false is always passed so that the inflater returns the inflated root and not the parent.
    // The manual addView below needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CameraFragmentBinding.bind(root);
  }

  @NonNull
  public static CameraFragmentBinding bind(@NonNull final View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before calling findViewById, so when a break leaves the block, id names
    // the missing view and none of the later lookups run.
    missingId: {
      id = R.id.button_back;
      final ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_capture;
      final ImageView buttonCapture = rootView.findViewById(id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.button_collection;
      final ImageView buttonCollection = rootView.findViewById(id);
      if (buttonCollection == null) {
        break missingId;
      }

      id = R.id.button_flash;
      final ImageView buttonFlash = rootView.findViewById(id);
      if (buttonFlash == null) {
        break missingId;
      }

      id = R.id.button_select_filter;
      final ImageView buttonSelectFilter = rootView.findViewById(id);
      if (buttonSelectFilter == null) {
        break missingId;
      }

      id = R.id.button_sound;
      // The generic findViewById casts to the declared type on assignment. A view with this id of
      // another class throws ClassCastException here rather than reaching the missing-view path.
      final LinearLayout buttonSound = rootView.findViewById(id);
      if (buttonSound == null) {
        break missingId;
      }

      id = R.id.button_switch_camera;
      final ImageView buttonSwitchCamera = rootView.findViewById(id);
      if (buttonSwitchCamera == null) {
        break missingId;
      }

      id = R.id.button_timer;
      final LinearLayout buttonTimer = rootView.findViewById(id);
      if (buttonTimer == null) {
        break missingId;
      }

      id = R.id.button_timer_2;
      final ImageView buttonTimer2 = rootView.findViewById(id);
      if (buttonTimer2 == null) {
        break missingId;
      }

      id = R.id.group_normal;
      final Group groupNormal = rootView.findViewById(id);
      if (groupNormal == null) {
        break missingId;
      }

      // The ids mix camelCase, as in groupPreview and groupTopControl, with snake_case elsewhere.
      // Each one must match its android:id in camera_fragment exactly, or bind throws.
      id = R.id.groupPreview;
      final Group groupPreview = rootView.findViewById(id);
      if (groupPreview == null) {
        break missingId;
      }

      id = R.id.group_select_list_item;
      final Group groupSelectListItem = rootView.findViewById(id);
      if (groupSelectListItem == null) {
        break missingId;
      }

      id = R.id.group_shutter;
      final Group groupShutter = rootView.findViewById(id);
      if (groupShutter == null) {
        break missingId;
      }

      id = R.id.groupTopControl;
      final Group groupTopControl = rootView.findViewById(id);
      if (groupTopControl == null) {
        break missingId;
      }

      id = R.id.icon_latest_play;
      final ImageView iconLatestPlay = rootView.findViewById(id);
      if (iconLatestPlay == null) {
        break missingId;
      }

      id = R.id.image_icon_flash;
      final ImageView imageIconFlash = rootView.findViewById(id);
      if (imageIconFlash == null) {
        break missingId;
      }

      id = R.id.image_icon_sound;
      final ImageView imageIconSound = rootView.findViewById(id);
      if (imageIconSound == null) {
        break missingId;
      }

      id = R.id.image_icon_timer;
      final ImageView imageIconTimer = rootView.findViewById(id);
      if (imageIconTimer == null) {
        break missingId;
      }

      id = R.id.image_latest_photo;
      final ShapeableImageView imageLatestPhoto = rootView.findViewById(id);
      if (imageLatestPhoto == null) {
        break missingId;
      }

      id = R.id.img_blur;
      final ImageView imgBlur = rootView.findViewById(id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.layout_camera_actions;
      final ConstraintLayout layoutCameraActions = rootView.findViewById(id);
      if (layoutCameraActions == null) {
        break missingId;
      }

      id = R.id.layout_capture;
      final LinearLayout layoutCapture = rootView.findViewById(id);
      if (layoutCapture == null) {
        break missingId;
      }

      id = R.id.layout_menu_box;
      final LinearLayout layoutMenuBox = rootView.findViewById(id);
      if (layoutMenuBox == null) {
        break missingId;
      }

      id = R.id.layout_recording;
      final LinearLayout layoutRecording = rootView.findViewById(id);
      if (layoutRecording == null) {
        break missingId;
      }

      id = R.id.list_filters;
      final RecyclerView listFilters = rootView.findViewById(id);
      if (listFilters == null) {
        break missingId;
      }

      id = R.id.preview_camera;
      // If the view at preview_camera is not a GPUImageView, the assignment throws
      // ClassCastException instead of producing a binding.
      final GPUImageView previewCamera = rootView.findViewById(id);
      if (previewCamera == null) {
        break missingId;
      }

      id = R.id.tab_layout_select_mode;
      final TabLayout tabLayoutSelectMode = rootView.findViewById(id);
      if (tabLayoutSelectMode == null) {
        break missingId;
      }

      id = R.id.text_number_countdown;
      final TextView textNumberCountdown = rootView.findViewById(id);
      if (textNumberCountdown == null) {
        break missingId;
      }

      id = R.id.text_recording_time;
      final TextView textRecordingTime = rootView.findViewById(id);
      if (textRecordingTime == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // findViewById searches the root and all its descendants, so these ids may sit at any depth
      // of the layout. If an id repeats, the first match found is used.
      final View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_outside_filters;
      final View viewOutsideFilters = rootView.findViewById(id);
      if (viewOutsideFilters == null) {
        break missingId;
      }

      id = R.id.view_top;
      final View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since several neighbours
      // share a type and a swap would still compile. The root is cast to ConstraintLayout and
      // throws ClassCastException if the layout's root is another type.
      return new CameraFragmentBinding((ConstraintLayout) rootView, buttonBack, buttonCapture,
          buttonCollection, buttonFlash, buttonSelectFilter, buttonSound, buttonSwitchCamera,
          buttonTimer, buttonTimer2, groupNormal, groupPreview, groupSelectListItem, groupShutter,
          groupTopControl, iconLatestPlay, imageIconFlash, imageIconSound, imageIconTimer,
          imageLatestPhoto, imgBlur, layoutCameraActions, layoutCapture, layoutMenuBox,
          layoutRecording, listFilters, previewCamera, tabLayoutSelectMode, textNumberCountdown,
          textRecordingTime, viewBottom, viewOutsideFilters, viewTop);
    }
    // Reached only after a break. It builds a message such as "Missing required view with ID:
    // <package>:id/view_top" from the resource name of the last id tried.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
