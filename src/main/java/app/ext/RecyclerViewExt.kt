/*
 * Waits for layout, then counts whole columnWidthDp columns across the width, at least
 * minSpanCount, or defaultSpanCount if the wait yields null.
 */
package app.ext

import androidx.recyclerview.widget.RecyclerView
import ext.doWhenLaidOut
import ext.dpToPx
import ext.suspendCoroutineCancellable
import kotlin.math.max

suspend fun RecyclerView.findSpanCount(
    columnWidthDp: Int,
    defaultSpanCount: Int,
    minSpanCount: Int = 2
): Int = suspendCoroutineCancellable<Int> { cont ->
    doWhenLaidOut {
        if (!isAttachedToWindow) cont.cancel()
        val width = it.width

        // Integer division: 1000px over 300px columns gives 3.
        val spanCount = width / context.dpToPx(columnWidthDp)
        cont.complete(max(minSpanCount, spanCount))
    }

} ?: defaultSpanCount
