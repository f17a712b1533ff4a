/*
 * Click handler for one sort option: it reorders the adapter's list in place with
 * StockNameComparator, redraws, then closes the sheet.
 */
package watchlist

import android.view.View
import app.zalvefen.ui.StockNameComparator
import app.zalvefen.ui.WatchlistFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Sort sheet option: orders the watchlist rows shown by stock name, A to Z, then closes
 * the sheet.
 */
class SortByNameListener(private val fragment: WatchlistFragment, private val sheet: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.wishlistAdapter.stocks.sortWith(StockNameComparator<Any>())
        // Every position may have moved, so the whole list is redrawn rather than single rows.
        fragment.wishlistAdapter.notifyDataSetChanged()
        sheet.dismiss()
    }
}
