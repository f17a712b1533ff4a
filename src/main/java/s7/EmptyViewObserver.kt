/*
 * Adapter observer that sends every kind of data change to updateEmptyViewVisibility. It acts only
 * after being registered on an adapter.
 */
package s7

import androidx.recyclerview.widget.RecyclerView
import com.calvafen.stocktrading.paperTemptyRecyclerview.PaperTEmptyRecyclerView

/** Shows the list or its empty view again whenever the adapter's data changes. */
class EmptyViewObserver(private val recyclerView: PaperTEmptyRecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        recyclerView.updateEmptyViewVisibility()
    }

    /**
     * The payload overload of RecyclerView.AdapterDataObserver calls this one by default, so
     * payload changes are covered too.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        recyclerView.updateEmptyViewVisibility()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        recyclerView.updateEmptyViewVisibility()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        recyclerView.updateEmptyViewVisibility()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        recyclerView.updateEmptyViewVisibility()
    }
}
