package d.d.a.adshow;

import android.content.Context;

import app.common.core.AdInfo;

public class AdDisplay {

    /**
     * Only forwards to AdShower.startAnalytics with the same arguments.
     */
    public static void startAnalytics(Context context, AdInfo info) {
        AdShower.startAnalytics(context, info);
    }

}
