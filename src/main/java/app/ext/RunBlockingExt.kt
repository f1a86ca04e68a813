package app.ext

import app.premium.AppCoroutineScopes
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All waiters share this lock. Each call still makes its own condition.
 */
@PublishedApi
internal val sharedLock = ReentrantLock()

/**
 * Runs [block] on the UI scope and blocks the calling thread until it has produced a result.
 */
inline fun <T> runBlockingWithLock(
    lock: Lock = ReentrantLock(),
    crossinline block: suspend CoroutineScope.() -> T,
): T {
    // done is checked under sharedLock, so a signal that comes before await is not lost.
    var done = false
    var result: T? = null
    var error: Throwable? = null

    lock.withLock {
        val condition = sharedLock.newCondition()

        // If the caller is the UI thread and the launch cannot run right away, await never
        // returns.
        AppCoroutineScopes
            .uiScope
            .launch {
                // A failure is handed to the caller, and the waiter is released either way.
                try {
                    result = block()
                } catch (e: Throwable) {
                    error = e
                } finally {
                    sharedLock.withLock {
                        done = true
                        condition.signalAll()
                    }
                }
            }

        sharedLock.withLock {
            // Looped, so a spurious wakeup waits again until the block has finished.
            while (!done) {
                condition.await()
            }
        }
    }
    error?.let { throw it }

    // If block returned null, this returns null for T.
    return result as T
}

inline fun <T> runBlockingDefault(crossinline block: suspend CoroutineScope.() -> T): T = runBlockingWithLock(block = block)
