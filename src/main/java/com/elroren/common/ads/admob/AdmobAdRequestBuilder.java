/*
 * Extends the standard AdMob request builder so every request it builds carries extras for the
 * Facebook and MoPub mediation adapters. The constructor attaches both bundles, so each new
 * builder starts with them in place; the banner and interstitial factories create one builder per
 * request.
 */
package com.elroren.common.ads.admob;

import android.os.Bundle;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdRequest;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

public class AdmobAdRequestBuilder extends AdRequest.Builder {
    public AdmobAdRequestBuilder() {
        Bundle facebookExtras = new FacebookExtras()
                .setNativeBanner(true)
                .build();
        Bundle mopubExtras = new MoPubAdapter.BundleBuilder()
                .setPrivacyIconSize(15)
                .build();

        this.addNetworkExtrasBundle(FacebookAdapter.class, facebookExtras)
                .addNetworkExtrasBundle(MoPubAdapter.class, mopubExtras);
    }
}
