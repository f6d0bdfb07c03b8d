// Stand-in for the MoPub SDK (not served here): told how a banner load ended.
package com.mopub.mobileads;

public class DefaultBannerAdListener {
    public void onBannerLoaded(MoPubView banner) {
    }

    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
    }
}
