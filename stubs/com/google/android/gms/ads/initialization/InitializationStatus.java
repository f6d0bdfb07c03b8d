// Stand-in for Google Mobile Ads (not served here): the start result (no adapters to report on).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
