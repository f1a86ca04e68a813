/*
 * Lists the app's selectable languages with their codes and name resources, and turns stored or
 * device codes back into values. Matching ignores case. fromCode treats any other code as SYSTEM,
 * while fromContextCode never returns SYSTEM.
 */
package app.premium

import android.content.Context
import androidx.annotation.StringRes
import app.premium.LocaleManager.getSavedLanguageCode
import com.melmetro.logi.android.R

enum class Language(
    /**
     * The ISO 639-1 code for the language, or "system" for the device language
     */
    val languageCode: String,
    /**
     * Resource id for localized name of the language
     */
    @StringRes val stringRes: Int,
) {
    SYSTEM(
        languageCode = "system", stringRes = R.string.language_system
    ),
    ENGLISH(
        languageCode = "en", stringRes = R.string.language_english
    ),
    TURKISH(
        languageCode = "tr", stringRes = R.string.language_turkish
    );

    /**
     * Swaps English and Turkish; SYSTEM maps to itself.
     */
    fun other(): Language {
        return when (this) {
            ENGLISH -> TURKISH
            TURKISH -> ENGLISH
            else -> this
        }
    }

    companion object {
        fun fromContextCode(context: Context, code: String): Language {
            return resolveCode(context, code, false)
        }

        fun fromCode(code: String): Language {
            return when {
                code.equals(ENGLISH.languageCode, ignoreCase = true) -> ENGLISH
                code.equals(TURKISH.languageCode, ignoreCase = true) -> TURKISH
                else -> SYSTEM
            }
        }

        // Unknown codes fall back to the saved language once, then to English
        private fun resolveCode(context: Context, code: String, isRecursive: Boolean): Language {
            return when {
                code.equals(ENGLISH.languageCode, ignoreCase = true) -> ENGLISH
                code.equals(TURKISH.languageCode, ignoreCase = true) -> TURKISH
                // Example: code "de" with a saved "system" on a German device resolves the saved
                // "de" on the second pass and lands here, giving ENGLISH.
                isRecursive -> ENGLISH
                else -> resolveCode(context, context.getSavedLanguageCode(), true)
            }
        }
    }
}
