package app.user

import data.model.LoginDomain
import kotlin.jvm.internal.Ref
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.premium.AppCoroutineScopes
import app.premium.LocaleManager
import app.premium.Logger
import app.premium.UiMessage
import storage.PrefManager

internal class UserManager {

    private inner class LoginUserBlock: suspend LoginDomain.() -> Unit {
        override suspend fun invoke(p1: LoginDomain) {
            with(p1) {
                autoLogin = false
                prefManager.setLanguageCode(LocaleManager.getLanguage2(context).languageCode)
                saveToken(accessToken?: "")
                // A blank or missing refresh token keeps the one already stored.
                if (!refreshToken.isNullOrBlank()) {
                    saveRefreshToken(refreshToken)
                }
            }
        }
    }

    private inner class LoginGuestUserBlock: suspend LoginDomain.() -> Unit {
        override suspend fun invoke(p1: LoginDomain) {
            with(p1) {
                // Guest sessions turn auto-login on; the other login blocks turn it off.
                autoLogin = true
                prefManager.setLanguageCode(LocaleManager.getLanguage2(context).languageCode)
                saveToken(accessToken?: "")
                if (!refreshToken.isNullOrBlank()) {
                    saveRefreshToken(refreshToken)
                }
            }
        }
    }

    private inner class ChangeLanguageBlock: suspend (LoginDomain) -> Unit {
        override suspend fun invoke(p1: LoginDomain) {
            // The one-second delay runs before the refresh, so every call waits at least this long
            // even when the refresh fails.
            delay(1000)
            val refreshToken = p1.refreshToken ?: ""
            // A missing refresh token is sent as an empty string rather than skipping the call;
            // only on success are both tokens saved, and the same refresh token is stored again.
            userService.refreshSession(refreshToken)
                .onSuccessSuspend {
                        saveToken(it.accessToken ?: "")
                        saveRefreshToken(refreshToken)
                }
        }
    }


    private inner class LanguageLogger: (UiMessage) -> Unit {
        override fun invoke(p1: UiMessage) {
            Logger.logWarning(logTag.value, p1.resolve(context).toString())
        }
    }

    private inner class LoginExistingUserBlock(private val success: Ref.BooleanRef): suspend LoginDomain.() -> Unit {
        override suspend fun invoke(p1: LoginDomain) {
            with(p1) {
                autoLogin = false
                prefManager.setLanguageCode(LocaleManager.getLanguage2(context).languageCode)
                saveToken(accessToken?: "")
                // Unlike the other login blocks, this stores the refresh token even when it is
                // null or blank, as an empty string, replacing any earlier value.
                saveRefreshToken(refreshToken?: "")
            }
            // Set only after both tokens have been saved, so a caller reading the flag sees true
            // only once the saves have finished without throwing.
            success.element = true
        }
    }

    private class GetSyncTask(
        private val prefManager: PrefManager,
        private val key: String,
        private val default: String
    ): suspend (CoroutineScope) -> String {

        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun invoke(p1: CoroutineScope): String {
            // The preference read runs on the UI context, so callers suspend until it completes
            // there.
            return withContext(AppCoroutineScopes.uiContext) {
                val json = prefManager.sharedPrefs.getString(key, null)
                // A stored value is Gson-decoded as a JSON string; a missing key gives null, and a
                // null result from either path falls back to the default.
                if (json != null) prefManager.gson.fromJson<String>(json, typeOf<String>().javaType) else null
            } ?: default
        }
    }

    private class GetSyncCopyTask(
        private val prefManager: PrefManager,
        private val key: String,
        private val default: String
    ): suspend (CoroutineScope) -> String {

        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun invoke(p1: CoroutineScope): String {
            return withContext(AppCoroutineScopes.uiContext) {
                val json = prefManager.sharedPrefs.getString(key, null)
                if (json != null) prefManager.gson.fromJson<String>(json, typeOf<String>().javaType) else null
            } ?: default
        }
    }

    private class GetSyncRetryTask(
        private val prefManager: PrefManager,
        private val key: String,
        private val default: String
    ): suspend (CoroutineScope) -> String {

        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun invoke(p1: CoroutineScope): String {
            return withContext(AppCoroutineScopes.uiContext) {
                val json = prefManager.sharedPrefs.getString(key, null)
                if (json != null) prefManager.gson.fromJson<String>(json, typeOf<String>().javaType) else null
            } ?: default
        }
    }
}
