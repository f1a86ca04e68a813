package com.melmetro.logi.android.ui.common.scrollstate

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import scroll.ScrollStateManager

/**
 * ViewModel that keeps RecyclerView scroll states in memory.
 */
class ScrollStateViewModel @Inject constructor() : ViewModel(), ScrollStateManager {

    // Map of destination ID to RecyclerView ID to saved layout manager state
    private val scrollStates = mutableMapOf<Int, MutableMap<Int, Parcelable?>>()

    /**
     * Saves the layout manager state of [recyclerView] under the given IDs.
     */
    override fun saveScrollState(destinationId: Int, recyclerViewId: Int, recyclerView: RecyclerView) {
        // Without a layout manager there is no state to save, so nothing is stored and any earlier
        // entry for these IDs stays in place.
        val layoutManager = recyclerView.layoutManager ?: return
        val state = layoutManager.onSaveInstanceState()
        // The inner map is created on the first save for a destination, so later saves only
        // overwrite one RecyclerView's entry.
        scrollStates.getOrPut(destinationId) { mutableMapOf() }[recyclerViewId] = state
    }

    /**
     * Restores the layout manager state saved under the given IDs, if any.
     */
    override fun restoreScrollState(destinationId: Int, recyclerViewId: Int, recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // A null saved state or missing IDs skips the restore, leaving the list at its current
        // position.
        scrollStates[destinationId]?.get(recyclerViewId)?.let { state ->
            layoutManager.onRestoreInstanceState(state)
        }
    }

    /**
     * Saved states live only as long as this ViewModel and are dropped with it.
     */
    override fun onCleared() {
        super.onCleared()
        scrollStates.clear()
    }
}
