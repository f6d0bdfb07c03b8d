package com.elroren.common.ads;

/**
 * Maps an ad name to the unit id of its banner or its interstitial.
 */
public interface AdIdMapper {
    String getBannerUnitId(String adName);

    String getInterstitialUnitId(String adName);
}
