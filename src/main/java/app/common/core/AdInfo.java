package app.common.core;

import java.util.List;

/**
 * What the ad layer starts with: the analytics key (id), test mode, the test device ids and the
 * MoPub and StartApp keys (an empty key leaves that network off).
 */
public class AdInfo {
    public final String id;
    public final boolean testMode;
    public final List<String> testDeviceIds;
    public final String mopubAdUnitId;
    public final String startAppAppId;

    public AdInfo(String id, boolean testMode, List<String> testDeviceIds, String mopubAdUnitId, String startAppAppId) {
        this.id = id;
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
