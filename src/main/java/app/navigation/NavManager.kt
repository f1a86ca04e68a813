package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import app.ext.destinationId
import app.ext.withViewLifecycle
import ext.suspendCoroutineCancellable

class NavManager {

    /**
     * Suspends until this fragment's destination is the current destination of its navigation controller.
     *
     * @return [Boolean], which indicates whether this fragment is the current destination;
     * false if it has no view or no destination id
     */
     suspend fun Fragment.waitForCurrentDestination(): Boolean {
        // Without a view or its owner there is no lifecycle to wait on.
        if (!this.isAdded || this.view == null)
            return false

        val destId = destinationId
        // Zero means no destination id, so there is nothing to match.
        if (destId == 0)
            return false

        val controller = findNavController()
        val current = controller.currentDestination
        // Already on this destination, so there is no need to listen.
        if (current?.id == destId)
            return true

        return withViewLifecycle {
            suspendCoroutineCancellable<Boolean> {
                val listener = object : NavController.OnDestinationChangedListener {
                    override fun onDestinationChanged(
                        controller: NavController,
                        destination: NavDestination,
                        arguments: Bundle?
                    ) {
                        // Only a match while the fragment is not being removed completes the wait.
                        if(destination.id == destId && !isRemoving)
                            it.complete(true)
                    }
                }
                controller.addOnDestinationChangedListener(listener)

                // Removing on completion keeps the listener from outliving the wait, even when
                // cancelled.
                it.invokeOnCompletion { controller.removeOnDestinationChangedListener(listener) }
            } ?: false
        } ?: false
    }
}
