/*
 * Each row gets its own handler bound to that row's PaperTStockModel, so a click always reports
 * the model the row was built with.
 */
package app.adapters

import android.view.View
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel

/** Row click on a position: passes the row's model to the adapter's listener. */
class PortfolioItemClickHandler(private val adapter: PortfolioAdapter, private val model: PaperTStockModel) : View.OnClickListener {
    /**
     * The listener is read from the adapter at click time, not when the row was bound.
     */
    override fun onClick(view: View) {
        adapter.listener.onStockSelected(model)
    }
}
