/*
 * Records the tapped stock on WatchlistFragment, then asks its ad network to show the
 * interstitial. It passes the interval from adsPref and a StockDataAdCallback.
 */
package app.zalvefen.ui

import app.callbacks.StockSelectListener
import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel

class WatchlistStockSelectListener(private val fragment: WatchlistFragment) :
    StockSelectListener {
    override fun onStockSelected(stock: PaperTStockModel) {

        // This must be set before the ad is shown, because the dismiss path reads selectedStock.
        // The null assertions on adNetwork and adsPref throw if either is null.
        fragment.selectedStock = stock
        fragment.adNetwork!!.showInterstitialAdNetwork(
            Constant.INTERSTITIAL_POST_LIST,
            fragment.adsPref!!.interstitialAdInterval,
            StockDataAdCallback(fragment)
        )

    }
}
