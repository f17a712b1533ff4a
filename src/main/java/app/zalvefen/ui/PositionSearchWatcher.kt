/*
 * Rebuilds the fragment's filtered list from its full positions list on every text change and
 * hands it to the adapter, so the shown rows always follow the search box.
 */
package app.zalvefen.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * Filters the positions by stock name (case-sensitive, trimmed), the positions counterpart of
 * WishlistSearchWatcher.
 */
class PositionSearchWatcher(private val fragment: PositionsFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString().trim()
        fragment.filteredPositions.clear()
        if (text.isEmpty()) {
            fragment.filteredPositions.addAll(fragment.positions)
        } else {
            for (stock in fragment.positions) {
                // contains is case-sensitive, so "Tata" matches "Tata Steel" but "tata" does not;
                // a null stockName throws here.
                if (stock.stockName!!.contains(text)) {
                    fragment.filteredPositions.add(stock)
                }
            }
        }
        fragment.stockAdapter.stockList = fragment.filteredPositions
        // notifyDataSetChanged redraws every row, because the whole list may have changed.
        fragment.stockAdapter.notifyDataSetChanged()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
