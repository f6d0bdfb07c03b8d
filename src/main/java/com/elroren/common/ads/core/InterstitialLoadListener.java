/*
 * Receives an interstitial's load outcome: the loaded ad, or an error message.
 */
package com.elroren.common.ads.core;

public interface InterstitialLoadListener {
    void onLoaded(InterstitialAd ad);

    void onFailed(String error);
}
