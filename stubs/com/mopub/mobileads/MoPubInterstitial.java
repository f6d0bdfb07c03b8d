// Stand-in for the MoPub SDK (not served here): with no network, a load with a unit id makes the ad ready; shown, it is a plain full-screen "Ad" dialog.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import stubs.ads.AdDialog;

public class MoPubInterstitial {
    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener interstitialAdListener;
    private boolean ready;
    private boolean destroyed;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                interstitialAdListener.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                return;
            }
            ready = true;
            interstitialAdListener.onInterstitialLoaded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Ends a load still under way; the ad can no longer be shown. */
    public void destroy() {
        destroyed = true;
        ready = false;
    }

    public void show() {
        // This shows even when the ad is not ready or destroyed, unlike MoPub, whose show does
        // nothing then.
        ready = false;
        AdDialog.show(activity, () -> interstitialAdListener.onInterstitialShown(this),
                () -> interstitialAdListener.onInterstitialDismissed(this));
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
