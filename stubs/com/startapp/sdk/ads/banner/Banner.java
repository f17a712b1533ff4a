// Stand-in for the StartApp (Start.io) SDK com.startapp.sdk.ads.banner.Banner (not served here): an empty banner view.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.RelativeLayout;

public class Banner extends RelativeLayout {
    public Banner(Activity activity) {
        super(activity);
    }
}
