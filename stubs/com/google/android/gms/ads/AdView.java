// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.AdView (not served here): an empty banner view
// whose load requests nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Ignores the request and loads nothing, unlike AdMob's, which fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
