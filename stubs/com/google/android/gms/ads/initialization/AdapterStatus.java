// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.initialization.AdapterStatus (not served here).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
