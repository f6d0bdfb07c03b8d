/*
 * Acts as a lazily created single entry point that hands banner, interstitial and app-open
 * requests to the helpers built in its constructor. The static initialize method is separate from
 * getInstance. It starts the Google Mobile Ads SDK with the configured test devices and prepares
 * AppOpenManager, then starts MoPub and StartApp only when their keys are non-empty. Banner
 * display and interstitial preload or show go to BannerAdLoader and InterstitialPreloader, each of
 * which reads ad settings through its own AdConfigManager.
 */
package com.elroren.common.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.elroren.common.ads.admob.AppOpenManager;

import app.common.core.AdInfo;
import lib.core.util.AdCallback;

public class AdManager {
    /**
     * Created on the first getInstance call; the Context given to any later call is ignored.
     */
    private static AdManager instance;
    private final AdFrequencyCounter frequencyCounter;
    private final BannerAdLoader bannerLoader;
    private final InterstitialPreloader interstitialLoader;
    private final AdDataSource dataSource;
    private final AppOpenManager appOpenManager;

    private AdManager(Context context) {
        this.frequencyCounter = new AdFrequencyCounter(context);
        this.bannerLoader = new BannerAdLoader(context);
        this.interstitialLoader = new InterstitialPreloader(context);
        this.dataSource = new AdDataSource(context);
        this.appOpenManager = AppOpenManager.getInstance();
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    public static void initialize(Application context, AdInfo adInfo) {
        // The initialization result is only logged, and nothing here waits for it.
        MobileAds.initialize(context, initializationStatus -> Log.d("THCommonSDK", "initialize: successful "));
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                        .setTestDeviceIds(adInfo.getTestDeviceIds())
                .build()
        );

        AppOpenManager.init(context);

        // mo pub
        if (adInfo.getMopubKey() != null && !adInfo.getMopubKey().isEmpty()) {
            // The configuration is keyed by the MoPub ad unit id from AdInfo, with log level DEBUG
            // in test mode and INFO otherwise.
            SdkConfiguration.Builder builder = new SdkConfiguration.Builder(adInfo.mopubAdUnitId);
            if (adInfo.testMode) {
                builder.withLogLevel(MoPubLog.LogLevel.DEBUG);
            } else {
                builder.withLogLevel(MoPubLog.LogLevel.INFO);
            }

            SdkConfiguration configuration = builder.build();
            MoPub.initializeSdk(context, configuration, null);
        }

        // start io
        if (adInfo.getStartAppKey() != null && !adInfo.getStartAppKey().isEmpty()) {
            // Consent is recorded as granted at the current time before StartApp is initialized.
            StartAppSDK.setUserConsent(context, "pas", System.currentTimeMillis(), true);
            StartAppSDK.setTestAdsEnabled(adInfo.testMode);
            StartAppSDK.init(context, adInfo.startAppAppId, false);
            // Turns off StartApp's own splash and automatic interstitials, so the SDK itself shows
            // neither.
            StartAppAd.disableSplash();
            StartAppAd.disableAutoInterstitial();
        }
    }

    /**
     * If onFinish is not null, it runs once whether the app-open request succeeds or fails; the
     * loaded ad itself is not passed on.
     */
    public void loadAppOpenAd(String adId, Runnable onFinish) {
        appOpenManager.requestAd(adId, new AdCallback<com.google.android.gms.ads.appopen.AppOpenAd>() {
            @Override
            public void onFailure(Exception exception) {
                if (onFinish != null) {
                    onFinish.run();
                }
            }

            @Override
            public void onSuccess(com.google.android.gms.ads.appopen.AppOpenAd appOpenAd) {
                if (onFinish != null) {
                    onFinish.run();
                }
            }
        });
    }

    public void showBanner(Activity activity, ViewGroup adFrame, String adId) {
        bannerLoader.displayBanner(activity, adFrame, adId);
    }

    /**
     * Each id goes through InterstitialPreloader.preload, which may skip the load according to its
     * per-id request count.
     */
    public void preloadInterstitials(Activity activity, String... adIds) {
        for (String id : adIds) {
            interstitialLoader.preload(activity, id);
        }
    }

    /**
     * Fetches AppOpenManager's instance again rather than using the stored field.
     */
    public void hideAppOpenAd() {
        AppOpenManager.getInstance().hideAd();
    }

    public void showInterstitial(Activity activity, String adId, Runnable onFinish) {
        interstitialLoader.showInterstitial(activity, adId, onFinish);
    }


    public void showAppOpenAd() {
        AppOpenManager.getInstance().showAdIfAllowed();
    }
}
