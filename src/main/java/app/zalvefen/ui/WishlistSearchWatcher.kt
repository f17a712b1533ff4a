/*
 * Filters the watchlist while the user types by rebuilding the fragment's searchResults list from
 * wishlistStocks and pointing the adapter at it. Only onTextChanged does work; the other two
 * callbacks are empty.
 */
package app.zalvefen.ui

import android.text.Editable
import android.text.TextWatcher
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel

class WishlistSearchWatcher(private val fragment: WatchlistFragment) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Trimmed, so input of only spaces counts as empty and shows the whole list.
        val text = s.toString().trim()
        // Cleared first so each keystroke rebuilds the results from the full list instead of
        // narrowing the previous ones.
        fragment.searchResults.clear()
        if (text.isEmpty()) {
            fragment.searchResults.addAll(fragment.wishlistStocks)
        } else {
            for (stock in fragment.wishlistStocks) {
                // Only PaperTStockModel items can match a search; other items in wishlistStocks
                // are dropped while text is entered.
                if (stock is PaperTStockModel) {
                    // The match is a case-sensitive substring check, so "abc" matches "xabcx" but
                    // not "ABC Ltd".
                    if (stock.stockName!!.contains(text)) {
                        fragment.searchResults.add(stock)
                    }
                }
            }
        }
        // The adapter is given the searchResults list itself, so the next keystroke's clear and
        // refill change what it shows.
        fragment.wishlistAdapter.stocks = fragment.searchResults
        fragment.wishlistAdapter.notifyDataSetChanged()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
