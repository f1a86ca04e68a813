/*
 * Calls fetchPurchases after waiting delayMillis milliseconds; if the caller is cancelled during
 * the delay, the fetch never runs.
 */
package app.purchases

import kotlinx.coroutines.delay

class ScheduleQueryPurchasesCoroutine(
    private val delayMillis: Long,
    private val purchases: AFTPurchases
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        purchases.fetchPurchases()
    }
}
