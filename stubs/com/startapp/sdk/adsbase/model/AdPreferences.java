// Stand-in for the StartApp SDK (not served here): the preferences of an ad load (test mode has no effect without network).
package com.startapp.sdk.adsbase.model;

public class AdPreferences {
    public AdPreferences setTestMode(boolean testMode) {
        return this;
    }
}
