/*
 * Contract for an ad that builds its own view and reports loading through a listener.
 */
package com.elroren.common.ads.core;

import android.app.Activity;
import android.view.View;

public interface BannerAd {
    View createView(Activity activity, BannerAdListener listener);
}
