/*
 * Holds the two LiveData streams for the purchase layer: the init state, which starts as
 * Uninitialized, and the subscription state. The subscription state is first read lazily from the
 * cached purchase state in preferences. Both are updated with postValue, so callers on any thread
 * can use them; several posts made before the main thread runs deliver only the last value.
 */
package app.purchases

import activity.InitState
import activity.SubscriptionState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import lazy.Lazy
import purchase.prefs.PurchasePrefManager

class PurchaseCallbackManager(private val prefManager: Lazy<PurchasePrefManager>) {

    private val initStateData = MutableLiveData<InitState>(InitState.Uninitialized)

    /**
     * Preferences are read only when the subscription LiveData is first accessed, not when this
     * manager is constructed.
     */
    private val subscriptionStateData by lazy {
        MutableLiveData(prefManager.getValue().getCachedPurchaseState())
    }

    val initState: LiveData<InitState>
        get() = initStateData

    val subscriptionState: LiveData<SubscriptionState>
        get() = subscriptionStateData

    internal fun postInitState(state: InitState) {
        initStateData.postValue(state)
    }

    internal fun postSubscriptionState(state: SubscriptionState) {
        subscriptionStateData.postValue(state)
    }
}
