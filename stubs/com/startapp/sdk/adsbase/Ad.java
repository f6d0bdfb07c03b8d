// Stand-in for the StartApp SDK (not served here): an ad and why it failed to load.
package com.startapp.sdk.adsbase;

public class Ad {
    String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
