// Stand-in for the MoPub SDK (not served here): a banner that, with no network, loads a plain "Ad" view of its height when its unit id is set.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MoPubView extends FrameLayout {
    private MoPubAdSize adSize;
    private String adUnitId;
    private DefaultBannerAdListener bannerAdListener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(DefaultBannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    public void loadAd(MoPubAdSize adSize) {
        setAdSize(adSize);
        // With no network, this posted task fills the width with an "Ad" label of the size's
        // height in dp, where the real SDK fetches and renders a banner.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                bannerAdListener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Ad");
            text.setGravity(Gravity.CENTER);
            removeAllViews();
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (this.adSize.height * getResources().getDisplayMetrics().density)));
            bannerAdListener.onBannerLoaded(this);
        });
    }

    public enum MoPubAdSize {
        HEIGHT_50(50);

        final int height;

        MoPubAdSize(int height) {
            this.height = height;
        }
    }
}
