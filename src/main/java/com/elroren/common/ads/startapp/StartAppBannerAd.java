/*
 * Supplies a StartApp Banner view and reports it as loaded at once, before the view exists or any
 * ad is fetched.
 */
package com.elroren.common.ads.startapp;

import android.app.Activity;
import android.view.View;

import com.startapp.sdk.ads.banner.Banner;
import com.elroren.common.ads.core.BannerAd;
import com.elroren.common.ads.core.BannerAdListener;

public class StartAppBannerAd implements BannerAd {
    private StartAppBannerAd() {

    }

    /**
     * Takes no unit id; each call returns a new wrapper.
     */
    public static StartAppBannerAd create() {
        return new StartAppBannerAd();
    }

    @Override
    public View createView(Activity context, BannerAdListener listener) {
        if (listener != null) {
            listener.onLoaded(this);
        }
        return new Banner(context);
    }
}
