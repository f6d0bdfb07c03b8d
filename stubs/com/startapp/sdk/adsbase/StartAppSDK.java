// Stand-in for the StartApp SDK (not served here): keeps the app id its ads load with; consent and test ads have no effect without network.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    static String appId;

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }

    public static void setTestAdsEnabled(boolean enabled) {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
    }
}
