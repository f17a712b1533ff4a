/*
 * Click handler for one sort option: it sorts the adapter's own list in place, redraws every row,
 * then closes the bottom sheet.
 */
package watchlist

import android.view.View
import app.zalvefen.ui.PerDescendingComparator
import app.zalvefen.ui.WatchlistFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Sort sheet option: orders the watchlist rows shown by change, highest gain first, then closes
 * the sheet.
 */
class SortByGainListener(private val fragment: WatchlistFragment, private val sheet: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        // sortWith is stable, so rows the comparator ranks as equal keep their order.
        fragment.wishlistAdapter.stocks.sortWith(PerDescendingComparator<Any>())
        fragment.wishlistAdapter.notifyDataSetChanged()
        sheet.dismiss()
    }
}
