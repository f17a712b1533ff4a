/*
 * Wishlist save toggle for the stock data screen. Its state lives in Ref.ObjectRef holders that
 * the creating code shares with it, so a change to exists or the icon here is visible to that code
 * and back. Each click reads the flag, switches the save icon, then inserts or deletes the
 * wishlist row through the activity's StockDatabase, and only after that stores the new flag.
 * Starting from a null flag, the first click adds and stores TRUE, the second deletes and stores
 * FALSE, and the third adds again.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.stocklist.db.StockDatabase;
import com.calvafen.stocktrading.R;
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity;
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel;
import app.utils.ToastUtils;

/**
 * Toggles one stock in the wishlist on each click. The shared exists holder decides the branch and
 * is flipped at the end, so two clicks return to the starting state.
 */
public final class UnsavedWishlistToggleClickListener implements View.OnClickListener {
    /**
     * Holds the saved flag as a plain Object; any non-Boolean value is read as unsaved.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef exists;
    /**
     * The element must be an ImageView, since it is cast on every click before any database work.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef saveImage;
    public final PaperTStockDataActivity activity;
    /**
     * Both branches pass the element through String.valueOf, so the delete key and the inserted
     * name are the same text for the same value.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef stockName;
    /**
     * Read only in the add branch, where a null element throws at checkNotNull.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef stockPrice;

    public UnsavedWishlistToggleClickListener(kotlin.jvm.internal.Ref.ObjectRef exists, kotlin.jvm.internal.Ref.ObjectRef saveImage, PaperTStockDataActivity activity, kotlin.jvm.internal.Ref.ObjectRef stockName, kotlin.jvm.internal.Ref.ObjectRef stockPrice) {
        this.exists = exists;
        this.saveImage = saveImage;
        this.activity = activity;
        this.stockName = stockName;
        this.stockPrice = stockPrice;
    }

    @Override
    public final void onClick(View view) {
        // Fields are copied to locals and each is checked; a null holder throws at once, before
        // the icon changes.
        kotlin.jvm.internal.Ref.ObjectRef exists = this.exists;
        kotlin.jvm.internal.Ref.ObjectRef saveImage = this.saveImage;
        PaperTStockDataActivity activity = this.activity;
        kotlin.jvm.internal.Ref.ObjectRef stockName = this.stockName;
        kotlin.jvm.internal.Ref.ObjectRef stockPrice = this.stockPrice;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exists, "$exists");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saveImage, "$saveimg");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stockName, "$stockname");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stockPrice, "$stockprice");
        // Only Boolean.TRUE counts as saved. Null or FALSE in exists takes the add branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(exists.element, Boolean.TRUE)) {
            ((ImageView) saveImage.element).setImageResource(R.drawable.ic_save);
            PaperTMydataModel paperTMydataModel = activity.paperTMydataModel;
            if (paperTMydataModel == null) {
                // The model is required even though a null id below skips the delete; when it is
                // unset, this throws after the icon has already become ic_save.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paperTMydataModel");
                throw null;
            }
            // A model without an id skips the delete, but the icon and flag still switch to
            // unsaved.
            Number modelId = paperTMydataModel.getId();
            if (modelId != null) {
                StockDatabase stockDatabase = activity.dbHelper;
                if (stockDatabase == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                    throw null;
                }
                // Deletes by stock name, the key the screen checks the wishlist by.
                stockDatabase.deleteWishlistItem(String.valueOf(stockName.element));
            }
            // Stored after the delete, so the next click takes the add branch.
            exists.element = Boolean.FALSE;
        } else {
            // Order in this branch: toast, filled icon, insert, and only then TRUE, so the next
            // click deletes.
            ToastUtils.makeToast(activity, "Add stock wishlist.").show();
            ((ImageView) saveImage.element).setImageResource(R.drawable.ic_save_fill);
            StockDatabase stockDatabase = activity.dbHelper;
            if (stockDatabase == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                throw null;
            }
            // String.valueOf turns a null name into the text "null" instead of failing.
            String valueOf = String.valueOf(stockName.element);
            Object priceValue = stockPrice.element;
            kotlin.jvm.internal.Intrinsics.checkNotNull(priceValue);
            // The price must be a Number. Any other value fails the cast here, after the icon has
            // already changed.
            stockDatabase.insertWishlist(valueOf, ((Number) priceValue).floatValue());
            exists.element = Boolean.TRUE;
        }
    }
}
