// Stand-in for Unity Ads com.unity3d.services.banners.BannerView (not served here): an empty banner
// view whose load requests nothing.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
    }
}
