/*
 * Sorts positions alphabetically by stockName in String's natural order, which is case-sensitive,
 * so names starting in uppercase come before those starting in lowercase.
 */
package app.zalvefen.ui

import com.calvafen.stocktrading.paperTmodel.PaperTStockModel

class PositionNameComparator<T> : java.util.Comparator<PaperTStockModel> {
    override fun compare(o1: PaperTStockModel, o2: PaperTStockModel): Int {
        // Orders by stockName; compareValues puts null names first.
        return compareValues(o1.stockName, o2.stockName)
    }
}
