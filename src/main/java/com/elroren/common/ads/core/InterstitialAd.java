/*
 * Contract for a full-screen ad that is loaded first and then shown on an activity; load returns
 * the ad itself.
 */
package com.elroren.common.ads.core;

import android.app.Activity;

public interface InterstitialAd {
    InterstitialAd load(Activity activity, InterstitialLoadListener listener);

    void show(Activity activity, InterstitialShowListener showListener);
}
