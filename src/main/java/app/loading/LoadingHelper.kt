/*
 * Turns show and hide requests into navigation on a NavController. The showing flag records the
 * latest request, and each call launches a coroutine through launchInScope. Subclasses supply that
 * scope and the controller.
 */
package app.loading

import androidx.navigation.NavController
import app.ext.navigateInternal
import app.ext.waitForDestination
import app.ext2.resumeSafely
import kotlinx.coroutines.android.awaitFrame
import app.premium.Logger
import com.melmetro.logi.android.R
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shows or hides the loading dialog destination through a [NavController].
 */
abstract class LoadingHelper {
    private var showing = false

    /**
     * Displays the loading dialog
     */
    fun show(delay: Long = 250L) {
        // Repeated show calls before a hide are ignored, so only one open is queued.
        if (showing) return
        showing = true

        launchInScope { navController ->
            delay.takeIf { it > 0L }?.run { kotlinx.coroutines.delay(this) }

            // The flag is checked again after the delay, so show() followed by hide() within 250
            // ms opens nothing.
            if (showing) if (navController.currentDestination?.id == R.id.loadingDialog) Logger.logError(
                tag, "Loading dialog is already open."
            ) else navController.navigateInternal(R.id.loading_graph)
        }
    }

    fun hide(onHidden: (() -> Unit)? = null) {
        showing = false

        launchInScope { navController ->
            awaitFrame()

            // runCatching swallows a failed pop so onHidden below still runs.
            if (navController.waitForDestination(R.id.loadingDialog, 0)) runCatching {
                navController.popBackStack()
            }
            else {
                Logger.logWarning(tag, "Loading dialog was not open, not attempting to close it.")
            }

            onHidden?.invoke()
        }
    }

    /**
     * Suspends until hide's coroutine has finished and called back.
     */
    suspend fun hideAndWait() = suspendCancellableCoroutine<Unit> { continuation ->
        hide { continuation.resumeSafely(Unit) }
    }

    protected abstract fun launchInScope(block: suspend (NavController) -> Unit)

    companion object {
        private val tag = LoadingHelper::class.java.simpleName
    }
}
