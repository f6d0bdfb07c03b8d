// Stand-in for Google Mobile Ads (not served here): a banner that, with no network, loads a plain "Ad" view of its size when its unit id is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // With no network request, this posted task shows a centred "Ad" label of the set size in
        // dp, or reports an empty unit id as a failure, where the real SDK fetches and renders an
        // ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError("The ad unit id is empty"));
                }
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Ad");
            text.setGravity(Gravity.CENTER);
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(text, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
