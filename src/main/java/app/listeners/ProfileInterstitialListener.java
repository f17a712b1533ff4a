/*
 * Hands the profile screen to the ad helper as both its no-ad and its ad-closed callback. Either
 * callback ends at the same screen, so the calculator opens whether an interstitial appeared or
 * not.
 */
package app.listeners;

import android.content.Intent;

import com.calvafen.stocktrading.adsSettings.AdsDismissInterface;
import com.calvafen.stocktrading.adsSettings.AdsNotLoaded;
import com.calvafen.stocktrading.paperTUi.PaperTSIPActivity;
import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity;

/**
 * Opens the SIP calculator from the profile once the interstitial is out of the way: when none
 * was shown (adsNotLoaded) or when the shown one was closed (adsDismiss).
 */
public final class ProfileInterstitialListener implements AdsNotLoaded, AdsDismissInterface {
    public final PaperTUserProfileActivity activity;

    public ProfileInterstitialListener(PaperTUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adsNotLoaded() {
        // The profile activity is not finished, so back from the calculator returns to the
        // profile.
        activity.startActivity(new Intent(activity, PaperTSIPActivity.class));
    }

    @Override
    public void adsDismiss() {
        activity.startActivity(new Intent(activity, PaperTSIPActivity.class));
    }
}
