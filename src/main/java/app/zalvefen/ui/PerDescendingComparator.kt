/*
 * Sorts stock models by their per text, read as a float, largest first, because the two operands
 * are swapped. A null item or per throws, as in the ascending version.
 */
package app.zalvefen.ui

import com.calvafen.stocktrading.paperTmodel.PaperTStockModel

class PerDescendingComparator<T> : Comparator<Any?> {
    override fun compare(s1: Any?, s2: Any?): Int {
        return compareValues(
            (s2 as PaperTStockModel?)!!.per!!.toFloat(),
            (s1 as PaperTStockModel?)!!.per!!.toFloat(),
        )
    }
}
