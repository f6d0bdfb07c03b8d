/*
 * View binding for a settings screen layout. It inflates the layout, or takes a root that is
 * already inflated, and looks up each required child by id. It keeps typed references so callers
 * don't repeat findViewById. bind fails fast with a NullPointerException that names the first
 * missing id. The root is cast to ConstraintLayout, so the layout's top view must be one.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutOpenSourceLicenses;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutRateForUs;

  @NonNull
  public final LinearLayout layoutShareToYourFriends;

  @NonNull
  public final TextView textVersionApp;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every child is
   * non-null.
   */
  private SettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutFeedback, @NonNull LinearLayout layoutOpenSourceLicenses,
      @NonNull LinearLayout layoutPrivacyPolicy, @NonNull LinearLayout layoutRateForUs,
      @NonNull LinearLayout layoutShareToYourFriends, @NonNull TextView textVersionApp,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutFeedback = layoutFeedback;
    this.layoutOpenSourceLicenses = layoutOpenSourceLicenses;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutRateForUs = layoutRateForUs;
    this.layoutShareToYourFriends = layoutShareToYourFriends;
    this.textVersionApp = textVersionApp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated view itself rather than the parent, which
    // is what bind needs. A non-null parent is still used to build the root's layout params before
    // the root is added to it.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed, and the
    // method returns inside the block only when all lookups succeed.
    missingId: {
      // The lookup order decides which id is reported when several are missing: feedback is
      // checked first and toolbar last.
      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = rootView.findViewById(id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_open_source_licenses;
      LinearLayout layoutOpenSourceLicenses = rootView.findViewById(id);
      if (layoutOpenSourceLicenses == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = rootView.findViewById(id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_rate_for_us;
      LinearLayout layoutRateForUs = rootView.findViewById(id);
      if (layoutRateForUs == null) {
        break missingId;
      }

      id = R.id.layout_share_to_your_friends;
      LinearLayout layoutShareToYourFriends = rootView.findViewById(id);
      if (layoutShareToYourFriends == null) {
        break missingId;
      }

      id = R.id.text_version_app;
      TextView textVersionApp = rootView.findViewById(id);
      if (textVersionApp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all children were found.
      return new SettingsFragmentBinding((ConstraintLayout) rootView, layoutFeedback,
          layoutOpenSourceLicenses, layoutPrivacyPolicy, layoutRateForUs,
          layoutShareToYourFriends, textVersionApp, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing toolbar
    // is reported by its entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
