// Stand-in for the StartApp SDK (not served here): with no network, a load after init with an app id succeeds; shown, the ad is a plain full-screen "Ad" dialog.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

import stubs.ads.AdDialog;

public class StartAppAd extends Ad {
    private final Context context;
    private boolean loaded;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdPreferences adPreferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(StartAppSDK.appId)) {
                errorMessage = "StartAppSDK is not initialized with an app id";
                listener.onFailedToReceiveAd(this);
                return;
            }
            loaded = true;
            listener.onReceiveAd(this);
        });
    }

    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdDialog.show(context, null, null);
    }
}
