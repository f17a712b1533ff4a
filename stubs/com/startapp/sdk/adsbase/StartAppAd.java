// Stand-in for the StartApp (Start.io) SDK com.startapp.sdk.adsbase.StartAppAd (not served here): the static switches
// return at once, a load reports failure to the listener, and a show reports "not displayed".
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public static void disableAutoInterstitial() {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        // Called before loadAd returns, whereas the SDK reports later, after its network request.
        listener.onFailedToReceiveAd(this);
    }

    public boolean showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
        return false;
    }
}
