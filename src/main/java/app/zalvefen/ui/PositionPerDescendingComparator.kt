/*
 * Sorts positions by per parsed as a Float, largest first; for pers "10" and "9.5" the order is
 * 10, then 9.5.
 */
package app.zalvefen.ui

import com.calvafen.stocktrading.paperTmodel.PaperTStockModel

class PositionPerDescendingComparator<T> : java.util.Comparator<PaperTStockModel> {
    override fun compare(o1: PaperTStockModel, o2: PaperTStockModel): Int {
        // Operands are swapped, so the highest per comes first.
        return compareValues(o2.per!!.toFloat(), o1.per!!.toFloat())
    }
}
