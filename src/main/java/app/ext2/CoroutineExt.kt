package app.ext2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Any throwable from getCancellationException() is swallowed and turned into a null cause.
 */
@OptIn(InternalCoroutinesApi::class)
fun Job.causeOf(): Throwable? = try { getCancellationException().cause } catch (th: Throwable) { null }

fun <T> Continuation<T>.resumeSafely(value: T) {
    // Swallows the exception from resuming twice; the failure result is discarded.
    try { resume(value) } catch (th: Throwable) { Result.failure<Unit>(th) }
}
