/*
 * Builds the purchase stack: two Retrofit clients aimed at storeBaseUrl, a Room database, a
 * RevenueCat factory, and the purchase, billing, tracking and preference objects. Some of these
 * refer to each other in a loop: AFTPurchases needs the billing wrapper and the lifecycle
 * observer, and both of those need AFTPurchases. Those links therefore pass through Provider, Lazy
 * or MemoizedFunction and are resolved only when used. Both HTTP clients share the Gson converter.
 * storeBaseUrl is read whenever a client is built, so it must be set before then.
 */
package app.di2

import android.app.Application
import android.content.Context
import com.pelrevia.purchases.core.AFTLifecycleObserver
import com.pelrevia.purchases.data.local.PurchasesDatabase
import com.google.gson.GsonBuilder
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import androidx.room.Room
import app.purchases.AFTPurchases
import app.purchases.BillingClientWrapper
import app.purchases.PurchaseCallbackManager
import app.purchases.PurchaseTracker
import analytics.AFTAnalytics
import app.lifecycle.AppUtil
import activity.ActivityHolder
import crypto.AesStringCipher
import purchase.prefs.PurchasePrefManager
import lazy.Lazy
import lazy.MemoizedFunction
import network.ApiClient
import remote.AuthorizationInterface
import remote.AuthInterceptor
import remote.WebServerApi
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.inject.Singleton

class PurchasesModule {

    @Singleton
    fun provideApiService(
        converterFactory: GsonConverterFactory
    ): AuthorizationInterface {
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so any value
        // assigned to storeBaseUrl must keep the trailing slash.
        val base = storeBaseUrl
        return Retrofit.Builder().baseUrl(base)
            .client(OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS).build()).addConverterFactory(converterFactory).build()
            .create(AuthorizationInterface::class.java)
    }

    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory {
        // Only fields marked with @Expose are read or written, so an unannotated field on a
        // request or response model keeps its default value.
        return GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create())
    }

    @Singleton
    fun providePurchases(
        application: Context,
        networkUtil: ApiClient,
        appUtil: AppUtil,
        analytics: AFTAnalytics,
        callbackManager: PurchaseCallbackManager,
        prefManager: Lazy<PurchasePrefManager>,
        billingClientHandler: Lazy<BillingClientWrapper>,
        revenuecatProvider: MemoizedFunction<String, Purchases>,
        purchaseTrackerProvider: Lazy<PurchaseTracker>,
        activityHolder: ActivityHolder,
        lifecycleObserverProvider: Provider<AFTLifecycleObserver>
    ): AFTPurchases {
        // The cast throws ClassCastException if the injected Context is not an Application, for
        // example an Activity.
        return AFTPurchases(
            application as Application,
            networkUtil,
            appUtil,
            analytics,
            callbackManager,
            prefManager,
            billingClientHandler,
            revenuecatProvider,
            purchaseTrackerProvider,
            activityHolder,
            lifecycleObserverProvider
        )
    }

    @Singleton
    fun provideActivityHolder(): ActivityHolder {
        return ActivityHolder()
    }

    @Singleton
    fun provideBillingClientHandler(
        context: Context,
        purchases: Provider<AFTPurchases>,
        analytics: AFTAnalytics,
        lifecycleObserver: Provider<AFTLifecycleObserver>,
        activityHolder: ActivityHolder
    ): Lazy<BillingClientWrapper> {
        // Construction waits until the Lazy is resolved. The Provider arguments let the wrapper
        // reach AFTPurchases and the observer without those being built first.
        return Lazy {
            BillingClientWrapper(
                context = context,
                purchases = purchases,
                analytics = analytics,
                lifecycleObserverProvider = lifecycleObserver,
                activityHolder = activityHolder
            )
        }
    }

    @Singleton
    fun provideCallbackManager(prefManager: Lazy<PurchasePrefManager>): PurchaseCallbackManager {
        return PurchaseCallbackManager(prefManager)
    }

    @Singleton
    fun provideLifecycleObserver(purchasesProvider: Provider<AFTPurchases>): AFTLifecycleObserver {
        return AFTLifecycleObserver(purchasesProvider)
    }

    @Singleton
    fun providePrefManager(
        context: Context, encryptionUtil: Lazy<AesStringCipher>, database: Lazy<PurchasesDatabase>
    ): Lazy<PurchasePrefManager> {
        // The cipher and the database stay wrapped, so neither is created until the pref manager
        // itself uses them.
        return Lazy { PurchasePrefManager(context, encryptionUtil, database) }
    }

    @Singleton
    fun providePurchaseTracker(
        billingClientProvider: Lazy<BillingClientWrapper>,
        prefManager: Lazy<PurchasePrefManager>,
        webServerProvider: MemoizedFunction<String, WebServerApi>
    ): Lazy<PurchaseTracker> {
        return Lazy {
            PurchaseTracker(
                billingClientProvider = billingClientProvider,
                prefManagerProvider = prefManager,
                webServerProvider = webServerProvider
            )
        }
    }

    @Singleton
    fun provideRevenueCat(
        context: Context
    ): MemoizedFunction<String, Purchases> {
        // The API key arrives as the function argument, and Purchases.configure runs with that key
        // when the function is invoked.
        return MemoizedFunction { apiKey ->
            Purchases.configure(PurchasesConfiguration.Builder(context, apiKey).build())
        }
    }

    @Singleton
    fun provideDatabase(context: Context): Lazy<PurchasesDatabase> {
        return Lazy {
            // If no migration path exists, a schema version change drops and recreates the tables,
            // and stored purchase data is lost. Multi-instance invalidation keeps change
            // notifications in step across database instances opened on the same file.
            Room.databaseBuilder(context, PurchasesDatabase::class.java, "com_pelrevia_purchases_preferences")
                .fallbackToDestructiveMigration()
                .enableMultiInstanceInvalidation()
                .build()
        }
    }

    // Backend API whose requests are authorized through AuthInterceptor
    @Singleton
    fun provideWebServer(
        context: Context, converterFactory: GsonConverterFactory, authorizationInterface: AuthorizationInterface
    ): MemoizedFunction<String, WebServerApi> {
        return MemoizedFunction {
            // The URL is read inside the lambda, so the value in effect when the function is
            // invoked is the one used.
            val base = storeBaseUrl
            // ScalarsConverterFactory is registered before Gson, so String and primitive bodies go
            // through as plain text and everything else falls through to the shared Gson
            // converter. Each of the three timeouts is 10 seconds, matching provideApiService.
            Retrofit.Builder().baseUrl(base).client(
                OkHttpClient.Builder().addInterceptor(AuthInterceptor(authorizationInterface, context.packageName))
                    .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS).build()
            ).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(converterFactory).build()
                .create(WebServerApi::class.java)
        }
    }

    companion object {
        /**
         * This value is mutable and shared by both Retrofit builders. Reassigning it changes the
         * address of clients built afterwards but not of clients already built.
         */
        var storeBaseUrl = "https://store-backend.example/"
    }
}
