package app.ext2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.b0_2

/**
 * Any throwable from t() is swallowed and turned into a null cause.
 */
fun b0_2.causeOf(): Throwable? = try { t().cause } catch (th: Throwable) { null }

fun <T> Continuation<T>.resumeSafely(value: T) {
    // Swallows the exception from resuming twice; the failure result is discarded.
    try { resume(value) } catch (th: Throwable) { Result.failure<Unit>(th) }
}
