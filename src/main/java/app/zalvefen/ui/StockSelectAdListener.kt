/*
 * Handles a tap on a position: it records the stock on the fragment and then asks the ad network
 * to show an interstitial, passing the interval from the fragment's ad preferences.
 */
package app.zalvefen.ui

import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel
import app.callbacks.StockSelectListener

class StockSelectAdListener(private val fragment: PositionsFragment) : StockSelectListener {

    override fun onStockSelected(stock: PaperTStockModel) {
        // Stored before the ad is shown so the ad callbacks that build the next screen's intent
        // can read it.
        fragment.selectedStock = stock
        fragment.adNetwork!!.showInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, fragment.adsPref!!.interstitialAdInterval, InterstitialDismissListener(fragment))
    }
}
