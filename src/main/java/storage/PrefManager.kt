/*
 * Stores app settings and session data in one private SharedPreferences file. Read-only properties
 * and the language properties read their key through the generic get, which falls back to a stated
 * default. Setters write through one shared editor and call apply, so later reads in the same
 * process see the new value. Types that SharedPreferences cannot hold directly are read back as
 * Gson JSON on the IO context, and that path refuses to run on the main thread.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import app.premium.AppCoroutineScopes
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.ext.isMainThread
import javax.inject.Provider
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PrefManager(private val gsonProvider: Provider<Gson>, context: Context) {
    internal val prefs: SharedPreferences = context.getSharedPreferences("com.melmetro.logi.android.app_prefs", Context.MODE_PRIVATE)
    /**
     * Every setter below writes through this single editor instance.
     */
    internal val editor = prefs.edit()

    /**
     * The Gson instance is resolved through the provider on each access rather than being held by
     * this class.
     */
    internal val gson: Gson get() = gsonProvider.get()

    val token: String
        get() = get("token", "")
    val refreshToken: String
        get() = get("refresh_token", "")
    /**
     * An unset key reads as -1L through getLong, so in practice this is never null.
     */
    val selectedNarratorId: Long?
        get() = get("selected_narrator_id", -1L)
    val isConsentPassed: Boolean
        get() = get("consent_passed", false) == true
    val isGuestUser: Boolean?
        get() = get("guest_user", false)
    val isHomeReached: Boolean
        get() = get("home_reach", false) == true
    val isTrialPassed: Boolean
        get() = get("trial_passed", false) == true
    val isTutorialShown: Boolean
        get() = get("tutorial", false) == true

    // Token setters
    suspend fun setToken(value: String?) {
        // A null value removes the key, so the token getter then returns "".
        if (value != null) {
            editor.putString("token", value).apply()
        } else {
            editor.remove("token").apply()
        }
    }

    suspend fun setRefreshToken(value: String?) {
        if (value != null) {
            editor.putString("refresh_token", value).apply()
        } else {
            editor.remove("refresh_token").apply()
        }
    }
    /**
     * The guest flag is written as false rather than removed, so isGuestUser reads false
     * afterwards.
     */
    fun clearSession() {
        editor.remove("token").apply()
        editor.remove("refresh_token").apply()
        editor.putBoolean("guest_user", false).apply()
    }
    suspend fun setConsentPassed() {
        editor.putBoolean("consent_passed", true).apply()
    }

    fun setHomeReached() {
        editor.putBoolean("home_reach", true).apply()
    }

    fun setGuestUser(value: Boolean) {
        editor.putBoolean("guest_user", value).apply()
    }

    suspend fun setTrialPassed() {
        editor.putBoolean("trial_passed", true).apply()
    }

    var userLanguage: String
        get() = get("user_language", "system")
        set(language) {
            editor.putString("user_language", language).apply()
        }
    var lastRequestedLanguage: String
        get() = get("last_requested_language", "")
        set(language) {
            editor.putString("last_requested_language", language).apply()
        }

    suspend fun setSelectedNarratorId(id: Long) {
        editor.putLong("selected_narrator_id", id).apply()
    }

    suspend fun setTutorial() {
        editor.putBoolean("tutorial", true).apply()
    }

    // Types SharedPreferences cannot hold directly are read back as Gson JSON, blocking the caller.
    private inline fun <reified T : Any> get(key: String, defaultValue: T): T {
        // The branch is chosen by the reified type. For example, get("tutorial", false) takes the
        // Boolean branch. Any other type makes the when yield null, which sends control to the
        // JSON fallback.
        return when (T::class) {
            Boolean::class -> prefs.getBoolean(key, defaultValue as Boolean) as T
            String::class -> prefs.getString(key, defaultValue.toString()) as T
            Int::class -> prefs.getInt(key, defaultValue as Int) as T
            Float::class -> prefs.getFloat(key, defaultValue as Float) as T
            Long::class -> prefs.getLong(key, defaultValue as Long) as T
            else -> null
        } ?: run {
            // runBlocking would stall the UI thread, so model reads fail fast there instead.
            if (isMainThread) {
                throw IllegalStateException("get method called from main thread with model inside.")
            }
            // A missing key, or JSON that decodes to null, returns defaultValue.
            runBlocking { retrieveModel<T>(key) ?: defaultValue }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend inline fun <reified T : Any> retrieveModel(key: String): T? = withContext(AppCoroutineScopes.ioContext) {
        // The full reified type keeps generic arguments, so a type such as a List of models
        // decodes with its element type instead of an erased one.
        val type = typeOf<T>().javaType
        prefs.getString(key, null)?.let { gson.fromJson<T>(it, type) }
    }
}
