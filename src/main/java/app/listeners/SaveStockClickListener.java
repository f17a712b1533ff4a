/*
 * Removes the current stock from the wishlist on the stock detail screen and resets the save icon
 * to its unfilled state. The model and database helper are read from the activity at click time.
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

public final class SaveStockClickListener implements View.OnClickListener {
    public final PaperTStockDataActivity activity;
    /**
     * A shared Kotlin reference box whose element is the save ImageView, so the view can be
     * swapped after this listener is created.
     */
    public final ObjectRef saveImage;

    public SaveStockClickListener(PaperTStockDataActivity activity, ObjectRef saveImage) {
        super();
        this.activity = activity;
        this.saveImage = saveImage;
    }

    @Override
    public final void onClick(View view) {
        PaperTStockDataActivity activity = this.activity;
        ObjectRef saveImage = this.saveImage;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(saveImage, "$saveimg");
        // Throws if the activity has not loaded its stock model yet.
        PaperTMydataModel model = activity.paperTMydataModel;
        if(model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paperTMydataModel");
            throw null;
        }
        Number id = model.getId();
        // The delete runs only when the model has an id. The icon is reset either way, even when
        // nothing was deleted.
        if(id != null) {
            StockDatabase stockDatabase = activity.dbHelper;
            if(stockDatabase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                throw null;
            }
            // Deletes by stock name, the key the screen checks the wishlist by.
            stockDatabase.deleteWishlistItem(String.valueOf(model.getStockName()));
        }
        ((ImageView)saveImage.element).setImageResource(R.drawable.ic_save);
    }
}
