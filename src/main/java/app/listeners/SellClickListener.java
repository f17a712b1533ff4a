package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTSellActivity;
import com.calvafen.stocktrading.paperTUi.PaperTStockInfoActivity;
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel;
import com.safedk.android.utils.Logger;

import java.io.Serializable;

/**
 * Hands the chosen holding to the sell screen and finishes the info screen, so Back from selling
 * does not land here.
 */
public final class SellClickListener implements View.OnClickListener {
    public final PaperTStockInfoActivity activity;
    public final m8.o_2 stockName;
    public final m8.o_2 stockQty;
    public final m8.o_2 stockId;

    public SellClickListener(PaperTStockInfoActivity activity, m8.o_2 stockName, m8.o_2 stockQty, m8.o_2 stockId) {
        this.activity = activity;
        this.stockName = stockName;
        this.stockQty = stockQty;
        this.stockId = stockId;
    }

    @Override
    public final void onClick(View view) {
        PaperTStockInfoActivity this$0 = this.activity;
        m8.o_2 getstockname = this.stockName;
        m8.o_2 getstockqty = this.stockQty;
        m8.o_2 id = this.stockId;
        int i = PaperTStockInfoActivity.BASE_INDEX;
        m8.j_2.e(this$0, "this$0");
        m8.j_2.e(getstockname, "$getstockname");
        m8.j_2.e(getstockqty, "$getstockqty");
        m8.j_2.e(id, "$id");
        Intent intent = new Intent(this$0, PaperTSellActivity.class);
        // Name and quantity are cast to String, so a holder of another type throws before anything
        // starts. The quantity travels as text, not as a number.
        intent.putExtra("stockname", (String) getstockname.c);
        PaperTMydataModel paperTMydataModel = this$0.paperTMydataModel;
        if (paperTMydataModel == null) {
            m8.j_2.h("paperTMydataModel");
            throw null;
        }
        // The price is read from the activity's model at click time, not fixed when the listener
        // was built.
        intent.putExtra("stockprice", paperTMydataModel.getPrice());
        intent.putExtra("stockqty", (String) getstockqty.c);
        intent.putExtra("sellprice", this$0.sellPrice);
        // The id must be Serializable to go into the intent.
        intent.putExtra("stockid", (Serializable) id.c);
        safedkStartActivity(this$0, intent);
        this$0.finish();
    }

    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
