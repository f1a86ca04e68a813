/*
 * Wraps a coroutine Job as a ListenableFuture. The result is supplied through set, and the Job's
 * completion handler mirrors cancellation or failure onto the underlying future.
 */
package app.futures

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class JobFuture<R : Any?>(
        private val job: Job,
        private val underlying: SettableFuture<R> = SettableFuture.create()
): ListenableFuture<R> by underlying {

    init {
        job.invokeOnCompletion { e ->
            when(e){
                // Normal completion requires that set was already called; otherwise require throws
                // inside the completion handler.
                null -> require(underlying.isDone)
                is CancellationException -> underlying.cancel(true)
                else -> underlying.setException(e.cause ?: e)
            }
        }
    }

    fun set(result: R) {
        underlying.set(result)
    }
    
}
