/*
 * Declares the Retrofit POST to authorize, which AuthInterceptor executes synchronously with the
 * package name and a public key.
 */
package remote

import billing.AuthorizationDto
import billing.AuthorizationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthorizationInterface {

    @POST("authorize")
    fun authorize(@Body body: AuthorizationDto): Call<AuthorizationResponse>
}
