// Stand-in for Facebook Audience Network com.facebook.ads.AdView (not served here): an empty banner view whose load
// requests nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Requests nothing, unlike Audience Network's loadAd, which fetches a banner.
     */
    public void loadAd() {
    }
}
