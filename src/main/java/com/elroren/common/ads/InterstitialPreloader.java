/*
 * Preloads interstitials per ad id and shows them with a minimum time between displays. preload
 * reads the unit collection from AdConfigManager and asks shouldLoad whether this request is due.
 * loadFirstEnabled then tries the units in order, and onAdLoaded keeps the first ad that loads
 * under the ad id. showInterstitial shows a kept ad only if enough time has passed since the last
 * show, and otherwise runs onFinish straight away. Once an ad is shown, it is dropped, the time is
 * recorded and preload runs again for the same id.
 */
package com.elroren.common.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.elroren.common.ads.admob.AdMobInterstitialFactory;
import com.elroren.common.ads.core.InterstitialAd;
import com.elroren.common.ads.core.InterstitialLoadListener;
import com.elroren.common.ads.core.InterstitialShowListener;
import com.elroren.common.ads.mopub.MoPubInterstitialAd;
import com.elroren.common.ads.startapp.StartAppInterstitialAd;
import com.elroren.common.data.AdConfigManager;
import com.elroren.common.data.AdManagement;
import com.elroren.common.data.AdUnitCollection;
import com.elroren.common.data.AdUnitItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterstitialPreloader {
    private final AdConfigManager dataManager;
    /**
     * Number of preload requests per ad id that reached shouldLoad.
     */
    private final Map<String, Integer> counts;
    /**
     * Holds at most one ready ad per ad id; a newer load replaces the older one.
     */
    private final Map<String, InterstitialAd> loadedAds;
    /**
     * One timestamp is shared by all ad ids, so showing any interstitial delays every other id
     * too; starting at 0 lets the first show pass.
     */
    private long lastShownTime = 0;

    public InterstitialPreloader(Context context) {
        counts = new HashMap<>();
        loadedAds = new HashMap<>();
        dataManager = new AdConfigManager(context);
    }

    /**
     * Null for a null item or an unrecognized network; StartApp interstitials take no unit id.
     */
    private InterstitialAd createInterstitial(AdUnitItem item) {
        if (item == null) {
            return null;
        }

        AdNetwork network = AdNetwork.fromName(item.getAdNetwork());
        if (network == AdNetwork.ADMOB) {
            return AdMobInterstitialFactory.create(item.getAdUnit());
        }
        if (network == AdNetwork.MOPUB) {
            return MoPubInterstitialAd.create(item.getAdUnit());
        }
        if (network == AdNetwork.STARTIO) {
            return StartAppInterstitialAd.create();
        }
        return null;
    }

    /**
     * Null when ads are disabled, the id is null or empty, or the map has no non-null collection
     * for it.
     */
    private AdUnitCollection findUnitCollection(AdManagement adManagement, String adId) {
        if (!adManagement.isEnable()) {
            return null;
        }

        if (adId == null || adId.isEmpty()) {
            return null;
        }

        Map<String, AdUnitCollection> adUnitsMap = adManagement.getAdUnitResponse();
        if (adUnitsMap == null || !adUnitsMap.containsKey(adId)) {
            return null;
        }

        AdUnitCollection unitCollection = adUnitsMap.get(adId);
        if (unitCollection == null) {
            return null;
        }

        return unitCollection;
    }

    private AdUnitItem firstEnabledItem(List<AdUnitItem> units) {
        if (units == null || units.isEmpty()) return null;
        for (AdUnitItem item : units) {
            if (item.isEnable()) {
                return item;
            }
        }
        return null;
    }

    private void onAdLoaded(String adUnitKey, InterstitialAd ad) {
        Log.d("THPreloadInterstitial", "on Ad loaded" + adUnitKey);
        loadedAds.put(adUnitKey, ad);
    }

    /**
     * Tries units in order, removing each one that fails to load or names an unknown network;
     * stops silently when none is left, so the callback may never fire.
     */
    private void loadFirstEnabled(Activity activity, List<AdUnitItem> units, InterstitialCallback callback) {
        Log.d("THPreloadInterstitial", "loadFirstEnabled: " + units);
        AdUnitItem item = firstEnabledItem(units);
        if (item == null) return;

        InterstitialAd interstitialAd = createInterstitial(item);
        if (interstitialAd == null) {
            units.remove(item);
            loadFirstEnabled(activity, units, callback);
            return;
        }
        // On load only the callback runs, so the ad is kept under the ad id rather than the unit.
        // On failure the unit leaves the list and the next enabled unit is tried.
        interstitialAd.load(activity, new InterstitialLoadListener() {
            @Override
            public void onLoaded(InterstitialAd interstitialAd) {
                Log.d("THPreloadInterstitial", "onAdLoaded: " + item.getAdNetwork());
                callback.onLoaded(interstitialAd);
            }

            @Override
            public void onFailed(String s) {
                Log.d("THPreloadInterstitial", "onAdFailedToLoad: " + item.getAdNetwork() + " " + s);
                units.remove(item);
                loadFirstEnabled(activity, units, callback);
            }
        });
    }

    // Counts requests per ad id; loads on the first-th request, then every next-th one.
    private boolean shouldLoad(String adId, AdUnitCollection collection) {
        // Example with first 2 and next 4: requests 1 and 3 return false and request 2 returns
        // true. Request 4 returns true and resets the count to 2, so later loads fall on every
        // second request.
        Integer count = counts.get(adId);
        if (count == null) {
            count = 0;
        }
        count = count + 1;
        counts.put(adId, count);
        if (count.intValue() == collection.getFirst()) {
            return true;
        } else if (count >= collection.getNext()) {
            counts.put(adId, collection.getFirst());
            return true;
        }

        return false;
    }

    public void preload(Activity activity, String adId) {
        Log.d("THPreloadInterstitial", "load ads: " + adId);
        AdManagement adManagement = dataManager.getAdManagement();
        if (adManagement == null || !adManagement.isEnable()) {
            return;
        }

        AdUnitCollection collection = findUnitCollection(adManagement, adId);
        if (collection == null) {
            return;
        }

        List<AdUnitItem> units = collection.getUnits();
        if (units == null || units.isEmpty()) return;
        // The count rises only for requests that pass the checks above, including the preload made
        // after each shown ad.
        if (!shouldLoad(adId, collection)) return;

        loadFirstEnabled(activity, units, loadedAd -> onAdLoaded(adId, loadedAd));
    }

    public void showInterstitial(Activity activity, String adId, Runnable onFinish) {
        if (!loadedAds.containsKey(adId)) {
            onFinish.run();
            return;
        }

        InterstitialAd ad = loadedAds.get(adId);
        if (ad == null) {
            onFinish.run();
            return;
        }

        AdManagement adManagement = dataManager.getAdManagement();
        // The default gap is 30 seconds; the configured interval is in seconds, so 45 becomes
        // 45000 ms.
        long interval = 30 * 1000;
        if (adManagement != null
                && adManagement.getAdConfig() != null) {
            interval = adManagement.getAdConfig().getAdInterval() * 1000L;
        }

        long now = System.currentTimeMillis();
        if (now - lastShownTime < interval) {
            onFinish.run();
            return;
        }

        // onFinish runs when the show fails or the ad is dismissed, but not when it is shown, so
        // callers resume after the ad closes; an ad that fails to show stays stored.
        ad.show(activity, new InterstitialShowListener() {
            @Override
            public void onFailedToShow(String s) {
                onFinish.run();
            }

            @Override
            public void onShown() {
                // The next ad is requested as soon as this one appears, subject to shouldLoad's
                // count.
                loadedAds.remove(adId);
                lastShownTime = System.currentTimeMillis();
                preload(activity, adId);
            }

            @Override
            public void onDismissed() {
                onFinish.run();
            }
        });

    }

    /**
     * Receives the ad that loadFirstEnabled managed to load, and is not called when every unit
     * fails.
     */
    interface InterstitialCallback {
        void onLoaded(InterstitialAd ad);
    }
}
