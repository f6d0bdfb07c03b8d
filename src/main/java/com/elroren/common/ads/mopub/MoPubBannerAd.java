/*
 * Wraps a MoPub banner unit as a BannerAd. create picks the unit: in the app's test mode it swaps
 * in the mapper's banner unit, and otherwise it keeps the given id. createView then builds a
 * MoPubView at the 50-high size and forwards load success and failure to the caller's listener. It
 * starts loading and returns the view at once, before any result arrives.
 */
package com.elroren.common.ads.mopub;

import android.app.Activity;
import android.view.View;

import com.mopub.mobileads.DefaultBannerAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.elroren.common.ads.AdIdMapper;
import com.elroren.common.ads.core.BannerAd;
import com.elroren.common.ads.core.BannerAdListener;

import app.common.core.AppRater;

public class MoPubBannerAd implements BannerAd {

    /**
     * Shared singleton mapper, used only by create in test mode.
     */
    public static final AdIdMapper adUnitIds = MoPubAdUnitIds.getInstance();

    public final String adUnitId;
    public MoPubBannerAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MoPubBannerAd create(String adUnitId) {
        if (AppRater.instance.isTestMode()) {
            return new MoPubBannerAd(adUnitIds.getBannerUnitId(adUnitId));
        }
        return new MoPubBannerAd(adUnitId);

    }

    @Override
    public View createView(Activity context, final BannerAdListener listener) {
        // A null unit gives no view and no listener call, so callers must handle a null return.
        if (adUnitId == null)
            return null;
        MoPubView bannerAd = new MoPubView(context);
        bannerAd.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        bannerAd.setAdUnitId(adUnitId);
        bannerAd.setBannerAdListener(new DefaultBannerAdListener() {
            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                super.onBannerFailed(banner, errorCode);
                if (listener != null) {
                    // Failures reach the listener as the error code's enum constant name, as a
                    // plain string.
                    listener.onFailed(errorCode.name());
                }
            }

            @Override
            public void onBannerLoaded(MoPubView banner) {
                super.onBannerLoaded(banner);
                if (listener != null) {
                    // Passes this wrapper, not the MoPubView, to the listener.
                    listener.onLoaded(MoPubBannerAd.this);
                }
            }
        });
        bannerAd.loadAd(MoPubView.MoPubAdSize.HEIGHT_50);
        return bannerAd;
    }
}
