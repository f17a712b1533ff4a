/*
 * Handles the pull gesture synchronously: the database read, the adapter reset and the tick all
 * run before the spinner is cleared.
 */
package app.zalvefen.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.stocklist.db.StockDatabase

/**
 * Pull to refresh on the watchlist: reloads the wishlist rows from the database, runs the first
 * tick at once as onResume does, and stops the spinner.
 */
class WatchlistRefreshListener(private val fragment: WatchlistFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.wishlistStocks.clear()
        fragment.wishlistStocks.addAll(StockDatabase(fragment.requireContext()).getWishlist())
        fragment.wishlistAdapter.stocks = fragment.wishlistStocks
        fragment.wishlistAdapter.notifyDataSetChanged()
        fragment.tickNow()
        // Without clearing isRefreshing, the spinner would keep turning after the reload.
        fragment.swipeRefreshLayout.isRefreshing = false
    }
}
