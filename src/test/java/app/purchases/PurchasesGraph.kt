/*
 * Wires the purchases objects by hand from PurchasesModule, ServiceModule and AnalyticsModule,
 * feeding each provider's results into the next. The billing client and lifecycle observer need
 * purchases, and purchases needs them, so that cycle is broken with javax.inject.Provider and
 * Kotlin lazy. Fields initialize top to bottom, and purchases is built only on its first read.
 * waitUntil is the shared helper that pumps the main looper while polling a condition.
 */
package app.purchases

import android.app.Application
import analytics.di.AnalyticsModule
import app.di2.PurchasesModule
import com.pelrevia.purchases.core.AFTLifecycleObserver
import di.module.ServiceModule
import javax.inject.Provider
import org.robolectric.shadows.ShadowLooper

/** The purchases part of the app's singleton graph, joined as DaggerAppComponent joins it. */
class PurchasesGraph(context: Application) {
    private val module = PurchasesModule()
    private val services = ServiceModule()
    private val analyticsModule = AnalyticsModule()

    val analytics = analyticsModule.provideAnalytics(
        context,
        analyticsModule.provideFirebaseAnalytics(context),
        analyticsModule.provideCrashlytics(context),
        analyticsModule.providePrefManager(context)
    )
    private val prefManager = module.providePrefManager(context, services.provideCipher(context), module.provideDatabase(context))
    private val activityHolder = module.provideActivityHolder()
    /**
     * The lambda reads the lazy purchases property only when get() is called, so it builds nothing
     * here and can be handed to objects created before purchases.
     */
    private val purchasesProvider = Provider { purchases }
    /**
     * Lazy, so the observer is created on its first get through lifecycleObserverProvider rather
     * than during construction.
     */
    private val lifecycleObserver by lazy { module.provideLifecycleObserver(purchasesProvider) }
    private val lifecycleObserverProvider = Provider<AFTLifecycleObserver> { lifecycleObserver }
    private val billingClient = module.provideBillingClientHandler(context, purchasesProvider, analytics, lifecycleObserverProvider, activityHolder)
    private val gson = module.provideGsonConverterFactory()
    val tracker = module.providePurchaseTracker(billingClient, prefManager, module.provideWebServer(context, gson, module.provideApiService(gson)))

    /**
     * Built on first access, after every field above is initialized; purchasesProvider.get()
     * triggers the same construction if called first.
     */
    val purchases: AFTPurchases by lazy {
        module.providePurchases(
            context, services.provideApiClient(context), services.provideAppUtil(context), analytics,
            module.provideCallbackManager(prefManager), prefManager, billingClient, module.provideRevenueCat(context),
            tracker, activityHolder, lifecycleObserverProvider
        )
    }
}

/** Runs the main looper until the condition holds, as the app's main thread would. */
fun waitUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    // The deadline is fixed once; an already true condition returns before any idling.
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        // check throws IllegalStateException with "Timed out" once the deadline passes; with the
        // 20_000 default and 20 ms sleeps that is at most about a thousand rounds.
        check(System.currentTimeMillis() < end) { "Timed out" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}
