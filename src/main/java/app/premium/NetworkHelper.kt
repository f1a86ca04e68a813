package app.premium

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.withContext

/**
 * Network helper for checking internet connectivity.
 */
object NetworkHelper {
    /**
     * Checks if the device has an active internet connection.
     */
    suspend fun hasInternetConnection(context: Context): Boolean = withContext(AppCoroutineScopes.uiContext) {
        // Runs on AppCoroutineScopes.uiContext; with no ConnectivityManager the result is false.
        val connectivityManager =
            ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        try {
            @Suppress("DEPRECATION") val activeNetworkInfo = connectivityManager?.activeNetworkInfo
            // Reports a connected network, which does not prove the internet is reachable.
            activeNetworkInfo?.isConnected ?: false
        } catch (e: Throwable) {
            false
        }
    }
}
