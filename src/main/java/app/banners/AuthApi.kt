/*
 * Declares the suspending account and session calls: login, Google sign-in, registration, email
 * verification, password reset, session refresh, language update and account deletion. Each call
 * wraps its outcome in ApiResult.
 */
package app.banners

import app.api.ApiResult
import app.premium.Language
import data.model.LoginDomain
import data.model.MessageDomain
import data.model.RefreshTokenDomain
import data.model.VerifyEmailDomain

interface AuthApi {
    suspend fun refreshSession(refreshToken: String): ApiResult<RefreshTokenDomain>
    suspend fun getSession(): ApiResult<LoginDomain>
    suspend fun forgotPassword(email: String): ApiResult<MessageDomain>
    suspend fun resetPassword(email: String, password: String, passKey: String): ApiResult<Unit>
    /**
     * refreshKey is nullable here and in register and login, so callers may omit it.
     */
    suspend fun signInWithGoogle(idToken: String, refreshKey: String?): ApiResult<LoginDomain>
    suspend fun register(username: String, email: String, password: String, refreshKey: String?): ApiResult<MessageDomain>
    /**
     * The verification code is passed as an Int, not as a String.
     */
    suspend fun verifyEmail(email: String, code: Int): ApiResult<VerifyEmailDomain>
    suspend fun login(username: String, password: String, refreshKey: String?): ApiResult<LoginDomain>
    suspend fun updateLanguage(fromLanguage: Language): ApiResult<LoginDomain>
    suspend fun deleteAccount(refreshToken: String): ApiResult<MessageDomain>
}
