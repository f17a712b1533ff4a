// Stand-in for the StartApp (Start.io) SDK com.startapp.sdk.adsbase.StartAppSDK (not served here): consent calls
// return at once.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }
}
