/*
 * Moves from the stock info screen to the sell screen. It passes as extras the stock name, the
 * model's current price, the held quantity, the activity's sell price and the stock id, then
 * finishes the info screen. Name, quantity and id are read from shared Ref.ObjectRef holders only
 * when the click happens. The activity's paperTMydataModel must be set before the click.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTSellActivity;
import com.calvafen.stocktrading.paperTUi.PaperTStockInfoActivity;
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel;
import com.safedk.android.utils.Logger;

import java.io.Serializable;

public final class SellClickListener implements View.OnClickListener {
    public final PaperTStockInfoActivity activity;
    public final kotlin.jvm.internal.Ref.ObjectRef stockName;
    public final kotlin.jvm.internal.Ref.ObjectRef stockQty;
    /**
     * Each holder is shared with the code that created it, so a value it stores later is still
     * seen at click time.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef stockId;

    public SellClickListener(PaperTStockInfoActivity activity, kotlin.jvm.internal.Ref.ObjectRef stockName, kotlin.jvm.internal.Ref.ObjectRef stockQty, kotlin.jvm.internal.Ref.ObjectRef stockId) {
        this.activity = activity;
        this.stockName = stockName;
        this.stockQty = stockQty;
        this.stockId = stockId;
    }

    @Override
    public final void onClick(View view) {
        PaperTStockInfoActivity activity = this.activity;
        kotlin.jvm.internal.Ref.ObjectRef stockNameRef = this.stockName;
        kotlin.jvm.internal.Ref.ObjectRef stockQtyRef = this.stockQty;
        kotlin.jvm.internal.Ref.ObjectRef id = this.stockId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stockNameRef, "$getstockname");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stockQtyRef, "$getstockqty");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "$id");
        Intent intent = new Intent(activity, PaperTSellActivity.class);
        // element must be a String or null; any other type throws ClassCastException.
        intent.putExtra("stockname", (String) stockNameRef.element);
        PaperTMydataModel paperTMydataModel = activity.paperTMydataModel;
        // If the model is unset, the exception is thrown before any screen starts and the info
        // screen stays open.
        if (paperTMydataModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paperTMydataModel");
            throw null;
        }
        intent.putExtra("stockprice", paperTMydataModel.getPrice());
        intent.putExtra("stockqty", (String) stockQtyRef.element);
        intent.putExtra("sellprice", activity.sellPrice);
        // The cast picks putExtra's Serializable overload, so the sell screen must read the id
        // back with getSerializableExtra.
        intent.putExtra("stockid", (Serializable) id.element);
        safedkStartActivity(activity, intent);
        // Finishing after the start takes the info screen off the back stack, so back from the
        // sell screen skips it.
        activity.finish();
    }

    /**
     * Logs through the SafeDK logger before starting the activity; a null intent is skipped.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
