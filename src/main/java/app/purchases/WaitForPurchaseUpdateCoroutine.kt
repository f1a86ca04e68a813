/*
 * Waits in 5-second steps until the timeout budget is spent and then posts Loading. After a
 * further 6.5 s it launches a manual state check in waitScope.
 */
package app.purchases

import activity.ResultMessage
import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun AFTPurchases.waitForPurchaseUpdateCoroutine(timeoutMillis: Long) {
    var remaining = timeoutMillis
    val waitItemTime = 5000L
    // Because the test is >= 0, the loop runs at least once, even for a zero timeout.
    while (remaining >= 0L) {
        val startTime = SystemClock.elapsedRealtime()
        AFTPurchases.logger.logInfo("waitForPurchaseUpdate: Waiting for update. Remaining: $remaining")
        delay(waitItemTime)
        // Actual elapsed time is subtracted, so with exact 5000 ms delays a 12000 budget runs
        // three cycles (7000, 2000, -3000).
        remaining -= SystemClock.elapsedRealtime() - startTime
        AFTPurchases.logger.logInfo("waitForPurchaseUpdate: Wait cycle finished. Remaining: $remaining")
    }
    postPurchaseEvent(ResultMessage.Loading)
    // runCatching catches the cancellation thrown by delay, so a Failure is posted instead of the
    // cancellation being rethrown.
    runCatching {
        // Wait a little longer before checking the state manually.
        delay(6500L)
        // Manually check for updates.
        waitScope.launch {
            waitForUpdateStateCoroutine()
        }
    }.onFailure {
        // Coroutine has been cancelled.
        postPurchaseEvent(ResultMessage.Failure("State change coroutine has been canceled. Another might get initiated."))
    }
}
