package com.elroren.common.ads.mopub;

import com.elroren.common.ads.AdIdMapper;

/**
 * Lazily created singleton that maps ad names to MoPub unit ids, returning fixed test units while
 * testMode is true and fixed production strings otherwise.
 */
public class MoPubAdUnitIds implements AdIdMapper{
    private static MoPubAdUnitIds instance;
    /**
     * Starts true and has no setter, so both getters return their test units.
     */
    private boolean testMode = true;

    private MoPubAdUnitIds(){}

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static MoPubAdUnitIds getInstance() {
        if (instance == null) {
            instance = new MoPubAdUnitIds();
        }
        return instance;
    }

    @Override
    public String getBannerUnitId(String adName) {
        // The requested name is ignored; every banner maps to the same unit.
        if (testMode) return "b195f8dd8ded45fe847ad89ed1d016da";
        return "123 12 3123 123 123 1 24534e1901884e39";
    }

    @Override
    public String getInterstitialUnitId(String adName) {
        // As with banners, adName is not consulted.
        if (testMode) return "24534e1901884e398f1253216226017e";
        return "123 12 3123 123 123 1 24534e1901884e39";
    }
}
