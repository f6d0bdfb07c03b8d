package d.d.a.adshow;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.flurry.android.g_2;

import app.common.core.AdInfo;

public class AdShower {

    public static void showAd(Context context, AdInfo info) {
        String adId = info.id;
        // The ad id from the info is passed as the key to build.
        new FlurryAgent.Builder().c(false).b(true).d(true).e(2).f(g_2.d).build(context, adId);
    }
}
