/*
 * Runs when the interstitial ad is dismissed. It opens PaperTStockDataActivity for the watchlist's
 * selectedStock, passing the stock as JSON under two keys plus a "wishlistdata" marker.
 * WatchlistStockSelectListener sets selectedStock before it shows the ad, so the screen opens for
 * the stock tapped last.
 */
package app.zalvefen.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.calvafen.stocktrading.adsSettings.AdsDismissInterface
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity
import com.safedk.android.utils.Logger
import com.google.gson.Gson

class WatchlistAdsDismissListener(private val fragment: WatchlistFragment) : AdsDismissInterface {
    override fun adsDismiss() {
        // Reading the lateinit selectedStock before any stock has been tapped throws
        // UninitializedPropertyAccessException. requireContext throws if the fragment is detached.
        val intent = Intent(fragment.requireContext(), PaperTStockDataActivity::class.java)
        intent.putExtra("stockData", Gson().toJson(fragment.selectedStock))
        intent.putExtra("stock", Gson().toJson(fragment.selectedStock))
        intent.putExtra("wishlistdata", "wishlistdata")
        startActivityLogged(fragment,intent)
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(
            instance: Fragment,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            instance.startActivity(intent)
        }
    }
}
