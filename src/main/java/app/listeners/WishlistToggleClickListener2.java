package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.stocklist.db.StockDatabase;
import com.calvafen.stocktrading.R;
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity;
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel;

/**
 * Toggles one stock in the wishlist on each click. The shared exists holder decides the branch and
 * is flipped at the end, so two clicks return to the starting state.
 */
public final class WishlistToggleClickListener2 implements View.OnClickListener {
    public final m8.o_2 exists;
    public final m8.o_2 saveImage;
    public final PaperTStockDataActivity activity;
    public final m8.o_2 stockName;
    public final m8.o_2 stockPrice;

    public WishlistToggleClickListener2(m8.o_2 exists, m8.o_2 saveImage, PaperTStockDataActivity activity, m8.o_2 stockName, m8.o_2 stockPrice) {
        this.exists = exists;
        this.saveImage = saveImage;
        this.activity = activity;
        this.stockName = stockName;
        this.stockPrice = stockPrice;
    }

    @Override
    public final void onClick(View view) {
        m8.o_2 exists = this.exists;
        m8.o_2 saveimg = this.saveImage;
        PaperTStockDataActivity this$0 = this.activity;
        m8.o_2 stockname = this.stockName;
        m8.o_2 stockprice = this.stockPrice;
        int i = PaperTStockDataActivity.BASE_INDEX;
        m8.j_2.e(exists, "$exists");
        m8.j_2.e(saveimg, "$saveimg");
        m8.j_2.e(this$0, "this$0");
        m8.j_2.e(stockname, "$stockname");
        m8.j_2.e(stockprice, "$stockprice");
        // Only Boolean.TRUE counts as saved. Null or FALSE in exists takes the add branch.
        if (m8.j_2.a(exists.c, Boolean.TRUE)) {
            ((ImageView) saveimg.c).setImageResource(R.drawable.ic_save);
            PaperTMydataModel paperTMydataModel = this$0.stockData;
            if (paperTMydataModel == null) {
                m8.j_2.h("paperTMydataModel");
                throw null;
            }
            // A model without an id skips the delete, but the icon and flag still switch to
            // unsaved.
            Number modelId = paperTMydataModel.getId();
            if (modelId != null) {
                int id = modelId.intValue();
                StockDatabase stockDatabase = this$0.dbHelper;
                if (stockDatabase == null) {
                    m8.j_2.h("dbHelper");
                    throw null;
                }
                stockDatabase.deleteWishlistItem(id);
            }
            exists.c = Boolean.FALSE;
        } else {
            b8.a_2.c(this$0, "Add stock wishlist.").show();
            ((ImageView) saveimg.c).setImageResource(R.drawable.ic_save_fill);
            StockDatabase stockDatabase2 = this$0.dbHelper;
            if (stockDatabase2 == null) {
                m8.j_2.h("dbHelper");
                throw null;
            }
            // String.valueOf turns a null name into the text "null" instead of failing.
            String valueOf = String.valueOf(stockname.c);
            Object obj = stockprice.c;
            m8.j_2.b(obj);
            // The price must be a Number. Any other value fails the cast here, after the icon has
            // already changed.
            stockDatabase2.insertWishlist(valueOf, ((Number) obj).floatValue());
            exists.c = Boolean.TRUE;
        }
    }
}
