/*
 * Suspends until the given job finishes, or returns at once when the job is null.
 */
package app.purchases

import kotlinx.coroutines.CompletableJob

class QueryPurchasesResultCoroutine(private val job: CompletableJob?) {
    suspend operator fun invoke() {
        job?.join()
    }
}
