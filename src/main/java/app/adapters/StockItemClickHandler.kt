/*
 * Each catalogue row gets a handler fixed to its PaperTMydataModel, and a click reports that model
 * to the adapter's clickListener.
 */
package app.adapters

import android.view.View
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel

/** Row click on the stock catalogue: passes the row's model to the adapter's listener. */
class StockItemClickHandler(private val adapter: StockListAdapter, private val model: PaperTMydataModel) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.clickListener.onStockSelected(model)
    }
}
