/*
 * Handles the two FNO trade buttons, ll_call and ll_up, which share one flow and differ only in
 * tradeType and the first addTick argument. Each first checks that the trade is affordable. It
 * then records the prediction, raises and saves predictionTotal, and either shows an interstitial
 * ad or goes straight to the trade views, depending on the dashboard ad flag. Clicks from any
 * other view id do nothing.
 */
package app.listeners;

import android.view.View;

import com.calvafen.stocktrading.R;
import com.calvafen.stocktrading.adsSettings.AdsPref;
import com.calvafen.stocktrading.adsSettings.Constant;
import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class TradeButtonClickListener implements View.OnClickListener {
    public final PaperTFNOActivity activity;

    public TradeButtonClickListener(final PaperTFNOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final PaperTFNOActivity instance = this.activity;
        Intrinsics.checkNotNullParameter(instance, "this$0");
        final int viewId = view.getId();
        if (viewId == R.id.ll_call) {
            // Cost is the current price, rounded to two decimals and also cached in balanceText,
            // times the preset in investText; e.g. price 10.50 with investText 100 costs 1050,
            // which is refused when totalAmount is 1000, while a cost equal to totalAmount passes.
            if (Float.parseFloat(instance.balanceText = String.format(Locale.US, "%.2f", instance.currentPrice)) * Integer.parseInt(instance.investText) > instance.totalAmount) {
                instance.showCheckPredictionDialog();
            } else {
                instance.tradeType = 1;
                instance.addTick(0, true);
                // The count is raised before savePredictionTotal runs.
                instance.predictionTotal = instance.predictionTotal + 1;
                instance.savePredictionTotal();
                AdsPref adPrefs = instance.adsPref;
                Intrinsics.checkNotNull(adPrefs);
                // Only an exact match with the ON constant shows the ad; any other value, null
                // included, goes straight to the trade views.
                if (Intrinsics.areEqual(adPrefs.getDashboardAdTypeStatus(), Constant.Companion.getAD_STATUS_ON())) {
                    instance.showInterstitialAd();
                } else {
                    instance.showTradeViews();
                }
            }
        } else if (viewId == R.id.ll_up) {
            if (Float.parseFloat(instance.balanceText = String.format(Locale.US, "%.2f", instance.currentPrice)) * Integer.parseInt(instance.investText) > instance.totalAmount) {
                instance.showCheckPredictionDialog();
            } else {
                instance.tradeType = 2;
                instance.addTick(1, true);
                instance.predictionTotal = instance.predictionTotal + 1;
                instance.savePredictionTotal();
                AdsPref adPrefs = instance.adsPref;
                Intrinsics.checkNotNull(adPrefs);
                if (Intrinsics.areEqual(adPrefs.getDashboardAdTypeStatus(), Constant.Companion.getAD_STATUS_ON())) {
                    instance.showInterstitialAd();
                } else {
                    instance.showTradeViews();
                }
            }
        }
    }
}
