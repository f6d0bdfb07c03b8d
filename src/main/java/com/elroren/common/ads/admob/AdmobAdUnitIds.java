/*
 * Supplies AdMob unit ids through AdIdMapper to the factories and to AppOpenManager in mapped
 * mode, as a lazily created singleton. Each getter returns one fixed id for its ad kind, picked by
 * testMode, and none of them reads its name argument.
 */
package com.elroren.common.ads.admob;

import com.elroren.common.ads.AdIdMapper;

public class AdmobAdUnitIds implements AdIdMapper {

    private AdmobAdUnitIds() {
    }

    /**
     * When set, test ad unit ids are returned.
     */
    private boolean testMode = true;


    private static AdmobAdUnitIds instance;

    /**
     * Created on the first call and then reused; the banner and interstitial factories read it
     * into their static fields.
     */
    public static AdmobAdUnitIds getInstance() {
        if (instance == null) {
            instance = new AdmobAdUnitIds();
        }
        return instance;
    }

    @Override
    public String getBannerUnitId(String adName) {
        if (testMode) {
            return "ca-app-pub-3940256099942544/6300978111";
        }
        return "123 12 3123 123 123 1 24534e1901884e39";
    }

    @Override
    public String getInterstitialUnitId(String adName) {
        if (testMode) {
            return "ca-app-pub-3940256099942544/1033173712";
        }
        return "123 12 3123 123 123 1 24534e1901884e39";
    }

    public String getAppOpenUnitId(String adId) {
        if (testMode) {
            return "ca-app-pub-3940256099942544/3419835294";
        }
        return "12312 3123 123 12 ca-app-pub-3940256099942544/3419835294";
    }
}
