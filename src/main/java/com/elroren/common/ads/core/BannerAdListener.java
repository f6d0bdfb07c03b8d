/*
 * Receives a banner's load outcome: an error message on failure, or the loaded ad.
 */
package com.elroren.common.ads.core;

public interface BannerAdListener {
    void onFailed(String error);

    void onLoaded(BannerAd ad);
}
