/*
 * Sorts positions by per parsed as a Float, so "9.5" comes before "10" as numbers rather than as
 * text.
 */
package app.zalvefen.ui

import com.calvafen.stocktrading.paperTmodel.PaperTStockModel

class PositionPerAscendingComparator<T> : java.util.Comparator<PaperTStockModel> {
    override fun compare(o1: PaperTStockModel, o2: PaperTStockModel): Int {
        // Lowest per first; a null or non-numeric per throws.
        return compareValues(o1.per!!.toFloat(), o2.per!!.toFloat())
    }
}
