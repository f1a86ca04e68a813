/*
 * Lets subclasses rebuild derived state through one refresh method whenever a RecyclerView adapter
 * reports any data change. Each override calls the superclass first, then calls refresh once per
 * notification, whatever the range or payload.
 */
package app.premium

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [refresh] after every change of the observed adapter's data.
 */
abstract class RefreshOnChangeObserver : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        refresh()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        refresh()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        super.onItemRangeChanged(positionStart, itemCount, payload)
        refresh()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        refresh()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        refresh()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        refresh()
    }

    /**
     * Runs on every notification, including single-item changes, so a batch of separate notify
     * calls triggers it once for each call.
     */
    abstract fun refresh()
}
