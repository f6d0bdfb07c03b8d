// Stand-in for Google Mobile Ads (not served here): with no network, a load with a unit id gives an ad that shows a plain full-screen "Ad" dialog.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import stubs.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                loadCallback.onAdFailedToLoad(new LoadAdError("The ad unit id is empty"));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }
}
