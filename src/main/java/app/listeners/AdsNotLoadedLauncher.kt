/*
 * When the ad layer reports through adsNotLoaded, this opens the stock data screen with the
 * add-stock screen's selected model as Gson JSON under both "stockData" and "stock".
 * StockSelectionListener hands it to the interstitial call for that case.
 */
package app.listeners

import android.content.Intent
import com.calvafen.stocktrading.adsSettings.AdsNotLoaded
import com.calvafen.stocktrading.paperTUi.PaperTAddStockDataActivity
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity
import com.google.gson.Gson

class AdsNotLoadedLauncher(private val activity: PaperTAddStockDataActivity) : AdsNotLoaded {
    override fun adsNotLoaded() {
        val intent = Intent(activity, PaperTStockDataActivity::class.java).apply {
            putExtra("stockData", Gson().toJson(activity.selePaperTMydataModel))
            putExtra("stock", Gson().toJson(activity.selePaperTMydataModel))
        }
        activity.startActivity(intent)
    }
}
