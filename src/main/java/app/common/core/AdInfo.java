package app.common.core;

import java.util.List;

/**
 * What the ad layer starts with: the analytics key, test mode, the test device ids and the
 * MoPub and StartApp keys (an empty key leaves that network off).
 */
public class AdInfo {
    public final String analyticsKey;
    public final boolean testMode;
    public final List<String> testDeviceIds;
    public final String mopubAdUnitId;
    public final String startAppAppId;

    public AdInfo(String analyticsKey, boolean testMode, List<String> testDeviceIds, String mopubAdUnitId, String startAppAppId) {
        this.analyticsKey = analyticsKey;
        this.testMode = testMode;
        this.testDeviceIds = testDeviceIds;
        this.mopubAdUnitId = mopubAdUnitId;
        this.startAppAppId = startAppAppId;
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public String getMopubKey() {
        return mopubAdUnitId;
    }

    public String getStartAppKey() {
        return startAppAppId;
    }
}
