/*
 * Suspends until the given job completes and takes no other action.
 */
package app.purchases

import kotlinx.coroutines.CompletableJob

private suspend fun AFTPurchases.queryPurchasesCoroutine(job: CompletableJob) {
    job.join()

}
