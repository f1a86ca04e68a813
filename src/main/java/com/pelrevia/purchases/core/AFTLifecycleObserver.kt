/*
 * Ties purchase work to the app process lifecycle: once the observer is registered on the main
 * thread, each ON_START runs a purchase query in a coroutine and each ON_STOP syncs the purchase
 * tracker. The purchases object is fetched from the provider at every event.
 */
package com.pelrevia.purchases.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.purchases.AFTPurchases
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AFTLifecycleObserver(
    private val purchases: Provider<AFTPurchases>
) : LifecycleEventObserver {

    private val lifecycle = ProcessLifecycleOwner.get().lifecycle

    init {
        // Registration is posted to the main thread because lifecycle observers must be added
        // there, and no events arrive until it runs.
        CoroutineScope(Dispatchers.Main).launch {
            lifecycle.addObserver(this@AFTLifecycleObserver)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> purchases.get().syncPurchaseTracker()
            Lifecycle.Event.ON_START -> {
                // The query runs in a coroutine in the scope of the process lifecycle owner, not
                // directly inside the callback.
                source.lifecycleScope.launch {
                    purchases.get().queryPurchasesSync()
                }
            }
            else -> { }
        }
    }

    fun isResumed() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    // Suspends until the process lifecycle is at least RESUMED.
    suspend fun waitUntilResumed() {
        lifecycle.whenResumed { }
    }
}
