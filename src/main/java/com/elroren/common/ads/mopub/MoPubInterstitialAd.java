/*
 * Adapts a MoPub interstitial to the app's load and show interface and acts as its own MoPub
 * listener. load stores the load listener, destroys any earlier interstitial and starts a new one,
 * and MoPub then calls onInterstitialLoaded or onInterstitialFailed. show stores the show callback
 * and either shows a ready ad or reports dismissal at once. Failure and dismissal are passed on
 * through the main looper after 150 ms and read the listener fields only then, so a load or show
 * call made in between redirects the notice.
 */
package com.elroren.common.ads.mopub;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.elroren.common.ads.AdIdMapper;
import com.elroren.common.ads.core.InterstitialAd;
import com.elroren.common.ads.core.InterstitialLoadListener;
import com.elroren.common.ads.core.InterstitialShowListener;

import app.common.core.AppRater;

public class MoPubInterstitialAd implements InterstitialAd, MoPubInterstitial.InterstitialAdListener {

    public static final AdIdMapper adUnitIds = MoPubAdUnitIds.getInstance();

    private final String adUnitId;

    /**
     * Latest listeners: each load or show call replaces the previous one.
     */
    private InterstitialLoadListener listener;
    private InterstitialShowListener showCallback;
    /**
     * Replaced on each load and set again to the instance MoPub reports as loaded.
     */
    private MoPubInterstitial mopubInterstitial;

    public MoPubInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MoPubInterstitialAd create(String adUnitId) {
        if (AppRater.instance.isTestMode()) {
            // Test mode maps to the interstitial id, unlike banners, which take the banner id.
            return new MoPubInterstitialAd(adUnitIds.getInterstitialUnitId(adUnitId));
        }
        return new MoPubInterstitialAd(adUnitId);
    }

    @Override
    public InterstitialAd load(Activity activity, InterstitialLoadListener listener) {
        this.listener = listener;
        // Destroying the old instance before creating a new one keeps at most one interstitial
        // alive per wrapper.
        if (mopubInterstitial != null) {
            mopubInterstitial.destroy();
        }
        // With a null unit nothing loads and the listener is never called.
        if (adUnitId != null) {
            mopubInterstitial = new MoPubInterstitial(activity, adUnitId);
            mopubInterstitial.setInterstitialAdListener(this);
            mopubInterstitial.load();
        }
        return this;
    }

    @Override
    public void show(Activity activity, InterstitialShowListener callback) {
        this.showCallback = callback;
        // With no unit, no interstitial or no ready ad, the callback gets onDismissed at once, so
        // the caller carries on as if the ad had closed.
        if (adUnitId == null || mopubInterstitial == null || !isAdReady()) {
            if (callback != null) {
                callback.onDismissed();
            }
            return;
        }
        mopubInterstitial.show();
    }

    public boolean isAdReady() {
        return mopubInterstitial != null && mopubInterstitial.isReady();
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        this.mopubInterstitial = interstitial;
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        if (listener != null) {
            // Posted to the main looper with a 150 ms delay, so the listener runs on the UI
            // thread.
            new Handler(Looper.getMainLooper()).postDelayed(() -> notifyFailed(errorCode), 150);
        }
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Frees the dismissed MoPub instance before the caller is told.
        interstitial.destroy();
        if (showCallback != null) {
            new Handler(Looper.getMainLooper()).postDelayed(this::notifyDismissed, 150);
        }
    }

    /**
     * Reads showCallback when the delayed task runs, not when it was posted.
     */
    private void notifyDismissed() {
        this.showCallback.onDismissed();
    }

    private void notifyFailed(MoPubErrorCode error) {
        this.listener.onFailed(error.name());
    }
}
