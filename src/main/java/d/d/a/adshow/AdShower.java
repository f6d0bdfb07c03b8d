/*
 * Starts Flurry analytics using the key carried in AdInfo.
 */
package d.d.a.adshow;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;

import app.common.core.AdInfo;

public class AdShower {

    public static void startAnalytics(Context context, AdInfo info) {
        // Crash capture, background-session metrics and all performance metrics are on; logging
        // stays off even though a verbose level is set.
        new FlurryAgent.Builder().withLogEnabled(false).withCaptureUncaughtExceptions(true).withIncludeBackgroundSessionsInMetrics(true).withLogLevel(Log.VERBOSE).withPerformanceMetrics(FlurryPerformance.ALL).build(context, info.analyticsKey);
    }
}
