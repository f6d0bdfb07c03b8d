// Part of the ad stand-ins (no ad network here): what the GMA interstitial and app-open ads share, the content callback and the "Ad" dialog they show.
package stubs.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        // GMA ads also call onAdImpression; this never does.
        AdDialog.show(activity, () -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
        }, () -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
