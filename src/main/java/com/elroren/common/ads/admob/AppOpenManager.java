/*
 * Loads, caches and shows AdMob app-open ads for the whole process. init creates the singleton,
 * which listens to activity lifecycle events to remember the current activity.
 * registerLifecycleObserver adds it to the process lifecycle, so each ON_START calls
 * showAdIfAllowed. requestAd resolves an ad name to a unit id from the stored ad configuration and
 * loads an ad, which then counts as available for four hours. A show is posted 300 ms later on the
 * main thread, and dismissing the ad clears it and loads the next one with the last unit id.
 */
package com.elroren.common.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.elroren.common.ads.AdNetwork;
import com.elroren.common.data.AdConfigManager;
import com.elroren.common.data.AdManagement;
import com.elroren.common.data.AdUnitCollection;
import com.elroren.common.data.AdUnitItem;

import lib.core.util.AdCallback;
import app.common.core.AppRater;

import java.util.Date;
import java.util.Map;

@SuppressWarnings("FieldCanBeLocal")
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private AppOpenAd appOpenAd = null;
    /**
     * Last unit id passed to fetchAd; reloadAd reuses it, and it stays null until a requestAd call
     * finds an id.
     */
    private String adUnitId;
    /**
     * Set on start, resume and save-state and cleared on destroy; showAd passes whatever it holds
     * when the delayed post runs.
     */
    private Activity currentActivity;
    private static AppOpenManager instance;

    private final Application application;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Static, so it is shared across instances; it is set when an ad appears full screen and
     * cleared only on dismissal.
     */
    private static boolean showingAd = false;
    /**
     * Epoch milliseconds of the last successful load; it is zero until the first load succeeds.
     */
    private long loadTime = 0;

    /**
     * Constructor.
     */
    private AppOpenManager(Application application) {
        this.application = application;
        // Registering here starts currentActivity tracking as soon as init runs, separately from
        // the process lifecycle observer.
        this.application.registerActivityLifecycleCallbacks(this);
    }

    private void reloadAd() {
        fetchAd(adUnitId, null);
    }

    /**
     * Utility method to check if ad was loaded within the last n hours.
     */
    private boolean isLoadedWithin(long numHours) {
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is under 4 × 3,600,000 =
        // 14,400,000, so it still counts; at 5 hours it does not.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    private void fetchAd(String adUnitId, AdCallback<AppOpenAd> callback) {
        Log.d("AppOpenManager", "fetchAd ");
        // Stored before the availability check, so even a call served from the cache changes the
        // id that later reloads use.
        this.adUnitId = adUnitId;

        // A cached, still-fresh ad is handed back at once without a new request, whatever unit id
        // was passed.
        if (isAdAvailable()) {
            if (callback != null) {
                callback.onSuccess(appOpenAd);
            }
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The caller is told before the ad and its load time are stored, so inside
                        // that callback isAdAvailable still reflects the previous state.
                        if (callback != null) {
                            callback.onSuccess(ad);
                        }
                        // Called when an app open ad has loaded.
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                        Log.d("AppOpenManager", "onAdLoaded ");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.
                        Log.d("AppOpenManager", "Load ad error " + loadAdError.getMessage());
                        if (callback != null) {
                            // The caller gets the failure wrapped in a NullPointerException whose
                            // message carries the ad error text; any cached ad is left as it was.
                            callback.onFailure(new NullPointerException("Load ad error " + loadAdError.getMessage()));
                        }
                    }
                };

        AdRequest request = createAdRequest();
        AppOpenAd.load(application, adUnitId, request, 1, loadCallback);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Returns the unit of the first enabled AdMob entry under adName in the stored ad management
     * config. It returns null when management is missing or disabled, when the name is absent or
     * when no such entry exists. In mapped mode a match only acts as a gate, and the mapper's
     * app-open id is returned instead.
     */
    private String getAdUnitId(String adName) {
        AdManagement management = new AdConfigManager(application).getAdManagement();

        if (management != null && management.isEnable()) {
            Map<String, AdUnitCollection> collectionMap = management.getAdUnitResponse();
            if (collectionMap != null && collectionMap.containsKey(adName)) {
                AdUnitCollection collection = collectionMap.get(adName);
                if (collection != null && collection.getUnits() != null) {
                    for (AdUnitItem unit : collection.getUnits()) {
                        if (unit.getAdNetwork().equals(AdNetwork.ADMOB.getNetworkName()) && unit.isEnable()) {
                            if (AppRater.adMode.isMapped()) {
                                return AdmobAdUnitIds.getInstance().getAppOpenUnitId(adName);
                            }
                            return unit.getAdUnit();
                        }
                    }
                }
            }
        }

        return null;

    }

    @SuppressWarnings("unused")
    public static AppOpenManager getInstance() {
        // Throws until init has run at least once.
        if (instance == null) {
            throw new RuntimeException("AppOpenManager was not be initial");
        }
        return instance;
    }

    @SuppressWarnings("unused")
    public static void init(Application application) {
        // Each call creates a new manager that registers its own activity callbacks with the
        // application; the static field keeps only the last one.
        instance = new AppOpenManager(application);
    }

    @SuppressWarnings("unused")
    public void registerLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @SuppressWarnings("unused")
    public void unregisterLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    public boolean isAdAvailable() {
        // A stale ad is not cleared here; it is only reported as unavailable.
        return appOpenAd != null && isLoadedWithin(4);
    }

    public void requestAd(String adName, AdCallback<AppOpenAd> callback) {
        String adId = getAdUnitId(adName);
        // A name with no enabled AdMob unit fails at once with a NullPointerException and loads
        // nothing.
        if (adId == null) {
            if (callback != null) {
                callback.onFailure(new NullPointerException("Ad open does not config"));
            }
            return;
        }
        fetchAd(adId, callback);

    }


    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAllowed() {

        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!showingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            Log.d("AppOpenManager", "onAdDismissedFullScreenContent ");
                            appOpenAd = null;
                            showingAd = false;

                            // fetch new ad
                            reloadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            // A failed show leaves the ad cached and showingAd unchanged, so the
                            // next ON_START tries the same ad again while it is under four hours
                            // old.
                            Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent " + adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            showingAd = true;
                            Log.d("AppOpenManager", "onAdShowedFullScreenContent ");
                            // Called when fullscreen content is shown.
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            // The show runs 300 ms later on the main thread. It uses whatever appOpenAd and
            // currentActivity hold at that moment. A show still waiting is replaced, so one ad
            // shows once.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::showAd, 300);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // A reload is attempted only if an earlier requestAd stored a unit id; fetchAd returns
            // early if a fresh ad is still cached.
            if (adUnitId != null) {
                reloadAd();
            }
        }
    }

    /**
     * Drops a show that is still waiting out its 300 ms delay.
     */
    public void hideAd() {
        handler.removeCallbacksAndMessages(null);
    }

    private void showAd() {
        appOpenAd.show(currentActivity);
    }

///////////////////////////////////////////////////////////////////////////
// Lifecycle callbacks
///////////////////////////////////////////////////////////////////////////

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs on every process start, so returning to the app from the background tries to show
        // the cached ad.
        showAdIfAllowed();
        Log.d("AppOpenManager", "onStart");
    }


///////////////////////////////////////////////////////////////////////////
// ActivityLifecycleCallback methods.
///////////////////////////////////////////////////////////////////////////

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whichever activity is destroyed; the next start or resume sets it again.
        currentActivity = null;
    }
}
