package app.user

import android.content.Context
import app.data.remote.AccountService
import app.data.remote.StoryService
import app.premium.Language
import app.premium.LocaleManager
import javax.inject.Provider

/**
 * Chooses between providers for each language; get is called on every request, so the provider
 * decides whether an instance is shared.
 */
class LocalizedInterfaceFactory(
    private val applicationContext: Context,
    private val authorizedTurkishInterface: Provider<StoryService>,
    private val authorizedEnglishInterface: Provider<StoryService>,
    private val normalTurkishInterface: Provider<AccountService>,
    private val normalEnglishInterface: Provider<AccountService>
) {
    /**
     * Get the localized signed-in interface based on the language code.
     *
     * @param languageCode The language code for the desired language (default: the cached language).
     * @return The signed-in localized interface for the specified language.
     */
    fun getAuthorizedInterface(languageCode: String = LocaleManager.language): StoryService {
        // The language is resolved from the given code, but the error message always reports the
        // cached language, which can differ when a code is passed in.
        return when (Language.fromContextCode(applicationContext, languageCode)) {
            Language.TURKISH -> authorizedTurkishInterface.get()
            Language.ENGLISH -> authorizedEnglishInterface.get()
            else -> throw IllegalArgumentException("Unknown language: ${LocaleManager.language}")
        }
    }

    /**
     * Get the localized signed-out interface based on the cached language.
     *
     * @return The signed-out localized interface for the cached language.
     */
    fun getNormalInterface(): AccountService {
        // Any language other than Turkish or English throws instead of falling back to a default.
        return when (Language.fromContextCode(applicationContext, LocaleManager.language)) {
            Language.TURKISH -> normalTurkishInterface.get()
            Language.ENGLISH -> normalEnglishInterface.get()
            else -> throw IllegalArgumentException("Unknown language: ${LocaleManager.language}")
        }
    }
}
