/*
 * Serves as the watchlist's fallback when an ad does not load: it opens the stock data activity
 * for the fragment's selected stock, passing the stock as JSON.
 */
package app.zalvefen.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.calvafen.stocktrading.adsSettings.AdsNotLoaded
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity
import com.safedk.android.utils.Logger

class StockDataAdCallback(private val fragment: WatchlistFragment) : AdsNotLoaded {

    /**
     * The same JSON of selectedStock goes under both "stockData" and "stock", and the
     * "wishlistdata" extra is added only on this path.
     */
    override fun adsNotLoaded() {
        val intent = Intent(fragment.requireContext(), PaperTStockDataActivity::class.java).apply {
            putExtra("stockData", Gson().toJson(fragment.selectedStock))
            putExtra("stock", Gson().toJson(fragment.selectedStock))
            putExtra("wishlistdata", "wishlistdata")
        }
        startActivityLogged(fragment,intent)
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(
            fragment: Fragment,
            intent: Intent?
        ) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
