// Stand-in for the MoPub SDK (not served here): its log levels.
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel {
        DEBUG, INFO
    }
}
