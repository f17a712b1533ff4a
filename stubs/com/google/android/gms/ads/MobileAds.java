// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.MobileAds (not served here): initialisation
// returns at once and reports an empty adapter map to the listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    /**
     * Calls back at once with no adapters; AdMob's initialises adapters asynchronously.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Map<String, AdapterStatus> adapters = Collections.emptyMap();
        listener.onInitializationComplete(() -> adapters);
    }
}
