/*
 * Loads and shows one AdMob interstitial at a time behind the shared InterstitialAd interface.
 * load stores the listener and starts an asynchronous load whose result lands in the
 * interstitialAd field. show then displays that ad and forwards its full-screen events. The loaded
 * ad is cleared once it has shown, so each successful load serves one show, and load must run
 * again before the next one.
 */
package com.elroren.common.ads.admob;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elroren.common.ads.AdIdMapper;
import com.elroren.common.ads.core.InterstitialAd;
import com.elroren.common.ads.core.InterstitialLoadListener;
import com.elroren.common.ads.core.InterstitialShowListener;

import app.common.core.AppRater;

public class AdMobInterstitialFactory implements InterstitialAd {
    /**
     * This is the same singleton mapper the banner factory uses.
     */
    public static final AdIdMapper unitIdProvider = AdmobAdUnitIds.getInstance();

    private final String adUnitId;

    /**
     * Holds the ad from the last successful load; it is null before any load finishes, after a
     * failed load and after the ad has shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Replaced on every load call; the load callbacks read this field when they fire, so results
     * of an earlier pending load go to the listener of the latest call.
     */
    private InterstitialLoadListener loadCallback;

    public static AdMobInterstitialFactory create(String adUnitId) {
        if (AppRater.adMode.isMapped()) {
            // Mapped mode takes the interstitial id, while the banner factory takes the banner id.
            return new AdMobInterstitialFactory(unitIdProvider.getInterstitialUnitId(adUnitId));
        }
        return new AdMobInterstitialFactory(adUnitId);
    }

    public AdMobInterstitialFactory(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public InterstitialAd load(Activity activity, InterstitialLoadListener loadCallback) {

        this.loadCallback = loadCallback;

        // With a null id nothing is requested and the listener is never called, yet the same
        // object is still returned.
        if (adUnitId != null) {
            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId,
                    new AdmobAdRequestBuilder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failure also drops any ad an earlier load left behind, so a later
                            // show takes its no-ad branch.
                            interstitialAd = null;
                            if (AdMobInterstitialFactory.this.loadCallback != null) {
                                AdMobInterstitialFactory.this.loadCallback.onFailed(loadAdError.getMessage());
                            }
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                            interstitialAd = ad;

                            if (AdMobInterstitialFactory.this.loadCallback != null) {
                                AdMobInterstitialFactory.this.loadCallback.onLoaded(AdMobInterstitialFactory.this);
                            }
                        }
                    });
        }
        // Returns at once; the outcome arrives only through the listener.
        return this;
    }

    @Override
    public void show(Activity activity, InterstitialShowListener listener) {

        // With no ad ready, onDismissed is reported straight away, so a caller waiting for
        // dismissal carries on as if the ad had closed; onShown and onFailedToShow are not called
        // in this case.
        if (adUnitId == null || interstitialAd == null) {
            if (listener != null) {
                listener.onDismissed();
            }
            return;
        }
        interstitialAd.show(activity);
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                if (listener != null) {
                    listener.onDismissed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                if (listener != null) {
                    listener.onFailedToShow(adError.getMessage());
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                if (listener != null) {
                    listener.onShown();
                }
                // Clearing the ad here makes a second show call take the no-ad branch until a new
                // load succeeds.
                interstitialAd = null;
            }
        });
    }
}
