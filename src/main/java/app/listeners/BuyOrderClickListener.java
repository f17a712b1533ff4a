package app.listeners;

import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTBuyActivity;

/**
 * Date and time are final Strings fixed at construction, so later edits never reach this
 * order. Only stockName is a shared holder.
 */
public final class BuyOrderClickListener implements View.OnClickListener {
    public final PaperTBuyActivity activity;
    public final kotlin.jvm.internal.Ref.ObjectRef stockName;
    public final String formattedDate;
    public final String formattedTime;

    public BuyOrderClickListener(PaperTBuyActivity activity, kotlin.jvm.internal.Ref.ObjectRef stockName, String formattedDate, String formattedTime) {
        this.activity = activity;
        this.stockName = stockName;
        this.formattedDate = formattedDate;
        this.formattedTime = formattedTime;
    }

    @Override
    public final void onClick(View view) {
        PaperTBuyActivity.onBuyOrderClick(this.activity, this.stockName, this.formattedDate, this.formattedTime);
    }
}
