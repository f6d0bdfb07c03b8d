/*
 * Binds privacy_policy_fragment, giving typed access to a start Button, a CheckBox, an ImageView
 * and three TextViews under a ConstraintLayout root. Both inflate overloads end in bind, which
 * finds the six children by id in a fixed order and throws a NullPointerException naming the first
 * absent id. The field names differ from the ids, for example subtitleText comes from textView2
 * and acceptText from text_accept_, so callers should match fields to ids by the lookups in bind.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elroren.iphone.camera.ios.icamera.R;

public final class PrivacyPolicyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptText;

  @NonNull
  public final Button startButton;

  @NonNull
  public final CheckBox privacyPolicyCheckBox;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  private PrivacyPolicyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptText, @NonNull Button startButton,
      @NonNull CheckBox privacyPolicyCheckBox, @NonNull TextView privacyPolicyText,
      @NonNull ImageView imageView, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.acceptText = acceptText;
    this.startButton = startButton;
    this.privacyPolicyCheckBox = privacyPolicyCheckBox;
    this.privacyPolicyText = privacyPolicyText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used for layout params; when attachToParent is
    // true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.privacy_policy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the error below.
    int id;
    // The lookup order is button_start, checkbox_privacy_policy, imageView, text_accept_,
    // text_privacy_policy, textView2, which differs from the field and constructor order; if both
    // checkbox_privacy_policy and textView2 are absent, only checkbox_privacy_policy is reported.
    missingId: {
      id = R.id.button_start;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy_policy;
      CheckBox privacyPolicyCheckBox = rootView.findViewById(id);
      if (privacyPolicyCheckBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The id ends in an underscore, so a layout whose id lacks that underscore would not match
      // and would fail here.
      id = R.id.text_accept_;
      TextView acceptText = rootView.findViewById(id);
      if (acceptText == null) {
        break missingId;
      }

      id = R.id.text_privacy_policy;
      TextView privacyPolicyText = rootView.findViewById(id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The arguments follow the constructor order, with acceptText first, not the lookup order,
      // and the cast requires a ConstraintLayout root.
      return new PrivacyPolicyFragmentBinding((ConstraintLayout) rootView, acceptText, startButton,
          privacyPolicyCheckBox, privacyPolicyText, imageView, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
