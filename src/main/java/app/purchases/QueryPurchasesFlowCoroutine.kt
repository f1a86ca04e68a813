/*
 * Queries current purchases and branches on whether the lifetime in-app product is owned. When a
 * lifetime product id is mapped and a purchase matches it, the first match is saved as the last
 * purchase and InAppPurchase is dispatched, unless checkRestoreState returns true. Otherwise every
 * queried purchase goes through processPurchases.
 */
package app.purchases

import activity.SubscriptionState
import app.ext2.PeriodFormatter
import app.ext2.firstProductId
import kotlinx.coroutines.CompletableJob

internal suspend fun AFTPurchases.queryPurchasesFlowCoroutine(job: CompletableJob) {

        val purchasesFromHandler = billingHandler.queryPurchases().toList()
        val inAppType = PeriodFormatter.skuMap[PeriodLength.LIFETIME]
        if (inAppType != null) {
            val inAppPurchases = purchasesFromHandler.filter { inAppType == it.firstProductId() }
            if (inAppPurchases.isNotEmpty()) {
                if (!checkRestoreState()) {
                    // With several matches, only the first is saved.
                    val sub = inAppPurchases[0]
                    prefManager.saveLastPurchase(sub, true)
                    dispatchPurchaseState(SubscriptionState.InAppPurchase)
                }
            } else {
                processPurchases(purchasesFromHandler)
                // Job completion is logged only on the non-lifetime paths.
                logJobCompletion(job)
            }
        } else {
            processPurchases(purchasesFromHandler)
            logJobCompletion(job)
        }

}
