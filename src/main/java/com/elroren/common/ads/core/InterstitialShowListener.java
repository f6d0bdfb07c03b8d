/*
 * Receives show-time events for an interstitial: failure to show, shown and dismissed.
 */
package com.elroren.common.ads.core;

public interface InterstitialShowListener {
    void onFailedToShow(String error);

    void onShown();

    void onDismissed();
}
