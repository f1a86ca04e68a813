/*
 * Saves and restores a RecyclerView's scroll position, identified by a destination id and a
 * RecyclerView id.
 */
package scroll

import androidx.recyclerview.widget.RecyclerView

interface ScrollStateManager {
    fun saveScrollState(destinationId: Int, recyclerViewId: Int, recyclerView: RecyclerView)

    fun restoreScrollState(destinationId: Int, recyclerViewId: Int, recyclerView: RecyclerView)
}
