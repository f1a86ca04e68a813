package app.di

import android.app.Application
import app.banners.AuthApi
import app.premium.TokenManager
import app.user.GoogleSignInManager
import app.user.LocalizedInterfaceFactory
import app.user.UserManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Provider
import okhttp3.OkHttpClient
import storage.PrefManager

/** The network part of the object graph, wired the way the app's component wires the modules. */
class TestGraph(application: Application) {
    private val network = NetworkModule()
    val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    val prefManager = PrefManager(Provider { gson }, application)
    val apiRequestManager = network.provideApiRequestManager(application, Provider { gson })
    private val baseClient = network.provideBaseOkHttp(application)
    private val tokenClient: OkHttpClient by lazy { network.providePublicOkHttp(Provider { baseClient }, tokenManager) }
    private val storyTr by lazy { network.provideAuthorizedRetrofitTurkish(tokenClient, gson) }
    private val storyEn by lazy { network.provideAuthorizedRetrofitEnglish(tokenClient, gson) }
    private val accountTr by lazy { network.provideRetrofitTurkish(baseClient, gson) }
    private val accountEn by lazy { network.provideRetrofitEnglish(baseClient, gson) }
    val interfaceFactory: LocalizedInterfaceFactory = network.provideRemoteModuleHolder(
        application, Provider { storyTr }, Provider { storyEn }, Provider { accountTr }, Provider { accountEn }
    )
    val authApi: AuthApi = network.provideUserRepository(apiRequestManager, interfaceFactory, Provider { userManager })
    val userManager: UserManager =
        network.provideUserManager(application, GoogleSignInManager(application), prefManager, authApi)
    val tokenManager: TokenManager = network.provideTokenManager(application, prefManager, authApi, userManager)
}
