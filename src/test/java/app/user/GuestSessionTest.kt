/*
 * Tests a guest's keys through one lifecycle against a local ContentServer: a UserManager logs in
 * a guest and stores both keys, a second UserManager over the same PrefManager logs in again with
 * them, and deleting the account leaves new guest keys. The objects are wired by hand. The content
 * providers throw, so only the account services, pointed at the server's two path prefixes, can
 * answer.
 */
package app.user

import android.app.Application
import app.data.remote.AccountService
import app.data.remote.ApiRequestManager
import app.banners.UserRepositoryImpl
import com.google.gson.GsonBuilder
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.PrefManager
import stubs.ContentServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestSessionTest {
    /**
     * JUnit creates one instance per test method, so each test gets its own server.
     */
    private val server = ContentServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun guestKeysAreStoredReusedAndReplacedWhenTheAccountIsDeleted() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Only @Expose fields are serialized; this one Gson is shared by Retrofit, PrefManager and
        // ApiRequestManager.
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        val retrofit = { path: String ->
            Retrofit.Builder().baseUrl(server.url() + path).client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson)).build()
        }
        // The first two providers call error(), so any content request fails the test.
        val factory = LocalizedInterfaceFactory(
            app, Provider { error("no content calls") }, Provider { error("no content calls") },
            Provider { retrofit(ContentServer.TR_PREFIX).create(AccountService::class.java) },
            Provider { retrofit(ContentServer.EN_PREFIX).create(AccountService::class.java) }
        )
        val prefs = PrefManager(Provider { gson }, app)
        // The repository takes a Provider of userManager, and userManager takes the repository;
        // the provider reads this variable only when called, after the next lines assign it.
        lateinit var userManager: UserManager
        val repository = UserRepositoryImpl(ApiRequestManager(app, Provider { gson }), factory, Provider { userManager })
        userManager = UserManager(app, GoogleSignInManager(app), prefs, repository)

        userManager.loginGuestUser()
        assertTrue(prefs.token.isNotBlank() && prefs.refreshToken.isNotBlank())
        assertTrue(userManager.readAutoLogin())

        // A second UserManager over the same prefs stands in for a restart: it can only learn the
        // keys from storage.
        val restarted = UserManager(app, GoogleSignInManager(app), prefs, repository)
        var keys: Pair<String?, String?>? = null
        // The callback records the keys the login returns, so they can be compared with the stored
        // pair.
        assertTrue(restarted.loginExistingUser { result -> result.onSuccess { keys = it.accessToken to it.refreshToken } })
        assertEquals(prefs.token to prefs.refreshToken, keys)

        assertTrue(restarted.deleteAccount().isSuccess)
        // After deletion auto-login stays on with a new, non-blank refresh key that differs from
        // the one captured.
        assertTrue(restarted.readAutoLogin() && prefs.refreshToken.isNotBlank() && prefs.refreshToken != keys?.second)
    }
}
