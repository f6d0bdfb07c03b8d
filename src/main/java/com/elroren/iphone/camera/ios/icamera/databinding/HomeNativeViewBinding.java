/*
 * Wraps the views of a native ad layout in final fields: a NativeAdView with its MediaView, text
 * fields, icon, rating bar, call-to-action button and content frame. Unlike the other bindings it
 * offers no inflate method, so callers inflate the layout themselves and pass the resulting root
 * to bind. bind searches under that root for eleven ids in order and fails on the first one it
 * cannot find. The root is kept as a plain View with no cast, so any root type works as long as
 * every child lookup succeeds.
 */
package com.elroren.iphone.camera.ios.icamera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elroren.iphone.camera.ios.icamera.R;

public final class HomeNativeViewBinding implements ViewBinding {
    /**
     * Typed as View rather than a concrete layout class, so getRoot returns whatever the caller
     * handed to bind.
     */
    private final View rootView;

    public final TextView adNotificationView;
    public final ConstraintLayout background;
    public final TextView body;
    public final Button cta;
    public final FrameLayout flContent;
    public final ImageView icon;
    public final MediaView mediaView;
    public final NativeAdView nativeAdView;
    public final TextView primary;
    public final RatingBar ratingBar;
    public final TextView secondary;

    private HomeNativeViewBinding(View rootView, TextView adNotificationView, ConstraintLayout background, TextView body, Button cta, FrameLayout flContent, ImageView icon, MediaView mediaView, NativeAdView nativeAdView, TextView primary, RatingBar ratingBar, TextView secondary) {
        this.rootView = rootView;
        this.adNotificationView = adNotificationView;
        this.background = background;
        this.body = body;
        this.cta = cta;
        this.flContent = flContent;
        this.icon = icon;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.primary = primary;
        this.ratingBar = ratingBar;
        this.secondary = secondary;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Only entry point for this binding, so rootView must already be inflated. A null rootView
     * fails at the first findViewById call.
     */
    public static HomeNativeViewBinding bind(View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // The eleven lookups stop at the first missing view, and the ids after it are never
        // searched. If everything but rating_bar is present, nine lookups succeed, id becomes
        // R.id.rating_bar, the block is left, and secondary is never checked.
        missingId: {
            id = R.id.ad_notification_view;
            TextView adNotificationView = rootView.findViewById(id);
            if (adNotificationView == null) {
                break missingId;
            }

            id = R.id.background;
            ConstraintLayout background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            id = R.id.body;
            TextView body = rootView.findViewById(id);
            if (body == null) {
                break missingId;
            }

            id = R.id.cta;
            Button cta = rootView.findViewById(id);
            if (cta == null) {
                break missingId;
            }

            id = R.id.flContent;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.media_view;
            MediaView mediaView = rootView.findViewById(id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.native_ad_view;
            NativeAdView nativeAdView = rootView.findViewById(id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.primary;
            TextView primary = rootView.findViewById(id);
            if (primary == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            RatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.secondary;
            TextView secondary = rootView.findViewById(id);
            if (secondary == null) {
                break missingId;
            }

            // rootView is stored as passed, with no cast, unlike the bindings that require a
            // specific root class.
            return new HomeNativeViewBinding(rootView, adNotificationView, background, body, cta,
                    flContent, icon, mediaView, nativeAdView, primary, ratingBar, secondary);
        }
        // Resolves the failing id to its resource name for the message. This runs only after a
        // break, when id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
