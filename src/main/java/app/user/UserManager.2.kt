package app.user

import android.content.Context
import android.widget.Toast
import app.api.ApiResult
import app.banners.AuthApi
import app.premium.Language
import data.model.LoginDomain
import data.model.MessageDomain
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import storage.PrefManager

class UserManager(
    private val context: Context,
    private val googleSignInManager: GoogleSignInManager,
    private val prefManager: PrefManager,
    private val userRepository: AuthApi
) {

    private var token: String = ""
    private var refreshToken: String = ""

    private var tokenJob = SupervisorJob()
    private var refreshJob = SupervisorJob()

    suspend fun changeLanguage(fromLanguage: Language): ApiResult<LoginDomain> {
        return userRepository
            .updateLanguage(fromLanguage)
            .onSuccessSuspend {
                setToken(it.token)
                setRefreshToken(it.refreshToken)
            }
    }

    // Suspends until a refresh token has been set
    suspend fun getRefreshToken(): String {
        // Loops rather than joining once: clearSession completes the job and swaps in a fresh one
        // while the token is still blank, so a waiter wakes with nothing and must join the new
        // job.
        while (refreshToken.isBlank()) {
            refreshJob.join()
        }
        return refreshToken
    }

    suspend fun loginExistingUser(
        block: suspend (ApiResult<LoginDomain>) -> Unit
    ): Boolean {
        val token = prefManager.readToken()
        val refreshToken = prefManager.readRefreshToken().takeIf { it.isNotBlank() }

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
        var isLoginSuccessful = false
        block(ApiResult.loading())
        // Here refreshToken is the locally read value, which is non-null only when the saved token
        // was blank.
        block(userRepository.signInWithGoogle(userData.idToken!!, refreshToken).onSuccessSuspend {
            setToken(it.token)
            setRefreshToken(it.refreshToken)
            isLoginSuccessful = true
        }.onError {
            it.log(TAG)
        })
        // False on any error, since only the success handler sets the flag.
        return isLoginSuccessful
    }

    suspend fun loginGuestUser(): ApiResult<LoginDomain> {
        return userRepository
            .getSession()
            .onSuccessSuspend {
                setToken(it.token)
                setRefreshToken(it.refreshToken)
            }
    }

    suspend fun loginUser(username: String, password: String): ApiResult<LoginDomain> {
        val refreshToken = prefManager.readRefreshToken().takeIf { it.isNotBlank() }
        return userRepository
            .login(username, password, refreshToken)
            .onSuccessSuspend {
                setToken(it.token)
                setRefreshToken(it.refreshToken)
            }
    }

    suspend fun loginUserWithGoogle(): ApiResult<LoginDomain> {
        val refreshToken = prefManager.readRefreshToken().takeIf { it.isNotBlank() }
        val userData = googleSignInManager.getAccount(true)
            ?: return ApiResult.error()
        return userRepository
            .signInWithGoogle(userData.idToken!!, refreshToken)
            .onSuccessSuspend {
                setToken(it.token)
                setRefreshToken(it.refreshToken)
            }
    }

    suspend fun logoutUser(): ApiResult<MessageDomain> {
        delay(1000)
        return userRepository
            .getAccount(refreshToken)
            .onSuccessSuspend {
                Toast.makeText(context, "not implemented yet", Toast.LENGTH_SHORT).show()
            }
    }

    suspend fun registerUser(
        username: String,
        email: String,
        password: String
    ): ApiResult<MessageDomain> {
        val refreshToken = prefManager.readRefreshToken().takeIf { it.isNotBlank() }
        return userRepository
            .register(username, email, password, refreshToken)
    }

    fun clearSession() {
        token = ""
        refreshToken = ""
        prefManager.clear()

        // Completing before replacing releases any coroutine already joined on the old job; those
        // waiters then re-check the blank token and wait on the new job.
        tokenJob.complete()
        tokenJob = SupervisorJob()

        refreshJob.complete()
        refreshJob = SupervisorJob()
    }

    /**
     * Only in-memory values are checked, so this stays false until a login or loginExistingUser
     * has set both tokens.
     */
    fun isLoggedIn() =
        token.isNotBlank() && refreshToken.isNotBlank()

    suspend fun setRefreshToken(refreshToken: String) {
        // A blank token from any login path ends the whole session, clearing both tokens and all
        // preferences, not just this value.
        if (refreshToken.isBlank()) {
            clearSession()
        } else {
            prefManager.writeRefreshToken(refreshToken)
            this.refreshToken = refreshToken
            // Completing the job wakes getRefreshToken callers; completing an already completed
            // job has no further effect.
            refreshJob.complete()
        }
    }

    suspend fun setToken(token: String) {
        if (token.isBlank()) {
            clearSession()
        } else {
            prefManager.writeToken(token)
            this.token = token
            tokenJob.complete()
        }
    }

    private fun writeAutoLogin(autoLogin: Boolean) {
        prefManager.writeAutoLogin(autoLogin)
    }

    fun readAutoLogin(): Boolean {
        return prefManager.readAutoLogin() ?: false
    }


    private companion object {
        val TAG = UserManager::class.java.simpleName
    }

}
