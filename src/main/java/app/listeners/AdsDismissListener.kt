/*
 * Calls showTradeViews on the PaperTFNOActivity whenever the ad dismiss callback fires, bringing
 * the trade views back.
 */
package app.listeners

import com.calvafen.stocktrading.adsSettings.AdsDismissInterface
import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity

internal class AdsDismissListener(private val activity: PaperTFNOActivity) : AdsDismissInterface {
    override fun adsDismiss() {
        activity.showTradeViews()
    }
}
