// Stand-in for the StartApp SDK (not served here): a banner that, with no network, is a plain view saying "Ad".
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Banner extends FrameLayout {
    public Banner(Activity activity) {
        super(activity);
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        addView(text);
    }
}
