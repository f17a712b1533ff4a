/*
 * Rebuilds the positions list from the database on a swipe gesture and points the adapter at it.
 * It then runs one update tick at once and stops the spinner.
 */
package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.zalvefen.ui.PositionsFragment

/**
 * Pull to refresh on the positions: reloads the positions from the database, runs the first tick
 * at once as onResume does, and stops the spinner.
 */
class RefreshListener(private val fragment: PositionsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.positions.clear()
        fragment.positions.addAll(fragment.dbHelper.getStocks())
        // The adapter now holds positions itself, so later in-place sorts from the sort sheet
        // reorder this same list.
        fragment.stockAdapter.stockList = fragment.positions
        fragment.stockAdapter.notifyDataSetChanged()
        // Queued runs of updateRunnable are removed before the direct call, so an already
        // scheduled run does not also fire right after this one.
        fragment.handler.removeCallbacks(fragment.updateRunnable)
        fragment.updateRunnable.run()
        fragment.swipeRefreshLayout.isRefreshing = false
    }
}
