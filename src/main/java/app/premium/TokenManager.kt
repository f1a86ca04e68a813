package app.premium

import android.content.Context
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import app.banners.AuthApi
import app.ext.runBlockingWithLock
import app.ext.runBlockingDefault
import app.user.UserManager
import com.melmetro.logi.android.App
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import storage.PrefManager
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Manages authentication tokens.
 */
class TokenManager(
    private val applicationContext: Context,
    private val prefManager: PrefManager,
    private val userRepository: AuthApi,
    private val userManager: UserManager
) : Interceptor {
    private val lock: Lock = ReentrantLock()
    private var lastRefreshTime = 0L
    private var guestLoginDone = false

    /**
     * Get current [AppCompatActivity] if [context] is a [App] context.
     * otherwise return [context].
     */
    private fun resolveActivity(context: Context): Context {
        if (context is App) {
            // Blocks the calling network thread until some activity exists.
            val activity = runBlockingDefault {
                context.lifecycleTracker.waitForActivity()
            }
            if (activity != null) {
                return activity
            }
        }
        return context
    }

    private fun loginAsGuestIfNecessary() {
        if (!guestLoginDone && !userManager.readAutoLogin() && userManager.isLoggedIn()) {
            runBlockingWithLock(lock) {
                // Checked again under the lock so only the first of several concurrent requests
                // refreshes the session.
                if (guestLoginDone) return@runBlockingWithLock
                userRepository.refreshSession(userManager.getRefreshToken()).onErrorWithInfoSuspend { _, info ->
                    if (info.errorCode == 401) { // If session does not refresh, log in as a guest user.
                        userManager.loginGuestUser()
                    }
                }
                // Set even when the refresh fails with a non-401 error, so the guest check runs at
                // most once per instance.
                guestLoginDone = true
            }
        }
    }

    private fun restoreContentForExistingUser(): Boolean {
        val currentLanguage = LocaleManager.language
        val savedLanguage = prefManager.lastRequestedLanguage
        if (currentLanguage != savedLanguage) {
            val resolvedContext = resolveActivity(applicationContext)
            val language = Language.fromContextCode(resolvedContext, currentLanguage)
            runBlockingWithLock(lock) {
                // Read again inside the lock, the saved language may have changed meanwhile.
                val latestSavedLanguage = prefManager.lastRequestedLanguage ?: ""
                // Nothing to do when the server side already has the wanted language, so a request
                // that waited on the lock skips the change.
                if (latestSavedLanguage == language.languageCode) return@runBlockingWithLock true

                val latestLanguageEnum = Language.fromCode(latestSavedLanguage)
                userManager.changeLanguage(latestLanguageEnum).onSuccessSuspend {
                    // The saved language is written only after the server accepted the change.
                    prefManager.lastRequestedLanguage = language.languageCode
                }
            }
            return true
        }
        return false
    }

    private fun restoreContentForUpdatedUser(): Boolean {
        val savedLanguage = prefManager.lastRequestedLanguage
        // A blank saved language marks a user without a stored preference; unless the app language
        // is Turkish, the server is told to move them from Turkish (to English).
        if (savedLanguage.isNullOrBlank() && LocaleManager.currentLanguage != Language.TURKISH) {
            runBlockingWithLock(lock) {
                if (!prefManager.lastRequestedLanguage.isNullOrBlank()) return@runBlockingWithLock true
                userManager.changeLanguage(Language.TURKISH).onSuccess {
                    prefManager.lastRequestedLanguage = Language.ENGLISH.languageCode
                }
            }
            return true
        }
        return false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        loginAsGuestIfNecessary()
        // check change language for existing user and updated user
        if (!isChangeLangRequest(chain.request())) {
            restoreContentForUpdatedUser()
            restoreContentForExistingUser()
            // Stored after both checks so the next request compares against the current cached
            // language.
            prefManager.lastRequestedLanguage = LocaleManager.language
        }
        val accessToken = prefManager.token?.takeIf { it.isNotBlank() } // do not pass empty/blank token
        if (accessToken != null) {
            val authRequest = chain.request().newBuilder().header("Authorization", accessToken).build()
            val proceed = chain.proceed(authRequest)
            // Only one retry is made; a second 401 is returned to the caller as is.
            if (proceed.code == 401 && refreshToken()) { // Resend request with the refreshed access token.
                val refreshedAccessToken = prefManager.token?.takeIf { it.isNotBlank() } // do not pass empty/blank token
                if (refreshedAccessToken != null) {
                    // The first response must be closed before proceeding again on the same chain.
                    proceed.close() // Close the previous response.
                    val refreshedRequest = chain.request().newBuilder().header("Authorization", refreshedAccessToken).build()
                    return chain.proceed(refreshedRequest)
                }
            }
            return proceed
        }
        // Without a non-blank token the request goes out unchanged and no refresh is tried.
        return chain.proceed(chain.request())
    }

    private fun isChangeLangRequest(request: Request): Boolean {
        return request.url.toUrl().toString().contains("USR_Register_ChangeLang")
    }

    private fun refreshToken(): Boolean {
        // A null result from runBlockingWithLock is treated as a failed refresh.
        return runBlockingWithLock(lock) {
            val refreshToken = prefManager.refreshToken ?: return@runBlockingWithLock false
            val lastRefreshTimePassed = SystemClock.elapsedRealtime() - lastRefreshTime
            // A refresh that succeeded within the last second or so is reused, so concurrent 401s
            // queued on the lock trigger one refresh call, not one each.
            if (0 <= lastRefreshTimePassed && lastRefreshTimePassed < 1000 + 1) { // A refresh has just finished, so do not refresh again.
                return@runBlockingWithLock true
            }
            // Cleared before the call so a failed refresh leaves no recent time behind and the
            // next 401 tries again.
            lastRefreshTime = 0
            val refreshResp = userRepository.refreshSession(refreshToken)
            var accessToken: String? = null
            refreshResp.onSuccess {
                accessToken = it.accessToken
            }
            accessToken?.let {
                prefManager.setToken(it)
                lastRefreshTime = SystemClock.elapsedRealtime()
                return@runBlockingWithLock true
            }
            return@runBlockingWithLock false
        } ?: false
    }
}
