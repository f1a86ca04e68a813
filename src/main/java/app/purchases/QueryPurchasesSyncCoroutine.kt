/*
 * Joins initJob before calling fetchPurchases, so the fetch only starts once that job has ended.
 */
package app.purchases

class QueryPurchasesSyncCoroutine(private val purchases: AFTPurchases) {
    suspend operator fun invoke() {
        purchases.initJob.join()
        purchases.fetchPurchases()
    }
}
