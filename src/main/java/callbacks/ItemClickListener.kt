/*
 * One method, taking the model of the row the user tapped.
 */
package callbacks

import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel

/** Row click on the stock catalogue: the stock of that row. */
interface ItemClickListener {
    fun onStockSelected(model: PaperTMydataModel)
}
