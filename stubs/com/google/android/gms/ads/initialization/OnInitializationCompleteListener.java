// Stand-in for Google Mobile Ads (not served here): told when MobileAds has started.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
