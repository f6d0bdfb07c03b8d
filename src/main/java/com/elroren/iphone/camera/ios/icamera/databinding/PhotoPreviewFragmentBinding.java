/*
 * Binds photo_preview_fragment, giving typed access to three LinearLayout action rows for delete,
 * edit and share, a play ImageButton, a zoomable PhotoView from the PhotoView library, a Toolbar
 * and a VideoView, all under a ConstraintLayout root. Both inflate overloads funnel into bind,
 * which looks up all seven children by id in a fixed order. The first one not found stops the
 * lookups and is named in a NullPointerException, and the binding is built only when every child
 * exists.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.elroren.iphone.camera.ios.icamera.R;

public final class PhotoPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The delete, edit and share fields are typed LinearLayout, so the layout must use that type for
   * those ids or the assignment inside bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final LinearLayout editButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView;

  private PhotoPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deleteButton, @NonNull LinearLayout editButton,
      @NonNull ImageButton playButton, @NonNull LinearLayout shareButton,
      @NonNull PhotoView photoView, @NonNull Toolbar toolbar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.playButton = playButton;
    this.shareButton = shareButton;
    this.photoView = photoView;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params but told not to attach; addView below
    // attaches when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.photo_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPreviewFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the error below.
    int id;
    // The lookup order is button_delete, button_edit, button_play, button_share, image_photo,
    // toolbar, video; if image_photo and video are both absent, the walk stops at image_photo and
    // only that id is reported.
    missingId: {
      id = R.id.button_delete;
      LinearLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.button_edit;
      LinearLayout editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.button_play;
      ImageButton playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.button_share;
      LinearLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.image_photo;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the argument order here matches the
      // constructor, not the lookup order.
      return new PhotoPreviewFragmentBinding((ConstraintLayout) rootView, deleteButton, editButton,
          playButton, shareButton, photoView, toolbar, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
