/*
 * Rebuilds the portfolio history list from the database on a swipe gesture, then redraws the
 * adapter and stops the spinner.
 */
package app.handlers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.stocklist.db.StockDatabase
import app.zalvefen.ui.PortfolioFragment

/**
 * Pull to refresh on the portfolio: reloads the history rows from the database and stops the
 * spinner.
 */
class PortfolioRefreshListener(private val fragment: PortfolioFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The list is cleared and refilled in place, not replaced, so anything holding this same
        // list reference sees the new rows.
        fragment.portfolioStocks.clear()
        // A new StockDatabase is created from the fragment's context on every refresh.
        fragment.portfolioStocks.addAll(StockDatabase(fragment.requireContext()).getHistory())
        fragment.portfolioAdapter.notifyDataSetChanged()
        fragment.swipeRefreshLayout.isRefreshing = false
    }
}
