/*
 * Builds AdMob banner views behind the shared BannerAd interface. Each factory holds one size and
 * one unit id. create fixes the size at the standard banner and resolves the id. createView then
 * builds the view, wires the optional listener and starts loading at once, returning the view
 * before any result arrives.
 */
package com.elroren.common.ads.admob;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.elroren.common.ads.AdIdMapper;
import com.elroren.common.ads.core.BannerAd;
import com.elroren.common.ads.core.BannerAdListener;

import app.common.core.AppRater;

public class AdMobBannerFactory implements BannerAd {
    public final AdSize adSize;
    public final String adUnitId;

    public AdMobBannerFactory(AdSize adSize, String adUnitId) {
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    public static final AdIdMapper unitIdProvider = AdmobAdUnitIds.getInstance();

    /**
     * In mapped mode adName is a key looked up through the shared id mapper; otherwise adName is
     * used as the unit id itself.
     */
    public static AdMobBannerFactory create(String adName) {
        if (AppRater.adMode.isMapped()) {
            return new AdMobBannerFactory(AdSize.BANNER, unitIdProvider.getBannerUnitId(adName));
        }
        return new AdMobBannerFactory(AdSize.BANNER, adName);
    }

    @Override
    public View createView(Activity activity, BannerAdListener listener) {
        // A null id yields no view, and the listener is never called.
        if (adUnitId == null) {
            return null;
        }

        BaseAdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        if (listener != null) {
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    listener.onFailed(adError.getMessage());
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Reports this factory rather than the AdView it created.
                    listener.onLoaded(AdMobBannerFactory.this);
                }
            });
        }

        // Each view gets a fresh request carrying the mediation extras from AdmobAdRequestBuilder.
        AdRequest adRequest = new AdmobAdRequestBuilder().build();
        adView.loadAd(adRequest);
        return adView;
    }
}
