package d.d.a.adshow;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;

import app.common.core.AdInfo;

public class AdShower {

    public static void showAd(Context context, AdInfo info) {
        String adId = info.id;
        // The ad id from the info is passed as the key to build.
        new FlurryAgent.Builder().withLogEnabled(false).withCaptureUncaughtExceptions(true).withIncludeBackgroundSessionsInMetrics(true).withLogLevel(2).withPerformanceMetrics(FlurryPerformance.ALL).build(context, adId);
    }
}
