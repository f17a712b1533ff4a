package app.listeners;

import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTBuyActivity;

/**
 * Quantity and price are final Strings fixed at construction, so later edits never reach this
 * order. Only stockName is a shared holder.
 */
public final class BuyOrderClickListener implements View.OnClickListener {
    public final PaperTBuyActivity activity;
    public final kotlin.jvm.internal.Ref.ObjectRef stockName;
    public final String quantity;
    public final String price;

    public BuyOrderClickListener(PaperTBuyActivity activity, kotlin.jvm.internal.Ref.ObjectRef stockName, String quantity, String price) {
        this.activity = activity;
        this.stockName = stockName;
        this.quantity = quantity;
        this.price = price;
    }

    @Override
    public final void onClick(View view) {
        PaperTBuyActivity.onBuyOrderClick(this.activity, this.stockName, this.quantity, this.price);
    }
}
