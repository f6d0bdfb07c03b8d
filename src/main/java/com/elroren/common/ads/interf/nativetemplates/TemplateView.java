/*
 * Inflates a native ad layout into this frame and exposes its child views as public fields. The
 * constructor calls init, which reads the layout resource from the view's XML attributes, inflates
 * that layout into this view, then stops the shimmer and hides the native ad view. onFinishInflate
 * then binds the headline, body, advertiser, rating, call-to-action, icon and root views by id, so
 * those fields stay null until it has run.
 */
package com.elroren.common.ads.interf.nativetemplates;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.elroren.iphone.camera.ios.icamera.R;

/**
 * Native ad view that inflates the template layout chosen by its XML attributes.
 */
public class TemplateView extends FrameLayout {

  /**
   * Set once in init from readLayoutId; a subclass can change the choice by overriding that
   * method.
   */
  public int layoutId;

  public TextView headlineView;
  public TextView bodyView;
  public TextView advertiserView;
  public RatingBar ratingBar;
  public Button callToActionButton;
  public ImageView iconView;
  public ConstraintLayout rootLayout;

  public TemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  /**
   * Returns the layout named by the view's layout attribute, or the default template when the
   * attribute is absent.
   */
  protected int readLayoutId(TypedArray typedArray) {
    return typedArray.getResourceId(R.styleable.TEMPLATE_VIEW_LAYOUT, R.layout.default_template_ad);
  }

  public void init(Context context, AttributeSet attrs) {

    TypedArray attributes =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.TEMPLATE_VIEW, 0, 0);

    // The finally block returns the TypedArray even if reading the id throws, because a styled
    // attribute array must be recycled after use.
    try {
      layoutId = readLayoutId(attributes);
    } finally {
      attributes.recycle();
    }

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Passing this view as the root attaches the inflated layout as children of this frame, which
    // is why the findViewById calls in this class can see its views.
    inflater.inflate(layoutId, this);

    hideLoadingState();
  }

  public void setStyles(final NativeTemplateStyle styles) {
    applyStyle();
  }

  public void applyStyle() {
    throw new NullPointerException();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    headlineView = findViewById(R.id.headline_view);
    bodyView = findViewById(R.id.body_view);
    advertiserView = findViewById(R.id.advertiser_view);
    ratingBar = findViewById(R.id.rating_view);
    // Disabled so the bar only displays the ad's rating and ignores touches.
    ratingBar.setEnabled(false);
    callToActionButton = findViewById(R.id.call_to_action_view);
    iconView = findViewById(R.id.icon_view);
    rootLayout = findViewById(R.id.root_layout);
  }
  /**
   * The layout may leave out the shimmer container, but it must contain the native ad view id.
   */
  private void hideLoadingState() {
    ShimmerFrameLayout container = findViewById(R.id.shimmer_container);
    NativeAdView nativeAdView = findViewById(R.id.native_ad_view);

    if (container != null) {
      container.hideShimmer();
    }
    nativeAdView.setVisibility(View.GONE);

  }
}
