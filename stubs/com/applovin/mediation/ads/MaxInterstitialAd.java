// Stand-in for the AppLovin SDK com.applovin.mediation.ads.MaxInterstitialAd (not served here): a load
// reports "no fill" to the listener, so the ad is never ready.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails at once with no fill and never calls onAdLoaded; AppLovin's loads asynchronously and
     * reports later.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, () -> "No fill: ads are not served by the stand-in");
        }
    }

    public void showAd() {
    }
}
