/*
 * Declares the Retrofit endpoints for account actions: email, guest and Google sign-up, login,
 * deletion, key refresh, password change and reset, and code verification. Each method sends its
 * DTO as the POST body and returns an unexecuted Call, which fits the block that
 * ApiRequestManager.performRequest executes.
 */
package app.data.remote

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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountService {

    @POST("USR_Register_Email")
    fun registerEmail(@Body body: RegisterDto): Call<MessageDomain>




    /**
     * Email login, guest and Google registration all yield LoginDomain, so callers can handle them
     * as one sign-in result.
     */
    @POST("USR_Login_Email")
    fun loginEmail(@Body body: LoginDto): Call<LoginDomain>

    @POST("USR_Register_Guest")
    fun registerGuest(@Body body: LoginGuestDto): Call<LoginDomain>

    @POST("USR_Register_Google")
    fun registerGoogle(@Body body: RegisterWithGoogleDto): Call<LoginDomain>

    @POST("USR_Delete") // Silme işlemi için endpoint
    fun deleteAccount(@Body body: DeleteAccountDto): Call<MessageDomain>

    /**
     * Returns RefreshTokenDomain rather than a full LoginDomain.
     */
    @POST("USR_Refresh_Key")
    fun refreshKey(@Body body: RefreshKeyDto): Call<RefreshTokenDomain>

    @POST("USR_Change_Password")
    fun changePassword(@Body body: ChangePasswordDto): Call<MessageDomain>

    @POST("USR_Forgot_Password")
    fun forgotPassword(@Body body: ForgotPasswordDto): Call<MessageDomain>
    @POST("USR_Verify_Code")
    fun verifyCode(@Body body: VerifyPasswordDto): Call<VerifyEmailDomain>

}
