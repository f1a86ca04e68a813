/*
 * Reads the user's saved language from a preference store created on first use, and builds
 * contexts whose configuration uses that language. getSavedLanguageCode swaps a stored "system"
 * for the device's primary language. newLocalizedContext compares the saved and device languages
 * to decide whether a new context is needed. The language field is separate from the preferences:
 * currentLanguage reads only that field and falls back to English for empty or unknown values.
 */
package app.premium

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.google.gson.Gson
import storage.PrefManager
import java.util.Locale

object LocaleManager {
    var language: String = ""
    private val Context.systemLanguage: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales.get(0).language
        } else {
            @Suppress("DEPRECATION") resources.configuration.locale.language
        }
    private var languagePrefs: PrefManager? = null

    /**
     * Creates a new context with the specified locale.
     */
    private fun Context.createLocalizedContext(language: String): Context {
        // The copy keeps every other configuration value, so only the locale differs in the
        // returned context.
        val update = Configuration(resources?.configuration)
        val locale = Locale(language)
        update.setLocale(locale)
        @Suppress("DEPRECATION")
        update.locale = locale
        return this.createConfigurationContext(update)
    }

    private fun getPreferenceStore(context: Context): PrefManager {
        // Built once, from the application context when there is one, then reused by every later
        // call.
        if (null == languagePrefs) {
            languagePrefs = PrefManager(::createGson, context.applicationContext ?: context)
        }
        return languagePrefs!!
    }

    private fun createGson(): Gson {
        return Gson()
    }

    val Context.language: Language
        get() = Language.fromContextCode(this, this.getSavedLanguageCode())

    fun languageOf(context: Context): Language = context.language

    /**
     * Gets the current language from the preferences,
     * replacing 'system' with the actual system language.
     */
    fun Context.getSavedLanguageCode(): String {
        // A missing preference reads as empty, which Language.fromContextCode then resolves to
        // English after its second pass.
        return (getPreferenceStore(this).userLanguage ?: "").let { code ->
            if (code == "system") systemLanguage
            else code
        }
    }

    /**
     * Applies the current language to the context.
     */
    val Context.newLocalizedContext: Context
        get() {
            // A saved language preference must exist before this is read, since a null value
            // throws here.
            val code = getPreferenceStore(this).userLanguage!!
            val saved = Language.fromCode(code)
            // SYSTEM for a device language other than English or Turkish, so a saved English or
            // Turkish is still applied there; a saved SYSTEM keeps this context.
            val system = Language.fromCode(systemLanguage)
            // Example: a saved "en" on an English device gives ENGLISH on both sides and keeps
            // this context; a saved "tr" on the same device builds a Turkish one.
            if (saved == system) {
                return this
            } else {
                return when (saved) {
                    Language.SYSTEM -> {
                        this
                    }

                    Language.ENGLISH -> {
                        this.toEnglishLocalizedContext
                    }

                    Language.TURKISH -> {
                        this.toTurkishLocalizedContext
                    }
                }
            }
        }

    val currentLanguage: Language
        get() {
            val code = language
            return when (code) {
                Language.ENGLISH.languageCode -> Language.ENGLISH
                Language.TURKISH.languageCode -> Language.TURKISH
                else -> Language.ENGLISH
            }
        }

    val Context.toEnglishLocalizedContext: Context
        get() = createLocalizedContext(Language.ENGLISH.languageCode)
    val Context.toTurkishLocalizedContext: Context
        get() = createLocalizedContext(Language.TURKISH.languageCode)
}
