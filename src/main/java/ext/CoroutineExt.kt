package ext

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Preserves continuation dispatcher meanwhile executes blocks async with [context] dispatcher.
 * Returns the value of [CompletableDeferred.getCompleted] or null if deferred is not completed or cancelled.
 */
public suspend inline fun <T> suspendCoroutineCancellable(
    context: CoroutineContext = EmptyCoroutineContext,
    crossinline block: suspend (deferred: CompletableDeferred<T>) -> Unit
): T? {
    // The caller's context goes first so entries in context override its dispatcher and elements.
    val scope = CoroutineScope(coroutineContext + context)
    // The deferred is a child of the scope's job, so cancelling the caller also cancels the
    // deferred.
    val deferred = CompletableDeferred<T>(scope.coroutineContext.job)
    val job = scope.launch {
        block(deferred)
        // Keeps the launched job alive until block or a callback it started completes the
        // deferred.
        deferred.await()
    }

    job.join()
    // getCompleted throws on a cancelled or failed deferred, so that case returns null.
    return runCatching { if (deferred.isCompleted) deferred.getCompleted() else null }.getOrNull()
}

/**
 * Executes [block] with [context] and suspends until the job passed to it is completed.
 */
public suspend inline fun suspendCoroutineEmpty(
    context: CoroutineContext = EmptyCoroutineContext,
    crossinline block: suspend (deferred: CompletableJob) -> Unit,
) {
    val scope = CoroutineScope(coroutineContext + context)
    // The job is a child of the scope's job, so cancelling the caller cancels it too.
    val deferred: CompletableJob = Job(parent = scope.coroutineContext.job)
    val job = scope.launch {
        block(deferred)
        // Waits until block or a callback completes the job.
        deferred.join()
    }

    job.join()
}
