/*
 * Fills a container view with a banner for an ad id, working through a fallback list of units read
 * from AdConfigManager. displayBanner hides the container when ads are disabled, the id has no
 * collection, or the collection has no units. Otherwise it shows the container, and showUnits
 * tries the units in list order. Each unit's network name picks the BannerAd implementation. A
 * unit that fails or names an unknown network is removed from the list returned by the collection
 * before the next one is tried.
 */
package com.elroren.common.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elroren.common.ads.admob.AdMobBannerFactory;
import com.elroren.common.ads.core.BannerAd;
import com.elroren.common.ads.core.BannerAdListener;
import com.elroren.common.ads.mopub.MoPubBannerAd;
import com.elroren.common.ads.startapp.StartAppBannerAd;
import com.elroren.common.data.AdConfigManager;
import com.elroren.common.data.AdManagement;
import com.elroren.common.data.AdUnitCollection;
import com.elroren.common.data.AdUnitItem;

import java.util.List;
import java.util.Map;

public class BannerAdLoader {
    private final AdConfigManager dataManager;

    public BannerAdLoader(Context context) {
        dataManager = new AdConfigManager(context);
    }

    /**
     * Returns null for a null item or an unrecognized network; StartApp banners take no unit id.
     */
    private BannerAd createBannerAd(AdUnitItem item) {
        if (item == null) {
            return null;
        }

        AdNetwork network = AdNetwork.fromName(item.getAdNetwork());
        if (network == AdNetwork.ADMOB) {
            return AdMobBannerFactory.create(item.getAdUnit());
        }
        if (network == AdNetwork.MOPUB) {
            return MoPubBannerAd.create(item.getAdUnit());
        }
        if (network == AdNetwork.STARTIO) {
            return StartAppBannerAd.create();
        }
        return null;
    }

    /**
     * Returns null when ads are disabled, the id is null or empty, or the map has no non-null
     * entry for it.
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

    /**
     * Disabled units are skipped, not removed, so they stay in the list across retries.
     */
    private AdUnitItem firstEnabledItem(List<AdUnitItem> units) {
        if (units == null || units.isEmpty()) return null;
        for (AdUnitItem item : units) {
            if (item.isEnable()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Each failure or unknown network replaces the container's view with the next unit's and
     * recurses with one unit fewer, so recursion ends when no enabled unit remains.
     */
    private void showUnits(Activity activity, List<AdUnitItem> units, ViewGroup viewContainer) {
        AdUnitItem unit = firstEnabledItem(units);
        if (unit == null) return;

        // Example: with units [A disabled, B admob, C startio], B is tried first; if B fails, it
        // is dropped and C is tried, and A is never used.
        BannerAd bannerAd = createBannerAd(unit);
        if (bannerAd == null) {
            units.remove(unit);
            showUnits(activity, units, viewContainer);
            return;
        }

        viewContainer.addView(bannerAd.createView(activity, new BannerAdListener() {
            @Override
            public void onFailed(String message) {
                // fall back to the next enabled unit
                viewContainer.removeAllViews();
                // Removing the failed unit is what moves firstEnabledItem on, and the old view is
                // cleared first so the container holds only one banner view.
                units.remove(unit);
                showUnits(activity, units, viewContainer);
            }

            @Override
            public void onLoaded(BannerAd ad) {
            }
        }));
    }

    public void displayBanner(Activity activity, ViewGroup viewContainer, String adId) {
        AdManagement adManagement = dataManager.getAdManagement();
        if (adManagement == null || !adManagement.isEnable()) {
            viewContainer.setVisibility(View.GONE);
            return;
        }

        AdUnitCollection unitCollection = findUnitCollection(adManagement, adId);
        if (unitCollection == null) {
            viewContainer.setVisibility(View.GONE);
            return;
        }

        List<AdUnitItem> units = unitCollection.getUnits();
        if (units == null || units.isEmpty()) {
            viewContainer.setVisibility(View.GONE);
            return;
        }

        // If every unit later fails, the container stays visible but holds no view.
        viewContainer.setVisibility(View.VISIBLE);
        showUnits(activity, units, viewContainer);
    }
}
