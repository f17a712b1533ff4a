/*
 * Each click asks the activity's ad network to show an interstitial for the post-list placement.
 * The interval comes from the ad preferences and a ProfileInterstitialListener receives the
 * callbacks. Both adNetwork and adsPref must be set on the activity before any click.
 */
package app.listeners;

import android.view.View;

import com.calvafen.stocktrading.adsSettings.AdNetwork;
import com.calvafen.stocktrading.adsSettings.AdsPref;
import com.calvafen.stocktrading.adsSettings.Constant;
import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity;

public final class ShowInterstitialClickListener implements View.OnClickListener {
    public final PaperTUserProfileActivity activity;

    public ShowInterstitialClickListener(PaperTUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaperTUserProfileActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        AdNetwork adNetwork = activity.adNetwork;
        // A null ad network throws NullPointerException here, so no ad request is made.
        kotlin.jvm.internal.Intrinsics.checkNotNull(adNetwork);
        int adPlacement = Constant.Companion.getINTERSTITIAL_POST_LIST();
        AdsPref adsPref = activity.adsPref;
        kotlin.jvm.internal.Intrinsics.checkNotNull(adsPref);
        // The interval is read again on every click, so a change to the stored preference applies
        // to the next click.
        int adInterval = adsPref.getInterstitialAdInterval();
        adNetwork.showInterstitialAdNetwork(adPlacement, adInterval, new ProfileInterstitialListener(activity));
    }
}
