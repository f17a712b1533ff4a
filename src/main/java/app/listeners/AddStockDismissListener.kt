/*
 * When an ad is dismissed, this opens the stock data screen for the model the add-stock screen
 * last selected. It serializes that model to JSON with Gson and puts the same string under both
 * the "stockData" and "stock" extras.
 */
package app.listeners

import android.content.Intent
import com.calvafen.stocktrading.adsSettings.AdsDismissInterface
import com.calvafen.stocktrading.paperTUi.PaperTAddStockDataActivity
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity
import com.google.gson.Gson

class AddStockDismissListener(private val activity: PaperTAddStockDataActivity) : AdsDismissInterface {
    override fun adsDismiss() {
        val intent = Intent(activity, PaperTStockDataActivity::class.java).apply {
            putExtra("stockData", Gson().toJson(activity.selePaperTMydataModel))
            putExtra("stock", Gson().toJson(activity.selePaperTMydataModel))
        }
        activity.startActivity(intent)
    }
}
