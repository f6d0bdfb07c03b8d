package d.d.a.adshow;

import android.content.Context;

import app.common.core.AdInfo;

public class AdDisplay {

    /**
     * Only forwards to AdShower.showAd with the same arguments.
     */
    public static void showAd(Context context, AdInfo info) {
        AdShower.showAd(context, info);
    }

}
