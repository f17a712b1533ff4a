/*
 * Click handler for one sort option: it reorders the adapter's list in place with
 * PerAscendingComparator, redraws, then closes the sheet.
 */
package watchlist

import android.view.View
import app.zalvefen.ui.PerAscendingComparator
import app.zalvefen.ui.WatchlistFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Sort sheet option: orders the watchlist rows shown by change, biggest loss first, then closes
 * the sheet.
 */
class SortByLossListener(private val fragment: WatchlistFragment, private val sheet: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.wishlistAdapter.stocks.sortWith(PerAscendingComparator<Any>())
        // The list was changed in place, so the adapter needs no new list, only this notification.
        fragment.wishlistAdapter.notifyDataSetChanged()
        sheet.dismiss()
    }
}
