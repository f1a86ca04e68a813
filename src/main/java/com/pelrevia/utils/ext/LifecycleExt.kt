/*
 * Lifecycle helpers that run callbacks or launch coroutines based on a lifecycle's current state.
 * They act either at once or later, from a one-shot observer that removes itself after firing. The
 * launch helpers return the started Job, or null when nothing was launched yet or the owner was
 * unavailable.
 */
package com.pelrevia.utils.ext

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ext.suspendCoroutineEmpty
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun ComponentActivity.runWhenCreated(
    callback: () -> Unit
): Unit = when {
    // A destroyed activity runs the callback at once, and any other state defers it until
    // ON_DESTROY.
    !isAtLeastInitialized() -> {
        callback()
    }
    else -> {
        lifecycle.runOnDestroy(callback)
    }
}

fun Lifecycle.runOnDestroy(callback: () -> Unit): Unit = when {
    // Only DESTROYED is below INITIALIZED, so an already destroyed lifecycle gets no observer and
    // runs the callback immediately.
    currentState < Lifecycle.State.INITIALIZED -> {
        callback()
    }
    else -> {
        addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event >= Lifecycle.Event.ON_DESTROY) {
                    callback()
                    // Removing itself keeps the callback to a single run.
                    this@runOnDestroy.removeObserver(this)
                }
            }
        })
    }
}

fun LifecycleOwner.runOnOwnerDestroy(
    callback: () -> Unit
) = lifecycle.runOnDestroy(callback)

fun LifecycleOwner.isAtLeastInitialized(): Boolean {
    return lifecycle.currentState >= Lifecycle.State.INITIALIZED
}

fun LifecycleOwner.launchIfInitialized(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job? = when {
    // A destroyed owner launches nothing and yields null.
    !isAtLeastInitialized() -> null
    else -> {
        lifecycleScope.launch(context, block = block)
    }
}

fun ComponentActivity.launchWhileStartedUntilPause(
    action: suspend CoroutineScope.() -> Unit
): Job? = launchWhileInState(
    Lifecycle.State.STARTED,
    Lifecycle.State.RESUMED,
    Lifecycle.Event.ON_PAUSE,
    action
)

private fun LifecycleOwner.launchWhileInState(
    lowState: Lifecycle.State,
    highState: Lifecycle.State,
    targetEvent: Lifecycle.Event,
    action: suspend CoroutineScope.() -> Unit
): Job? {
    val lifecycle = this.lifecycle
    val state = lifecycle.currentState
    // With STARTED..RESUMED, a RESUMED owner launches now, while a CREATED owner returns null and
    // waits for the observer.
    return if (state in lowState..highState) {
        launchIfInitialized(block = action)
    } else {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when {
                    // ON_DESTROY also compares as at least ON_PAUSE, so checking it first keeps a
                    // destroy from launching. ON_PAUSE or ON_STOP launches action, and the caller
                    // never sees that Job.
                    event >= Lifecycle.Event.ON_DESTROY -> {
                        lifecycle.removeObserver(this)
                    }
                    event >= targetEvent -> {
                        source.launchIfInitialized(block = action)
                        lifecycle.removeObserver(this)
                    }
                }
            }
        })
        null
    }
}

/**
 * runCatching turns any exception from launching into a null result.
 */
fun ComponentActivity.launchWhenCreated(
    action: suspend CoroutineScope.() -> Unit
): Job? = runCatching { lifecycleScope.launchWhenCreated(action) }.getOrNull()

/**
 * viewLifecycleOwner throws when the fragment has no view, and runCatching maps that to null.
 */
fun Fragment.launchWhenCreatedOnView(
    action: suspend CoroutineScope.() -> Unit
): Job? = runCatching { viewLifecycleOwner.lifecycleScope.launchWhenCreated(action) }.getOrNull()

fun ComponentActivity.launchWhenStarted(
    action: suspend CoroutineScope.() -> Unit
): Job? = runCatching { lifecycleScope.launchWhenStarted(action) }.getOrNull()

/**
 * Launches in the view lifecycle scope when the view exists and isn't destroyed, and returns null
 * otherwise.
 */
fun Fragment.launchOnViewLifecycle(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job? = runCatching {
    viewLifecycleOwner.launchIfInitialized(context = context, block = block)
}.getOrNull()

private suspend fun LifecycleOwner.waitUntilState(state: Lifecycle.State) {
    val currentState = lifecycle.currentState
    if (!currentState.isAtLeast(state)) {
        suspendCoroutineEmpty { job ->
            lifecycle.addObserver(
                object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // A newly added observer is replayed the events up to the current state,
                        // so the job completes either at once or on a later event. For RESUMED,
                        // only ON_RESUME qualifies.
                        if (event.targetState.isAtLeast(state)) {
                            source.lifecycle.removeObserver(this)
                            job.complete()
                        }
                    }
                }
            )
        }
    }
}

suspend fun LifecycleOwner.waitUntilResumed() = waitUntilState(Lifecycle.State.RESUMED)

// Completes the job once the lifecycle drops below the given state.
class WaitAtLeastUntilObserver(
    private val state: Lifecycle.State,
    private val job: CompletableJob
) : LifecycleEventObserver {
    // With STARTED, ON_PAUSE targets STARTED and is ignored, while ON_STOP targets CREATED and
    // completes the job.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (!event.targetState.isAtLeast(state)) {
            source.lifecycle.removeObserver(this)
            job.complete()
        }
    }
}
