/*
 * A RecyclerView that trades visibility with an optional empty view: with no adapter or zero
 * items, the empty view shows and the list hides, otherwise the reverse. setAdapter moves an
 * EmptyViewObserver built on this view from the old adapter to the new one; setEmptyView applies
 * the rule at once.
 */
package com.calvafen.stocktrading.paperTemptyRecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import s7.EmptyViewObserver

class PaperTEmptyRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)  {
    private var emptyView: View? = null

    val observer: AdapterDataObserver = EmptyViewObserver(this)

    fun updateEmptyViewVisibility() {
        if (this.emptyView != null) {
            // Until setEmptyView is called nothing changes, so the list stays visible even when
            // empty.
            this.emptyView!!.visibility = if (this.adapter == null || this.adapter!!.itemCount == 0) VISIBLE else GONE
            this.visibility =
                if (this.adapter == null || this.adapter!!.itemCount == 0) GONE else VISIBLE
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Read before super.setAdapter replaces it, so the observer can be detached from the old
        // adapter.
        val previousAdapter: Adapter<*>? = this.getAdapter()
        super.setAdapter(adapter)
        previousAdapter?.unregisterAdapterDataObserver(this.observer)
        adapter?.registerAdapterDataObserver(this.observer)
        this.updateEmptyViewVisibility()
    }

    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
        this.updateEmptyViewVisibility()
    }
}
