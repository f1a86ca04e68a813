/*
 * Syncs the purchase tracker, runs the restore check, then posts Loading.
 */
package app.purchases

import activity.ResultMessage

internal suspend fun AFTPurchases.waitForUpdateStateCoroutine() {
    syncPurchaseTracker()
    checkRestoreAction()
    postPurchaseEvent(ResultMessage.Loading)
}
