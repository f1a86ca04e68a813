/*
 * Implements the authentication API by wrapping each remote call in
 * apiRequestManager.performRequest, which turns it into an ApiResult. Most requests go through the
 * interface returned by getNormalInterface. Only updateLanguage uses getAuthorizedInterface, keyed
 * by a language code. Only refreshSession changes local state: on success it writes the new access
 * token into the UserManager. That manager is reached through a Provider and resolved only at that
 * point.
 */
package app.banners

import app.api.ApiResult
import app.data.remote.ApiRequestManager
import app.premium.Language
import app.user.LocalizedInterfaceFactory
import app.user.UserManager
import data.model.LoginDomain
import data.model.MessageDomain
import data.model.RefreshTokenDomain
import data.model.VerifyEmailDomain
import dto.ChangePasswordDto
import dto.DeleteAccountDto
import dto.ForgotPasswordDto
import dto.LoginDto
import dto.LoginGuestDto
import dto.RefreshKeyDto
import dto.RegisterDto
import dto.RegisterWithGoogleDto
import dto.VerifyPasswordDto
import javax.inject.Provider

/**
 * userManager is held as a Provider, so the UserManager instance is obtained by get() when a token
 * is stored, not when this repository is built.
 */
class UserRepositoryImpl(
    private val apiRequestManager: ApiRequestManager,
    private val remoteModuleHolder: LocalizedInterfaceFactory,
    private val userManager: Provider<UserManager>,
) : AuthApi {

    override suspend fun refreshSession(refreshToken: String): ApiResult<RefreshTokenDomain> {
        val result = apiRequestManager.performRequest {
            getRemoteApi().refreshKey(RefreshKeyDto(refreshToken))
        }
        return result.onSuccessSuspend {
            // A successful refresh overwrites the stored token with the returned access token; a
            // null token is stored as an empty string rather than skipped.
            userManager.get().setToken(it.accessToken ?: "")
        }
    }

    override suspend fun getSession(): ApiResult<LoginDomain> {
        return apiRequestManager.performRequest {
            // A guest session is requested with a LoginGuestDto built from its defaults, so no
            // caller input is sent.
            getRemoteApi().registerGuest(LoginGuestDto())
        }
    }

    override suspend fun forgotPassword(email: String): ApiResult<MessageDomain> {
        return apiRequestManager.performRequest {
            getRemoteApi().forgotPassword(ForgotPasswordDto(email))
        }
    }

    override suspend fun resetPassword(
        email: String,
        password: String,
        passKey: String
    ): ApiResult<Unit> {
        return apiRequestManager.performRequest {
            getRemoteApi().changePassword(ChangePasswordDto(email, password, passKey))
        }.map {}
    }

    override suspend fun signInWithGoogle(
        googleId: String,
        refreshKey: String?
    ): ApiResult<LoginDomain> {
        return apiRequestManager.performRequest {
            getRemoteApi().registerGoogle(RegisterWithGoogleDto(googleId, refreshKey))
        }
    }

    override suspend fun register(
        username: String,
        email: String,
        password: String,
        refreshKey: String?
    ): ApiResult<MessageDomain> {
        return apiRequestManager.performRequest {
            getRemoteApi()
                .registerEmail(RegisterDto(username, email, password, refreshKey))
        }
    }

    override suspend fun verifyEmail(email: String, code: Int): ApiResult<VerifyEmailDomain> {
        return apiRequestManager.performRequest {
            getRemoteApi().verifyCode(VerifyPasswordDto(email, code))
        }
    }

    override suspend fun login(
        email: String,
        password: String,
        refreshKey: String?
    ): ApiResult<LoginDomain> {
        return apiRequestManager.performRequest {
            getRemoteApi().loginEmail(LoginDto(email, password, refreshKey))
        }
    }

    override suspend fun updateLanguage(language: Language): ApiResult<LoginDomain> {
        return apiRequestManager.performRequest {
            // The language reaches the server only through the interface chosen for
            // language.languageCode, since registerChangeLang is called with no arguments.
            remoteModuleHolder.getAuthorizedInterface(language.languageCode).registerChangeLang()
        }
    }

    /**
     * Sends a delete-account request for the account of this refresh token.
     */
    override suspend fun deleteAccount(refreshToken: String): ApiResult<MessageDomain> {
        return apiRequestManager.performRequest {
            getRemoteApi().deleteAccount(DeleteAccountDto(refreshToken))
        }
    }

    /**
     * This is evaluated on every call, so each request asks the factory for the normal interface
     * again.
     */
    private fun getRemoteApi() = remoteModuleHolder.getNormalInterface()
}
