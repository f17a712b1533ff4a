package app.listeners;

import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTBuyActivity;

/**
 * The back icon: PaperTBuyActivity.goBack closes the screen. This only forwards the activity.
 */
public final class BuyActionClickListener implements View.OnClickListener {
    public final PaperTBuyActivity activity;

    public BuyActionClickListener(PaperTBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaperTBuyActivity.goBack(this.activity);
    }
}
