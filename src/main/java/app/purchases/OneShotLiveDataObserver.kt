package app.purchases

import activity.SubscriptionState
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Removes itself after the first emitted state and completes the pending state job.
 */
class OneShotLiveDataObserver(
    private val liveData: LiveData<SubscriptionState>,
    private val purchases: AFTPurchases
) : Observer<SubscriptionState> {
    override fun onChanged(t: SubscriptionState) {
        // Removing before completing keeps later emissions from completing the job again.
        liveData.removeObserver(this)
        // A null stateJob leaves nothing to complete.
        purchases.stateJob?.complete()
    }
}
