package app.premium

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

object AppCoroutineScopes {

    private val TAG: String = AppCoroutineScopes::class.java.simpleName
    
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; ExceptionLogger logs
     * uncaught failures instead of crashing.
     */
    private val handlerContext: CoroutineContext = SupervisorJob() + ExceptionLogger()

    //For use case specific
    val uiContext: CoroutineContext = Dispatchers.IO + handlerContext

    /**
     * All three scopes share one SupervisorJob, so cancelling it stops every scope.
     */
    val computationContext: CoroutineContext = Dispatchers.Main.immediate + handlerContext

    val ioContext: CoroutineContext = Dispatchers.Default + handlerContext

    //For Generic use cases
    val uiScope: CoroutineScope = CoroutineScope(uiContext)

    val computationScope: CoroutineScope = CoroutineScope(computationContext)

    val ioScope: CoroutineScope = CoroutineScope(ioContext)

    /**
     * Registered under CoroutineExceptionHandler's key so coroutine machinery finds it in the
     * context.
     */
    private class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.logError(TAG, "Exception while executing coroutine.", exception)
        }
    }
}
