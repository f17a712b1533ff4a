// Stand-in for Facebook Audience Network com.facebook.ads.AudienceNetworkAds (not served here): initialisation
// returns at once.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing, unlike Audience Network's, which initialises the SDK.
     */
    public static void initialize(Context context) {
    }
}
