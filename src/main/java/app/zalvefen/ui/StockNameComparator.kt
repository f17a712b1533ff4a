/*
 * Sorts stock models by stockName using compareValues, which places a null name before any
 * non-null one.
 */
package app.zalvefen.ui

import com.calvafen.stocktrading.paperTmodel.PaperTStockModel

class StockNameComparator<T> : Comparator<Any?> {
    override fun compare(s1: Any?, s2: Any?): Int {
        return compareValues(
            (s1 as PaperTStockModel).stockName,
            (s2 as PaperTStockModel).stockName,
        )
    }
}
