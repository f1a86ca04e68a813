/*
 * Keeps the signed-in session: an access token and a refresh token held in memory and mirrored
 * into PrefManager, plus a guest flag stored there. Each login path (saved credentials, Google,
 * username and password, guest session) calls AuthApi and, on success, passes the returned
 * LoginDomain to a private block. That block records the guest flag and the current locale's
 * language code, then stores the tokens through setToken and setRefreshToken. Those setters
 * complete tokenJob or refreshJob, which getRefreshToken waits on. A blank value passed to either
 * setter runs clearSession, which wipes both tokens and the stored session and installs fresh
 * jobs.
 */
package app.user

import android.content.Context
import app.api.ApiResult
import app.banners.AuthApi
import app.premium.Language
import data.model.LoginDomain
import data.model.MessageDomain
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import storage.PrefManager
import kotlin.jvm.internal.Ref
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.premium.AppCoroutineScopes
import app.premium.LocaleManager
import app.premium.Logger
import app.premium.UiMessage

class UserManager(
    private val context: Context,
    private val googleSignInManager: GoogleSignInManager,
    private val prefManager: PrefManager,
    private val userRepository: AuthApi
) {

    /**
     * Empty means no access token; isLoggedIn needs this and refreshToken both non-blank.
     */
    private var token: String = ""
    private var refreshToken: String = ""

    /**
     * Completed by setToken, and completed then replaced with a new incomplete job by
     * clearSession.
     */
    private var tokenJob = SupervisorJob()
    /**
     * getRefreshToken joins this job; setRefreshToken completes it after storing the value, and
     * clearSession completes and replaces it.
     */
    private var refreshJob = SupervisorJob()

    /**
     * Has no backing field: every read and write goes to the guest-user flag in PrefManager.
     */
    private var autoLogin: Boolean
        get() = readAutoLogin()
        set(value) = writeAutoLogin(value)

    /**
     * On success, ChangeLanguageBlock refreshes the session; the caller still receives the
     * updateLanguage result.
     */
    suspend fun changeLanguage(fromLanguage: Language): ApiResult<LoginDomain> {
        return userRepository
            .updateLanguage(fromLanguage)
            .onSuccessSuspend(ChangeLanguageBlock())
    }

    // Suspends until a refresh token has been set
    suspend fun getRefreshToken(): String {
        // Join returns at once on an already completed job, so the loop re-checks the field after
        // each wake-up.
        while (refreshToken.isBlank()) {
            refreshJob.join()
        }
        return refreshToken
    }

    suspend fun loginExistingUser(
        block: suspend (ApiResult<LoginDomain>) -> Unit
    ): Boolean {
        // A stored token "a" with refresh token "" gives null here, so the saved-credentials
        // branch is skipped and Google is tried.
        val token = prefManager.token
        val refreshToken = prefManager.refreshToken.takeIf { it.isNotBlank() }

        // try to log in from locally saved user
        if (token.isNotBlank() && refreshToken != null) {
            setToken(token)
            setRefreshToken(refreshToken)
            block(ApiResult.success(LoginDomain(token, refreshToken)))
            return true
        }
        // try to log in from Google
        val userData = googleSignInManager.getAccount(false) ?: run {
            block(ApiResult.empty())
            return false
        }
        // Only LoginExistingUserBlock sets this flag, so it stays false when sign-in fails; the
        // callback sees loading first, then the final result.
        val isLoginSuccessful = Ref.BooleanRef()
        block(ApiResult.loading())
        block(userRepository.signInWithGoogle(userData.idToken!!, refreshToken)
            .onSuccessSuspend(LoginExistingUserBlock(isLoginSuccessful))
            .onError(ErrorMessageLogger()))
        return isLoginSuccessful.element
    }

    suspend fun loginGuestUser(): ApiResult<LoginDomain> {
        return userRepository
            .getSession()
            .onSuccessSuspend(LoginGuestUserBlock())
    }

    suspend fun loginUser(username: String, password: String): ApiResult<LoginDomain> {
        // A blank stored refresh token is sent as null.
        val refreshToken = prefManager.refreshToken.takeIf { it.isNotBlank() }
        return userRepository
            .login(username, password, refreshToken)
            .onSuccessSuspend(LoginUserBlock())
    }

    suspend fun loginUserWithGoogle(): ApiResult<LoginDomain> {
        val refreshToken = prefManager.refreshToken.takeIf { it.isNotBlank() }
        // With no account, an error result is returned without calling the API.
        val userData = googleSignInManager.getAccount(true)
            ?: return ApiResult.error()
        return userRepository
            .signInWithGoogle(userData.idToken!!, refreshToken)
            .onSuccessSuspend(LoginUserBlock())
    }

    suspend fun deleteAccount(): ApiResult<MessageDomain> {
        // Waits one second, then deletes using the in-memory refresh token; on success a guest
        // session replaces the cleared one, but the delete result is what returns.
        delay(1000)
        return userRepository
            .deleteAccount(refreshToken)
            .onSuccessSuspend {
                clearSession()
                loginGuestUser()
            }
    }

    suspend fun registerUser(
        username: String,
        email: String,
        password: String
    ): ApiResult<MessageDomain> {
        // Stores no tokens; it only forwards the saved refresh token when non-blank.
        val refreshToken = prefManager.refreshToken.takeIf { it.isNotBlank() }
        return userRepository
            .register(username, email, password, refreshToken)
    }

    /**
     * Old jobs are completed before being replaced so that any coroutine joined on them wakes; the
     * new jobs stay incomplete until the next setter call.
     */
    fun clearSession() {
        token = ""
        refreshToken = ""
        prefManager.clearSession()

        tokenJob.complete()
        tokenJob = SupervisorJob()

        refreshJob.complete()
        refreshJob = SupervisorJob()
    }

    fun isLoggedIn() =
        token.isNotBlank() && refreshToken.isNotBlank()

    /**
     * Writes storage before memory, then completes refreshJob so waiters read the new value.
     */
    suspend fun setRefreshToken(refreshToken: String) {
        if (refreshToken.isBlank()) {
            clearSession()
        } else {
            prefManager.setRefreshToken(refreshToken)
            this.refreshToken = refreshToken
            refreshJob.complete()
        }
    }

    suspend fun setToken(token: String) {
        if (token.isBlank()) {
            clearSession()
        } else {
            prefManager.setToken(token)
            this.token = token
            tokenJob.complete()
        }
    }

    private fun writeAutoLogin(autoLogin: Boolean) {
        prefManager.setGuestUser(autoLogin)
    }

    /**
     * A missing stored flag reads as false.
     */
    fun readAutoLogin(): Boolean {
        return prefManager.isGuestUser ?: false
    }

    /**
     * Used for password and Google sign-in; it marks the user as non-guest. A null accessToken
     * becomes "", which clears the session. A null or blank refresh token is skipped, leaving the
     * earlier one in place.
     */
    private inner class LoginUserBlock: suspend (LoginDomain) -> Unit {
        override suspend fun invoke(login: LoginDomain) {
            with(login) {
                autoLogin = false
                prefManager.userLanguage = LocaleManager.languageOf(context).languageCode
                setToken(accessToken?: "")
                if (!refreshToken.isNullOrBlank()) {
                    setRefreshToken(refreshToken)
                }
            }
        }
    }

    /**
     * Same steps as LoginUserBlock, except the guest flag is set to true.
     */
    private inner class LoginGuestUserBlock: suspend (LoginDomain) -> Unit {
        override suspend fun invoke(login: LoginDomain) {
            with(login) {
                autoLogin = true
                prefManager.userLanguage = LocaleManager.languageOf(context).languageCode
                setToken(accessToken?: "")
                if (!refreshToken.isNullOrBlank()) {
                    setRefreshToken(refreshToken)
                }
            }
        }
    }

    /**
     * Waits one second, then refreshes with the returned refresh token. A null becomes "", so on
     * success setRefreshToken("") clears the session right after the new access token was stored.
     */
    private inner class ChangeLanguageBlock: suspend (LoginDomain) -> Unit {
        override suspend fun invoke(login: LoginDomain) {
            delay(1000)
            val refreshToken = login.refreshToken ?: ""
            userRepository.refreshSession(refreshToken)
                .onSuccessSuspend {
                        setToken(it.accessToken ?: "")
                        setRefreshToken(refreshToken)
                }
        }
    }


    /**
     * Resolves the message text against context and logs it as a warning under TAG.
     */
    private inner class ErrorMessageLogger: (UiMessage) -> Unit {
        override fun invoke(message: UiMessage) {
            Logger.logWarning(TAG, message.resolve(context).toString())
        }
    }

    /**
     * Unlike LoginUserBlock, it always calls setRefreshToken, so a null refresh token becomes ""
     * and clears the session; success is still set to true afterwards.
     */
    private inner class LoginExistingUserBlock(private val success: Ref.BooleanRef): suspend (LoginDomain) -> Unit {
        override suspend fun invoke(login: LoginDomain) {
            with(login) {
                autoLogin = false
                prefManager.userLanguage = LocaleManager.languageOf(context).languageCode
                setToken(accessToken?: "")
                setRefreshToken(refreshToken?: "")
            }
            success.element = true
        }
    }

    /**
     * Reads the string under key on uiContext and decodes it with Gson as a String; a missing key
     * yields default.
     */
    private class GetSyncTask(
        private val prefManager: PrefManager,
        private val key: String,
        private val default: String
    ): suspend (CoroutineScope) -> String {

        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun invoke(scope: CoroutineScope): String {
            return withContext(AppCoroutineScopes.uiContext) {
                val json = prefManager.prefs.getString(key, null)
                if (json != null) prefManager.gson.fromJson<String>(json, typeOf<String>().javaType) else null
            } ?: default
        }
    }

    /**
     * Same read and decode as GetSyncTask.
     */
    private class GetSyncCopyTask(
        private val prefManager: PrefManager,
        private val key: String,
        private val default: String
    ): suspend (CoroutineScope) -> String {

        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun invoke(scope: CoroutineScope): String {
            return withContext(AppCoroutineScopes.uiContext) {
                val json = prefManager.prefs.getString(key, null)
                if (json != null) prefManager.gson.fromJson<String>(json, typeOf<String>().javaType) else null
            } ?: default
        }
    }

    /**
     * Same read and decode as GetSyncTask.
     */
    private class GetSyncRetryTask(
        private val prefManager: PrefManager,
        private val key: String,
        private val default: String
    ): suspend (CoroutineScope) -> String {

        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun invoke(scope: CoroutineScope): String {
            return withContext(AppCoroutineScopes.uiContext) {
                val json = prefManager.prefs.getString(key, null)
                if (json != null) prefManager.gson.fromJson<String>(json, typeOf<String>().javaType) else null
            } ?: default
        }
    }

    private companion object {
        /**
         * Log tag used by ErrorMessageLogger.
         */
        val TAG = UserManager::class.java.simpleName
    }

}
