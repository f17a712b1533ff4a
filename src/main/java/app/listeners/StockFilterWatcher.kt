/*
 * Filters the add-stock screen's list as the search text changes. Each change rebuilds filterList
 * from allStockList and points the adapter at it, so allStockList must already be loaded, as
 * FirebaseStockLoader does.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import com.calvafen.stocktrading.paperTUi.PaperTAddStockDataActivity
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel

class StockFilterWatcher(private val activity: PaperTAddStockDataActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val trim = charSequence.toString().trim()
        activity.filterList.clear()
        // Empty or whitespace-only text shows every stock.
        if (trim.isEmpty()) {
            activity.filterList.addAll(activity.allStockList)
        } else {
            for (model in activity.allStockList) {
                // The match is case-sensitive: "Tata" matches "Tata Steel", but "tata" does not. A
                // null stockName throws.
                if (model is PaperTMydataModel && model.stockName!!.contains(trim)) {
                    activity.filterList.add(model)
                }
            }
        }
        // The adapter now holds filterList itself, so the next clear of filterList also changes
        // what it shows.
        activity.paperTMainDataAdapter.stockList = activity.filterList
        activity.paperTMainDataAdapter.notifyDataSetChanged()
    }

    override fun afterTextChanged(editable: Editable?) {}
}
