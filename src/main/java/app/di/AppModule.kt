package app.di

import android.app.Application
import android.content.Context
import analytics.AFTAnalytics
import app.player.PlayerManager
import app.purchases.AFTPurchases
import app.user.GoogleSignInManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Provider
import javax.inject.Singleton
import storage.CacheDataSource
import storage.PrefManager

/**
 * Application seviyesine bağlı (yani yaşam döngüsü aktif bir activity gerektirmeyen) helperlar.
 */
class AppModule {
    /**
     * Default Gson Injection
     */
    @Singleton
    fun provideGson() = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation() // Expose annotation'u olmayan alanları json'a dahil etmez.
        .create()

    /**
     * Default Cache Source Injection
     */
    @Singleton
    fun provideCacheSource() = CacheDataSource()

    /**
     * Default Google signin manager Injection
     */
    @Singleton
    fun provideGoogleSignInManager(context: Context) =
        GoogleSignInManager(context as Application)

    /**
     * Default Billing Manager Injection
     */
    @Singleton
    fun provideBillingManager(context: Context, aftPurchases: AFTPurchases, aftAnalytics: AFTAnalytics) =
        PlayerManager(context, aftPurchases, aftAnalytics)

    /**
     * PrefManager takes a Provider of Gson rather than a Gson, so the Gson instance is resolved
     * only when the manager calls get(), not when the manager is built.
     */
    @Singleton
    fun providePrefManager(gsonProvider: Provider<Gson>, context: Context) = PrefManager(gsonProvider, context)

}
