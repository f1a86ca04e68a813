package app.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.premium.AppCoroutineScopes
import app.premium.Logger
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.BaseBindingFragment
import com.melmetro.logi.android.ui.DestinationAware
import ext.suspendCoroutineCancellable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Destination id of this fragment, taken from [DestinationAware], the fragment arguments
 * or the current destination of the nav controller, in that order.
 */
val Fragment.destinationId: Int
    get() = (this as? DestinationAware)?.destinationId.takeIf { it != -1 }
        ?: arguments?.takeIf { it.containsKey("custom_destination") }?.getInt("custom_destination")
        ?: findNavController().currentDestination?.id ?: 0

/**
 * Navigates to a given destination id, customising the nav options with a lambda.
 *
 * Does nothing when this [Fragment] is not added.
 */
fun Fragment.navigateWithOptions(
    @IdRes destinationId: Int,
    useDefaultAnim: Boolean,
    bundle: Bundle,
    optionsBuilder: NavOptionsBuilder.() -> Unit
) {
    if (isAdded) {
        findNavController().navigateInternal(destinationId, bundle, useDefaultAnim, optionsBuilder)
    }
}

/**
 * Navigates with the given [NavDirections], customising the nav options with a lambda.
 */
fun Fragment.navigateWithDirections(
    directions: NavDirections,
    useDefaultAnim: Boolean = true,
    optionsBuilder: NavOptionsBuilder.() -> Unit = {}
) {
    // The action id is passed as the destination id so navigateInternal can resolve it as an
    // action of the current destination.
    navigateWithOptions(directions.actionId, useDefaultAnim, directions.arguments, optionsBuilder)
}

/**
 * Navigates with the given [NavDirections] from the parent of the parent fragment
 *
 * Does nothing when this fragment is not added or has no such ancestor.
 */
fun BaseBindingFragment<*>.navigateFromParent(
    directions: NavDirections,
    useDefaultAnim: Boolean = true,
    optionsBuilder: NavOptionsBuilder.() -> Unit = {}
) {
    if (isAdded) {
        // route the navigation through the parent's parent
        parentFragment?.parentFragment?.navigateWithDirections(directions, useDefaultAnim, optionsBuilder)
    }
}

/**
 * This [Fragment] extension wraps the [NavController.navigateUp] in an exception handler
 * preventing any runtime crashes.
 */
fun Fragment.popBackStack() {
    // navigateUp's result is discarded, so callers cannot tell whether anything was popped.
    runCatching { findNavController().navigateUp() }
}

/**
 * Navigates to a given destination id, customising the nav options with a lambda.
 *
 * This [NavController] extension function resolves actions of the current destination first.
 */
fun NavController.navigateInternal(
    @IdRes destinationId: Int,
    extraArguments: Bundle = Bundle.EMPTY,
    useDefaultAnim: Boolean = true,
    optionsBuilder: NavOptionsBuilder.() -> Unit = {}
) {
    // an action of the current destination takes precedence over a plain destination id
    val action = currentDestination?.getAction(destinationId)
    val resolvedDestinationId = action?.destinationId ?: destinationId
    // An action's own NavOptions win over the caller's builder, so optionsBuilder is ignored
    // whenever the id resolves to an action.
    val resolvedOptions = (action?.navOptions?.run { buildNavOptions(this, useDefaultAnim) }
        ?: buildNavOptions(navOptions(optionsBuilder), useDefaultAnim))

    val bundle = bundleOf().apply {
        putAll(action?.defaultArguments ?: Bundle.EMPTY)
        // Added after the action's default arguments, so caller values with the same key win.
        putAll(extraArguments)
        // Stored last so destinationId can read it back from the arguments of the fragment that
        // was opened.
        putInt("custom_destination", resolvedDestinationId)
    }

    // Don't throw an exception if we can't navigate
    runCatching {
        navigate(resolvedDestinationId, bundle, resolvedOptions)
    }.onFailure {
        Logger.logWarning(tag = "NavigateExt", message = "Failed to navigate with options: $resolvedOptions", throwable = it)
    }
}

/**
 * Pops the back stack until only two entries remain
 */
fun NavController.popToRoot() {
    runCatching {
        // Stops once two entries remain, so the root entry and the one in front of it are kept;
        // any failure while popping ends the loop silently.
        while (currentBackStack.value.size > 2) {
            popBackStack()
        }
    }
}

private fun buildNavOptions(options: NavOptions, useDefaultAnim: Boolean): NavOptions {
    return navOptions {
        if (options.popUpToRoute != null) {
            popUpTo(options.popUpToRoute!!) {
                inclusive = options.isPopUpToInclusive()
                saveState = options.shouldPopUpToSaveState()
            }
        } else {
            // With no route set, popUpToId is copied as is, so the action's own pop behaviour
            // carries over to the rebuilt options.
            popUpTo(options.popUpToId) {
                inclusive = options.isPopUpToInclusive()
                saveState = options.shouldPopUpToSaveState()
            }
        }

        anim {
            // An animation of -1 means none was set; the default app animation fills it in only
            // when useDefaultAnim is true, otherwise it stays -1.
            enter = options.enterAnim.takeIf { it != -1 } ?: if (useDefaultAnim) R.anim.nav_enter else -1
            exit = options.exitAnim.takeIf { it != -1 } ?: if (useDefaultAnim) R.anim.nav_exit else -1
            // popEnter takes nav_pop_exit and popExit takes nav_pop_enter, the reverse of their
            // names.
            popEnter = options.popEnterAnim.takeIf { it != -1 } ?: if (useDefaultAnim) R.anim.nav_pop_exit else -1
            popExit = options.popExitAnim.takeIf { it != -1 } ?: if (useDefaultAnim) R.anim.nav_pop_enter else -1
        }
        restoreState = options.shouldRestoreState()
        launchSingleTop = options.shouldLaunchSingleTop()
    }
}

suspend fun NavController.waitForDestination(@IdRes destinationId: Int, timeout: Int): Boolean {
    return withContext(AppCoroutineScopes.computationContext) {
        // Checked first so a destination already shown returns true without adding a listener.
        if (currentDestination?.id == destinationId) {
            true
        } else {
            // A negative timeout counts as zero, which returns false at once without waiting.
            val maxTimeout = timeout.coerceAtLeast(0)
            if (maxTimeout == 0) {
                false
            } else {
                runCatching {
                    withTimeoutOrNull(maxTimeout.toLong()) {
                        suspendCoroutineCancellable { deferred: CompletableDeferred<Boolean> ->
                            val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
                                if (destination.id == destinationId) {
                                    deferred.complete(true)
                                }
                            }

                            addOnDestinationChangedListener(destinationListener)
                            // The listener is removed once the deferred completes, whether by a
                            // match or by cancellation on timeout, so it never outlives the wait.
                            deferred.invokeOnCompletion { removeOnDestinationChangedListener(destinationListener) }
                        }
                    }
                }.getOrNull() ?: false
            }
        }
    }
}
