/*
 * Opens the stock info activity for the positions screen's selected stock once an interstitial ad
 * is dismissed. The stock goes along as JSON.
 */
package app.zalvefen.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.calvafen.stocktrading.adsSettings.AdsDismissInterface
import com.calvafen.stocktrading.paperTUi.PaperTStockInfoActivity
import com.safedk.android.utils.Logger

class StockInfoAdCallback(private val fragment: PositionsFragment) : AdsDismissInterface {

    override fun adsDismiss() {
        val intent = Intent(fragment.context, PaperTStockInfoActivity::class.java).apply {
            // selectedStock is lateinit and set by StockSelectAdListener, so reaching this before
            // any selection throws UninitializedPropertyAccessException.
            putExtra("stockData", Gson().toJson( fragment.selectedStock))
            putExtra("stock", Gson().toJson( fragment.selectedStock))
        }
        startActivityLogged(fragment,intent)
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(
            fragment: Fragment,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
