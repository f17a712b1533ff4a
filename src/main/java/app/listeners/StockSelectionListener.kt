/*
 * On a stock tap, this stores the model as the add-stock screen's selection and asks the ad
 * network for an interstitial at the configured interval. The selection must be set first, because
 * AdsNotLoadedLauncher reads it when no ad loads.
 */
package app.listeners

import callbacks.ItemClickListener
import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.paperTUi.PaperTAddStockDataActivity
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel

class StockSelectionListener(private val activity: PaperTAddStockDataActivity) : ItemClickListener {
    override fun onStockSelected(model: PaperTMydataModel) {
        activity.selePaperTMydataModel = model
        activity.adNetwork!!.showInterstitialAdNetwork(
            Constant.INTERSTITIAL_POST_LIST,
            activity.adsPref!!.interstitialAdInterval,
            AdsNotLoadedLauncher(activity)
        )
    }
}
