package prefs

import android.content.Context
import androidx.core.content.edit

/**
 * Keeps the analytics consent switch; user properties are the file's string entries.
 */
class PrefManager(context: Context) {

    private val preferences = context.getSharedPreferences("analytics_prefs", Context.MODE_PRIVATE)

    /**
     * Consent stays off until setEnabled(true) has been stored.
     */
    fun isEnabled(): Boolean = preferences.getBoolean("enabled", false)

    fun setEnabled(enabled: Boolean) {
        preferences.edit { putBoolean("enabled", enabled) }
    }

    /**
     * Only string values count, so the boolean enabled flag is dropped.
     */
    fun loadUserProperties(): Map<String, String> =
        preferences.all.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }.toMap()
}
