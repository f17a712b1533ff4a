package app.listeners;

import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTBuyActivity;

/**
 * All buy handling lives in PaperTBuyActivity.onBuyActionClick. This only forwards the activity.
 */
public final class BuyActionClickListener implements View.OnClickListener {
    public final PaperTBuyActivity activity;

    public BuyActionClickListener(PaperTBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaperTBuyActivity.onBuyActionClick(this.activity);
    }
}
