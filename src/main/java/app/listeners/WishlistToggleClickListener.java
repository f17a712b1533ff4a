/*
 * Toggles the current stock in the wishlist on the stock detail screen. It reads and updates an
 * exists flag shared through a reference box with the code that created it. When the flag is TRUE,
 * it sets the unfilled icon, deletes the row by stock name and sets the flag to FALSE. Otherwise
 * it shows a toast, sets the filled icon, inserts the name and price and sets the flag to TRUE.
 * The state is kept only in that flag and is never re-read from the database, so flag and table
 * can drift apart.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.calvafen.stocktrading.R;
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity;
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel;
import app.stocklist.db.StockDatabase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.utils.ToastUtils;

public final class WishlistToggleClickListener implements View.OnClickListener {
    /**
     * Holds a Boolean. A null value is treated like FALSE, so the next click adds the stock.
     */
    public final ObjectRef exists;
    public final ObjectRef saveImage;
    public final PaperTStockDataActivity activity;
    public final ObjectRef stockName;
    public final ObjectRef stockPrice;

    public WishlistToggleClickListener(ObjectRef exists, ObjectRef saveImage, PaperTStockDataActivity activity, ObjectRef stockName, ObjectRef stockPrice) {
        super();
        this.exists = exists;
        this.saveImage = saveImage;
        this.activity = activity;
        this.stockName = stockName;
        this.stockPrice = stockPrice;
    }

    @Override
    public final void onClick(View view) {
        ObjectRef exists = this.exists;
        ObjectRef saveImage = this.saveImage;
        PaperTStockDataActivity activity = this.activity;
        ObjectRef stockName = this.stockName;
        ObjectRef stockPrice = this.stockPrice;
        Intrinsics.checkNotNullParameter(exists, "$exists");
        Intrinsics.checkNotNullParameter(saveImage, "$saveimg");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(stockName, "$stockname");
        Intrinsics.checkNotNullParameter(stockPrice, "$stockprice");
        // areEqual compares by value, so only a Boolean equal to TRUE takes the remove branch.
        Object existsValue = exists.element;
        Boolean isTrue = Boolean.TRUE;
        if(Intrinsics.areEqual(existsValue, isTrue)) {
            ((ImageView)saveImage.element).setImageResource(R.drawable.ic_save);
            PaperTMydataModel model = activity.paperTMydataModel;
            if(model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paperTMydataModel");
                throw null;
            }
            Number id = model.getId();
            // The delete uses the shared stockName box but is gated by the model's id. With a null
            // id no row is removed, yet the flag below still becomes FALSE.
            if(id != null) {
                StockDatabase stockDatabase = activity.dbHelper;
                if(stockDatabase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                    throw null;
                }
                // Deletes by stock name, the key the screen checks the wishlist by.
                stockDatabase.deleteWishlistItem(String.valueOf(stockName.element));
            }
            // Flipped after the delete so the next click inserts again.
            exists.element = Boolean.FALSE;
        }
        else {
            // The toast and filled icon appear before the insert. If the database helper is
            // uninitialised, the throw comes after they are already visible.
            ToastUtils.create(activity, "Add stock wishlist.").show();
            ((ImageView)saveImage.element).setImageResource(R.drawable.ic_save_fill);
            StockDatabase stockDatabase = activity.dbHelper;
            if(stockDatabase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                throw null;
            }
            // A null name is stored as the text "null".
            String name = String.valueOf(stockName.element);
            Object price = stockPrice.element;
            // The price must be a non-null Number. Example: a Double of 123.45 is stored as the
            // float 123.45f.
            Intrinsics.checkNotNull(price);
            stockDatabase.insertWishlist(name, ((Number)price).floatValue());
            // Reuses the same Boolean.TRUE value that the remove branch compares against.
            exists.element = isTrue;
        }
    }
}
