package app.callbacks

import com.calvafen.stocktrading.paperTmodel.PaperTStockModel

/** Row click on a watchlist or position row: the stock of that row. */
interface StockSelectListener {
    fun onStockSelected(stock: PaperTStockModel)
}
