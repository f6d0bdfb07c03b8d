// Stand-in for the MoPub mediation adapter of Google Mobile Ads (not served here): names the network and builds its extras.
package com.mopub.mobileads.dfp.adapters;

import android.os.Bundle;

public class MoPubAdapter {
    public static final class BundleBuilder {
        private int privacyIconSize;

        public BundleBuilder setPrivacyIconSize(int privacyIconSize) {
            this.privacyIconSize = privacyIconSize;
            return this;
        }

        public Bundle build() {
            Bundle extras = new Bundle();
            extras.putInt("privacy_icon_size_dp", privacyIconSize);
            return extras;
        }
    }
}
