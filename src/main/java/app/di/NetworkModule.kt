/*
 * Builds the app's network stack. A base OkHttpClient is created once the device security provider
 * update has been attempted. An authorized client is derived from it with the TokenManager
 * interceptor added. Retrofit service interfaces are then created for an English and a Turkish
 * endpoint on each of the two clients. The four services reach LocalizedInterfaceFactory only as
 * Providers. The same module wires the user, token and repository objects, which depend on one
 * another.
 */
package app.di

import android.content.Context
import android.util.Log
import app.data.remote.AccountService
import app.banners.UserRepositoryImpl
import app.data.remote.ApiRequestManager
import app.banners.AuthApi
import app.data.remote.StoryService
import app.premium.TokenManager
import app.user.GoogleSignInManager
import app.user.LocalizedInterfaceFactory
import app.user.UserManager
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.PrefManager

/**
 * Service seviyesine bağlı helperlar.
 */
class NetworkModule {

    /**
     * Uses the base client, so requests made through this AccountService do not pass through
     * TokenManager.
     */
    @Named("retrofitEnglish")
    @Singleton
    fun provideRetrofitEnglish(@Named("baseOkHttp") client: OkHttpClient, gson: Gson): AccountService {
        return provideRetrofitGeneral(ServerSettings.contentBaseUrl + "webserviceEn.asmx/", client, gson)
    }

    /**
     * Differs from the English provider only in the path segment appended to
     * ServerSettings.contentBaseUrl.
     */
    @Named("retrofitTurkish")
    @Singleton
    fun provideRetrofitTurkish(@Named("baseOkHttp") client: OkHttpClient, gson: Gson): AccountService {
        return provideRetrofitGeneral(ServerSettings.contentBaseUrl + "webservice.asmx/", client, gson)
    }

    /**
     * Built on the publicOkHttp client, so every call through this StoryService goes through the
     * TokenManager interceptor.
     */
    @Named("retrofitEnglishAuthorized")
    @Singleton
    fun provideAuthorizedRetrofitEnglish(@Named("publicOkHttp") client: OkHttpClient, gson: Gson): StoryService {
        return provideAuthorizedRetrofitGeneral(ServerSettings.contentBaseUrl + "webserviceEn.asmx/", client, gson)
    }

    @Named("retrofitTurkishAuthorized")
    @Singleton
    fun provideAuthorizedRetrofitTurkish(@Named("publicOkHttp") client: OkHttpClient, gson: Gson): StoryService {
        return provideAuthorizedRetrofitGeneral(ServerSettings.contentBaseUrl + "webservice.asmx/", client, gson)
    }


    /**
     * The reified T lets T::class.java be read at runtime, so the return type at the call site
     * selects the Retrofit interface. Retrofit requires baseUrl to end with a slash, which both
     * path constants do.
     */
    inline fun <reified T : Any> provideAuthorizedRetrofitGeneral(baseUrl: String, httpClient: OkHttpClient, gson: Gson): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(T::class.java)
    }

    inline fun <reified T : Any> provideRetrofitGeneral(baseUrl: String, httpClient: OkHttpClient, gson: Gson): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(T::class.java)
    }

    /**
     * newBuilder keeps the base client's timeouts and ping interval. Clearing interceptors leaves
     * TokenManager as the only application interceptor.
     */
    @Named("publicOkHttp")
    @Singleton
    fun providePublicOkHttp(@Named("baseOkHttp") client: Provider<OkHttpClient>, tokenManager: TokenManager): OkHttpClient {
        // extend to authorized okhttp
        val builder = client.get()
            .newBuilder()

        // clear previously added interceptors and add the token manager
        builder.interceptors().clear()
        return builder
            .addInterceptor(tokenManager)
            .build() // return the OkHttpClient
    }

    /**
     * The client is built even if the provider install throws, because runCatching captures the
     * exception and only logs it.
     */
    @Named("baseOkHttp")
    @Singleton
    fun provideBaseOkHttp(context: Context): OkHttpClient {
        // Update the device's security provider; a failure is only logged
        runCatching {
            Log.i("OkHttp", "Installing SSL provider...")
            ProviderInstaller.installIfNeeded(context)
        }.onSuccess {
            Log.i("OkHttp", "intercept: Provider installed.")
        }.onFailure {
            Log.i("OkHttp", "intercept: Provider not installed.", it)
        }


        // Each timeout is 60000 ms, that is 60 s. The call timeout bounds the whole call, while
        // the other three bound each connect, read and write step.
        return OkHttpClient
            .Builder()
            // timeout and interval settings
            .callTimeout(60000, TimeUnit.MILLISECONDS)
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
            .pingInterval(5, TimeUnit.SECONDS)
            .build() // return the OkHttpClient
    }

    @Singleton
    fun provideApiRequestManager(context: Context, gsonProvider: Provider<Gson>) =
        ApiRequestManager(context, gsonProvider)

    /**
     * Passing Providers means no Retrofit service is created until the factory calls get() on it.
     */
    @Singleton
    fun provideRemoteModuleHolder(
        context: Context,
        @Named("retrofitTurkishAuthorized") authorizedTurkishInterface: Provider<StoryService>,
        @Named("retrofitEnglishAuthorized") authorizedEnglishInterface: Provider<StoryService>,
        @Named("retrofitTurkish") normalTurkishInterface: Provider<AccountService>,
        @Named("retrofitEnglish") normalEnglishInterface: Provider<AccountService>
    ) = LocalizedInterfaceFactory(
        context,
        authorizedTurkishInterface,
        authorizedEnglishInterface,
        normalTurkishInterface,
        normalEnglishInterface
    )

    /**
     * TokenManager is the interceptor of the authorized client. It needs AuthApi, which is built
     * in provideUserRepository.
     */
    @Singleton
    fun provideTokenManager(context: Context, prefManager: PrefManager, userRepository: AuthApi, userManager: UserManager) =
        TokenManager(context, prefManager, userRepository, userManager)

    @Singleton
    fun provideUserManager(context: Context, googleSignInManager: GoogleSignInManager, prefManager: PrefManager, userRepository: AuthApi) =
        UserManager(context, googleSignInManager, prefManager, userRepository)

    /**
     * UserManager itself requires AuthApi, so UserManager is taken through a Provider and resolved
     * only on get(). This avoids a construction cycle between the two.
     */
    @Singleton
    fun provideUserRepository(apiRequestManager: ApiRequestManager, remoteModuleHolder: LocalizedInterfaceFactory, userManagerProvider: Provider<UserManager>): AuthApi =
        UserRepositoryImpl(apiRequestManager, remoteModuleHolder, userManagerProvider)

    companion object
}
