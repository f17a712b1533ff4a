/*
 * Serializes the fragment's selectedStock to JSON with Gson and starts PaperTStockInfoActivity
 * with that JSON under both the stockData and stock extras, so the next screen can read either
 * key.
 */
package app.zalvefen.ui

import android.content.Intent
import com.google.gson.Gson
import com.calvafen.stocktrading.adsSettings.AdsNotLoaded
import com.calvafen.stocktrading.paperTUi.PaperTStockInfoActivity

/**
 * Opens stock info for the selected position when no interstitial is shown; the same intent as
 * StockInfoAdCallback.
 */
class InterstitialDismissListener(private val fragment: PositionsFragment) : AdsNotLoaded {
    override fun adsNotLoaded() {
        val intent = Intent(fragment.context, PaperTStockInfoActivity::class.java).apply {
            putExtra("stockData", Gson().toJson(fragment.selectedStock))
            putExtra("stock", Gson().toJson(fragment.selectedStock))
        }
        fragment.startActivity(intent)
    }
}
