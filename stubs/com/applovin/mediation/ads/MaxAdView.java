// Stand-in for the AppLovin SDK com.applovin.mediation.ads.MaxAdView (not served here): an empty banner
// view whose load requests nothing.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    /**
     * Requests nothing, unlike AppLovin's loadAd, which fetches a banner.
     */
    public void loadAd() {
    }
}
