/*
 * Loads and shows a StartApp interstitial through the app's interface. load creates a fresh
 * StartAppAd, requests an ad with test mode following the app's setting, and forwards receipt or
 * failure to the listener. show tells the callback the ad was dismissed before it asks StartApp to
 * show the ad.
 */
package com.elroren.common.ads.startapp;

import android.app.Activity;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;
import com.elroren.common.ads.core.InterstitialAd;
import com.elroren.common.ads.core.InterstitialLoadListener;
import com.elroren.common.ads.core.InterstitialShowListener;

import app.common.core.AppRater;

public class StartAppInterstitialAd implements InterstitialAd {
  private StartAppAd startAppAd;

  private StartAppInterstitialAd() {
  }

  public static StartAppInterstitialAd create() {
    return new StartAppInterstitialAd();
  }

  @Override
  public InterstitialAd load(Activity activity, final InterstitialLoadListener listener) {
    // Replaced on each load; show uses the one created last, so load must run before show.
    startAppAd = new StartAppAd(activity);
    // Test ads only in the app's test mode, as for the other networks.
    startAppAd.loadAd(new AdPreferences().setTestMode(AppRater.instance.isTestMode()), new AdEventListener() {
      @Override
      public void onReceiveAd(Ad ad) {
        if (listener != null) {
          listener.onLoaded(StartAppInterstitialAd.this);
        }
      }

      @Override
      public void onFailedToReceiveAd(Ad ad) {
        if (listener != null) {
          // Failure passes the SDK's error message text to the listener.
          listener.onFailed(ad.getErrorMessage());
        }
      }
    });
    return this;
  }

  @Override
  public void show(Activity activity, final InterstitialShowListener callback) {
    if (callback != null) {
      callback.onDismissed();
    }
    startAppAd.showAd();
  }
}
