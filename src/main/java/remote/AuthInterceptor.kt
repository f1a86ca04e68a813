/*
 * Adds a bearer token to each request. A new token is fetched when there is none, when it has
 * expired, or when the server answers 401. The token and its expiry are read and written only
 * inside the synchronized token method, so concurrent requests wait for one fetch and then reuse
 * its result.
 */
package remote

import activity.AesCipher
import activity.KeyExchange
import android.os.SystemClock
import android.util.Base64
import billing.AuthorizationDto
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Authorizes with a Diffie-Hellman exchange: the server's token comes back AES-encrypted with the
 * shared secret and is sent as a bearer header until it expires or the server answers 401.
 */
class AuthInterceptor(
    private val api: AuthorizationInterface,
    private val packageName: String,
) : Interceptor {

    private var token: String? = null
    private var expiresAt: Long = 0

    /**
     * A 401 gets exactly one retry with a forced new token. The second response is returned
     * whatever its code.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(authorized(chain, token(false)))
        if (response.code != 401) {
            return response
        }
        // The rejected response is closed before the retry so its connection is released.
        response.close()
        return chain.proceed(authorized(chain, token(true)))
    }

    private fun authorized(chain: Interceptor.Chain, token: String) =
        chain.request().newBuilder().header("Authorization", "Bearer $token").build()

    @Synchronized
    private fun token(renew: Boolean): String {
        val current = token
        // The cached token is reused only when no renewal is forced and elapsedRealtime is still
        // before the expiry. elapsedRealtime is unaffected by wall-clock changes.
        if (!renew && current != null && SystemClock.elapsedRealtime() < expiresAt) {
            return current
        }
        // Each fetch creates a fresh key pair, and its public key is sent Base64-encoded without
        // line breaks.
        val keyExchange = KeyExchange()
        val publicKey = Base64.encodeToString(keyExchange.getPublicKey().encoded, Base64.NO_WRAP)
        val response = api.authorize(AuthorizationDto(packageName, publicKey)).execute()
        val body = response.body()
            ?: throw IOException("Authorization failed. Code: ${response.code()}, message: ${response.message()}")
        val secretKey = keyExchange.computeSharedSecret(body.publicKey)
        val decrypted = AesCipher().decrypt(body.token, secretKey)
        token = decrypted
        // For example, a lifetime of 3600 seconds puts the expiry 3,600,000 ms after the fetch.
        expiresAt = SystemClock.elapsedRealtime() + body.expirationSeconds * 1000
        return decrypted
    }
}
