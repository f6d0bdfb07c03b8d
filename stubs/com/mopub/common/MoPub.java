// Stand-in for the MoPub SDK (not served here): starts at once with no network.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, SdkInitializationListener sdkInitializationListener) {
        if (sdkInitializationListener != null) {
            new Handler(Looper.getMainLooper()).post(sdkInitializationListener::onInitializationFinished);
        }
    }
}
