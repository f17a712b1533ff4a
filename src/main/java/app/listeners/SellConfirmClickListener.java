/*
 * Carries out a paper-trade sale when the confirm button is clicked. It checks the entered
 * quantity against the held quantity, adds the sale value to the cash total and takes the cost off
 * the invested total in SharedPreferences. It then lowers or deletes the holding row in stockData,
 * records a Sell entry in history and starts the main stock screen. The price is read through a
 * shared Ref.ObjectRef holder at click time, while the date, time and stock id are fixed when the
 * listener is built.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import java.util.Locale;

import app.stocklist.db.StockDatabase;
import app.ui.binding.ReplyInputBinding;
import app.utils.ToastUtils;
import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity;
import com.calvafen.stocktrading.paperTUi.PaperTSellActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SellConfirmClickListener implements View.OnClickListener {
    public final PaperTSellActivity activity;

    /**
     * A mutable holder whose element must hold a parseable price string when clicked; its element
     * is public, so it can change after construction.
     */
    public final Ref.ObjectRef price;

    public final SharedPreferences sharedPreferences;
    public final int stockId;
    public final String formattedDate;
    public final String formattedTime;

    public SellConfirmClickListener(final PaperTSellActivity activity, final Ref.ObjectRef price, final SharedPreferences sharedPreferences,
                             final int stockId, final String formattedDate, final String formattedTime) {
        this.activity = activity;
        this.price = price;
        this.sharedPreferences = sharedPreferences;
        this.stockId = stockId;
        this.formattedDate = formattedDate;
        this.formattedTime = formattedTime;
    }

    @Override
    public void onClick(final View v) {
        final PaperTSellActivity paperTSellActivity = this.activity;
        final Ref.ObjectRef aPrice = price;
        final SharedPreferences prefs = sharedPreferences;
        final int stockIdVal = stockId;
        final String dateVal = formattedDate;
        final String timeVal = formattedTime;

        Intrinsics.checkNotNullParameter(paperTSellActivity, "this$0");
        Intrinsics.checkNotNullParameter(aPrice, "$price");
        TextView btnok = paperTSellActivity.btnok;
        // The keyboard is hidden before any validation, so it closes even when the input is
        // rejected.
        BaseStockActivity.hideKeyboard(paperTSellActivity, btnok);
        ReplyInputBinding replyInputBinding = paperTSellActivity.binding;
        final String quantity = replyInputBinding.quantityInput.getText().toString();

        // An empty field or a zero quantity is rejected; text that is not digits makes
        // Integer.parseInt throw NumberFormatException.
        if (quantity.length() == 0 || Integer.parseInt(quantity) == 0) {
            Toast toast = ToastUtils.makeToast(paperTSellActivity, "Enter quantity.");
            // Gravity 80 is Gravity.BOTTOM, which places the toast 150 pixels above the bottom
            // edge.
            toast.setGravity(80, 0, 150);
            toast.show();
        } else {
            // Selling more than stockQuantity is refused; selling exactly that amount is allowed
            // and later deletes the row.
            if (Integer.parseInt(paperTSellActivity.stockQuantity) < Integer.parseInt(quantity)) {
                Toast toast = ToastUtils.makeToast(paperTSellActivity, "Not available quantity");
                toast.setGravity(80, 0, 150);
                toast.show();
            } else {
                // Locale.US fixes the decimal point as a dot, so Float.parseFloat can read the buy
                // price back rounded to two decimals, e.g. 99.999 becomes 100.00.
                final String format = String.format(Locale.US, "%.2f", paperTSellActivity.buyPrice);
                // saleValue is the sale value at the current price and costValue the cost at the stored buy
                // price, both for the entered quantity.
                float saleValue = Float.parseFloat((String) aPrice.element) * Integer.parseInt(quantity);
                float costValue = Float.parseFloat(format) * Integer.parseInt(quantity);
                String costText = String.format(Locale.US, "%.2f", costValue);
                String saleText = String.format(Locale.US, "%.2f", saleValue);
                // Example: 3 shares bought at 100 and sold at 120 give saleText = 360.00 and costText = 300.00,
                // so profitAmount = 60 profit, cash rises by 360 and the invested amount falls by 300.
                float profitAmount = Float.parseFloat(saleText) - Float.parseFloat(costText);
                // Continuing the example, a prior cash total of 1000 becomes 1360 and a prior
                // invested amount of 500 becomes 200.
                float newTotal = paperTSellActivity.totalAmount + Float.parseFloat(saleText);
                float newInvested = paperTSellActivity.investAmount - Float.parseFloat(costText);

                // Both totals are rounded to two decimals through a string round trip before they
                // are stored as floats.
                String totalAmount = String.format(Locale.US, "%.2f", newTotal);
                String investAmount = String.format(Locale.US, "%.2f", newInvested);

                SharedPreferences sharedPreferences = prefs;
                PaperTSellActivity mainStockActivity = paperTSellActivity;
                // The editor is kept on the activity, and both keys go out in one apply call,
                // which writes asynchronously.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
                mainStockActivity.editor = editor;
                mainStockActivity.editor.putFloat("totalAmount", Float.parseFloat(totalAmount));
                PaperTSellActivity mainStockActivity2 = mainStockActivity;
                SharedPreferences.Editor editor2 = mainStockActivity2.editor;
                editor2.putFloat("investamount", Float.parseFloat(investAmount));
                PaperTSellActivity mainStockActivity3 = mainStockActivity2;
                SharedPreferences.Editor editor4 = mainStockActivity3.editor;
                editor4.apply();
                // Remaining quantity after the sale; the row is updated to it first, so a full
                // sale briefly writes 0 before the delete below removes the row.
                int parseInt = Integer.parseInt(mainStockActivity3.stockQuantity) - Integer.parseInt(quantity);
                StockDatabase db = paperTSellActivity.dbHelper;
                int recordid = paperTSellActivity.recordId;
                SQLiteDatabase db2 = db.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("quantity", Integer.valueOf(parseInt));
                // The update matches the id column against recordId; if no row matches, nothing
                // changes and no error is raised.
                db2.update("stockData", contentValues, "id = ?", new String[]{String.valueOf(recordid)});
                db2.close();
                // stockQuantity still holds the amount before the sale, so equality means
                // everything was sold.
                if (Integer.parseInt(paperTSellActivity.stockQuantity) == Integer.parseInt(quantity)) {
                    StockDatabase db3 = paperTSellActivity.dbHelper;
                    int recordId2 = paperTSellActivity.recordId;
                    SQLiteDatabase db4 = db3.getWritableDatabase();
                    db4.delete("stockData", "id=?", new String[]{String.valueOf(recordId2)});
                    db4.close();
                }
                StockDatabase db5 = paperTSellActivity.dbHelper;

                final float price = Float.parseFloat((String) aPrice.element);
                Intrinsics.checkNotNullExpressionValue(dateVal, "formattedDate");
                Intrinsics.checkNotNullExpressionValue(timeVal, "formattedTime");

                // History stores the realised profit profitAmount and the buy price as strings, with the
                // trade type "Sell".
                db5.insertHistory(paperTSellActivity.stockName,
                        stockIdVal,
                        price,
                        Integer.parseInt(quantity),
                        String.valueOf(profitAmount),
                        String.valueOf(paperTSellActivity.buyPrice),
                        dateVal,
                        timeVal,
                        "Sell");

                Toast makeToast = ToastUtils.makeToast(paperTSellActivity, "Trade sell successfully.");
                makeToast.setGravity(80, 0, 150);
                makeToast.show();
                // Clearing the task removes the sell screen and everything beneath it, so Back
                // from the main screen does not return to this sale.
                Intent intent = new Intent(paperTSellActivity, PaperTMainStockActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                paperTSellActivity.startActivity(intent);
            }
        }
    }
}
