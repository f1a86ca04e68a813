/*
 * Coordinates subscription purchases. setup wires RevenueCat, the billing wrapper and the tracker,
 * then on waitScope connects billing, queries purchases and completes initJob; a second coroutine
 * loads offerings into maps keyed by period and by SKU. buy picks the product for a period, runs
 * the billing flow and, on OK, starts a wait for the purchase update. verifyPurchaseOf and
 * processPurchases turn purchases into a SubscriptionState through the tracker.
 * dispatchPurchaseState saves that state and posts it through callbackManager, whose LiveData
 * backs isPremium and the observe methods. rcPurchases stays null until setup runs, and until then
 * loadProducts returns early and buy posts a failure.
 */
package app.purchases

import activity.ActivityHolder
import activity.AppLogger
import activity.InitState
import activity.ResultMessage
import activity.SubscriptionState
import analytics.AFTAnalytics
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ext2.PeriodFormatter
import app.ext2.firstProductId
import app.lifecycle.AppUtil
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.melmetro.logi.android.R
import com.pelrevia.purchases.core.AFTLifecycleObserver
import com.pelrevia.utils.ext.WaitAtLeastUntilObserver
import com.pelrevia.utils.ext.waitUntilResumed
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.googleProduct
import javax.inject.Provider
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import lazy.Lazy
import lazy.MemoizedFunction
import network.ApiClient
import purchase.prefs.PurchasePrefManager

class AFTPurchases(
    private val application: Application,
    private val networkUtil: ApiClient,
    private val appUtil: AppUtil,
    internal val analytics: AFTAnalytics,
    val callbackManager: PurchaseCallbackManager,
    private val prefManagerProvider: Lazy<PurchasePrefManager>,
    private val billingClientProvider: Lazy<BillingClientWrapper>,
    private val revenuecatProvider: MemoizedFunction<String, Purchases>,
    private val purchaseTrackerProvider: Lazy<PurchaseTracker>,
    private val activityHolder: ActivityHolder,
    private val lifecycleObserverProvider: Provider<AFTLifecycleObserver>,
) {

    companion object {
        internal val logger = AppLogger
        /**
         * Both waits are capped at 10,000 ms, which is 10 seconds.
         */
        private const val PRODUCTS_TIMEOUT_MILLIS = 10_000L
        private const val PURCHASE_UPDATE_TIMEOUT_MILLIS = 10_000L
    }

    /**
     * Each access to these properties goes through its provider's getValue.
     */
    internal val prefManager: PurchasePrefManager
        get() = prefManagerProvider.getValue()

    internal val billingHandler: BillingClientWrapper
        get() = billingClientProvider.getValue()

    private val purchaseTracker: PurchaseTracker
        get() = purchaseTrackerProvider.getValue()

    /**
     * Child coroutines run on the IO dispatcher. The SupervisorJob keeps one failed child from
     * cancelling its siblings or the scope itself.
     */
    internal val waitScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + IgnoringExceptionHandler(CoroutineExceptionHandler)
    )

    /**
     * Completed only after setup's first coroutine has finished connecting billing and running the
     * purchase queries. Joining it waits for that sequence.
     */
    val initJob: CompletableJob = Job()
    var stateJob: CompletableJob? = null
    var purchaseUpdateJob: Job? = null
    private var scheduledSyncJob: Job? = null

    var apiKey: String = ""
        private set

    val packageName: String
        get() = application.packageName

    /**
     * Both maps stay empty until loadProducts succeeds. When offerings fail to load, both are set
     * to empty maps.
     */
    var productDetailsBySku: Map<String, ProductDetails> = emptyMap()
        private set
    private var productsByPeriod: Map<PeriodLength, StoreProduct> = emptyMap()

    private var rcPurchases: Purchases? = null
    private var redirectFrom: String? = null

    /**
     * Volatile because checkRestoreAction writes the flag from a coroutine, while
     * checkRestoreState may read it on another thread.
     */
    @Volatile
    private var restoring = false

    /**
     * Clears the shared period-to-SKU map, so isInApp returns false until this instance's
     * offerings have loaded.
     */
    init {
        PeriodFormatter.skuMap = emptyMap()
    }

    fun setup(apiKey: String) {
        this.apiKey = apiKey
        AppLogger.setDebug(appUtil)
        rcPurchases = revenuecatProvider[apiKey]
        purchaseTracker.setPurchases(this)
        application.registerActivityLifecycleCallbacks(activityHolder)
        // The observer is obtained so that it gets constructed; this class does not keep the
        // instance.
        lifecycleObserverProvider.get()
        callbackManager.postInitState(InitState.Initializing)
        waitScope.launch {
            billingHandler.startConnection()
            fetchPurchases()
            val job = Job()
            stateJob = job
            // observeForever has to be called on the main thread, so this block switches to
            // Dispatchers.Main before calling it.
            withContext(Dispatchers.Main) {
                val liveData = callbackManager.subscriptionState
                liveData.observeForever(OneShotLiveDataObserver(liveData, this@AFTPurchases))
            }
            QueryPurchasesResultCoroutine(job)()
            initJob.complete()
            callbackManager.postInitState(InitState.Initialized)
        }
        // Products load alongside the init sequence, so they can arrive before or after initJob
        // completes.
        waitScope.launch {
            loadProducts()
        }
    }

    private suspend fun loadProducts() {
        // Returns without loading anything if setup has not yet set the RevenueCat client.
        val purchases = rcPurchases ?: return
        // A failure to fetch offerings is logged and turned into an empty product list. Products
        // that have no Google product are filtered out, so the !! calls below cannot throw.
        val products = runCatching { purchases.awaitOfferings() }
            .onFailure { logger.logInfo("Failed to load offerings.", it) }
            .getOrNull()?.current?.availablePackages?.map { it.product }.orEmpty()
            .filter { it.googleProduct != null }
        // associateBy keeps the last product for each period, so if there are two products of the
        // same period type, the second one wins.
        val byPeriod = products.associateBy { with(PeriodFormatter) { it.googleProduct!!.productDetails.periodType } }
        PeriodFormatter.skuMap = byPeriod.mapValues { it.value.googleProduct!!.productId }
        productsByPeriod = byPeriod
        productDetailsBySku = products.map { it.googleProduct!!.productDetails }.associateBy { it.productId }
    }

    /**
     * A LiveData that has no value yet counts as not premium.
     */
    fun isPremium(): Boolean = callbackManager.subscriptionState.value?.isPremium() == true

    fun isSubscribed(): Boolean = isPremium()

    fun isEntitled(): Boolean = isPremium()

    fun hasActiveSubscription(): Boolean = isPremium()

    fun observeEvents(owner: LifecycleOwner, observer: (InitState) -> Unit) {
        callbackManager.initState.observe(owner) { observer(it) }
    }

    fun observePurchaseState(owner: LifecycleOwner, observer: (SubscriptionState) -> Unit) {
        callbackManager.subscriptionState.observe(owner) { observer(it) }
    }

    /**
     * A null id returns false. Before offerings load, skuMap is empty and every id returns false.
     */
    fun isInApp(productId: String?): Boolean =
        productId != null && PeriodFormatter.skuMap[PeriodLength.LIFETIME] == productId

    fun getProductDetails(productId: String): ProductDetails? = productDetailsBySku[productId]

    fun getRedirectFrom(): String? = redirectFrom

    suspend fun getLatestPurchase(): Purchase? = prefManager.getLastPurchase()

    suspend fun fetchProduct(period: PeriodLength): StoreProduct? {
        // The timeout result is ignored. After at most 10 seconds the method reads whatever is in
        // the map, which may still be null.
        withTimeoutOrNull(PRODUCTS_TIMEOUT_MILLIS) { productDetailsWaitCoroutine() }
        return productsByPeriod[period]
    }

    fun buy(period: PeriodLength, redirectFrom: String?) {
        this.redirectFrom = redirectFrom
        waitScope.launch {
            postPurchaseEvent(ResultMessage.Loading)
            val activity = activityHolder.currentActivity
            val purchases = rcPurchases
            // The fallback code is neither OK nor USER_CANCELED, so it reaches the else branch, a
            // failure is posted, and the code appears in the message.
            val responseCode = if (activity == null || purchases == null) {
                -4
            } else {
                billingHandler.performBillingFlow(activity, purchases, fetchProduct(period))
            }
            when (responseCode) {
                BillingResponseCode.OK -> {
                    // Cancels any earlier wait before starting the new one, so only the latest
                    // purchase is awaited.
                    purchaseUpdateJob?.cancel()
                    purchaseUpdateJob = waitScope.launch {
                        waitForPurchaseUpdateCoroutine(PURCHASE_UPDATE_TIMEOUT_MILLIS)
                    }
                }
                BillingResponseCode.USER_CANCELED -> postPurchaseEvent(ResultMessage.Idle)
                else -> postPurchaseEvent(ResultMessage.Failure("Billing flow failed. Code: $responseCode"))
            }
        }
    }

    suspend fun verifyPurchaseOf(purchase: Purchase, fromPurchaseScreen: Boolean) {
        // A purchase has arrived, so the pending update wait started by buy is no longer needed.
        purchaseUpdateJob?.cancel()
        // A purchase of the LIFETIME SKU skips the tracker. It is saved with the flag true and
        // reported as InAppPurchase.
        if (isInApp(purchase.firstProductId())) {
            prefManager.saveLastPurchase(purchase, true)
            dispatchPurchaseState(SubscriptionState.InAppPurchase)
            postPurchaseEvent(ResultMessage.Success)
            return
        }
        if (fromPurchaseScreen) {
            activityHolder.openVerifyFragment()
        }
        // The verify screen is shown only while the tracker check runs, and only when the purchase
        // came from the purchase screen.
        val (state, processed) = purchaseTracker.verifyPurchase(purchase)
        if (fromPurchaseScreen) {
            activityHolder.closeVerifyFragment()
        }
        dispatchPurchaseState(state)
        if (processed) {
            postPurchaseEvent(ResultMessage.Success)
        } else {
            // When the tracker did not process the purchase, the dispatched state stays in place,
            // a retry is started, and a failure is posted.
            tryVerifyAgainCoroutine(purchase, state)
            postPurchaseEvent(ResultMessage.Failure("Purchase verification failed."))
        }
    }

    fun getActivePlayStoreDeepLink(): String? {
        if (!isSubscribed()) {
            return null
        }
        // Returns null when there is no subscription or no stored SKU, and then nothing is
        // launched.
        val sku = prefManager.getSku() ?: return null
        val dialogRef = Ref.ObjectRef<AppCompatActivity?>()
        dialogRef.element = activityHolder.currentActivity
        // The activity is captured when this method is called. The coroutine waits on the main
        // thread until that activity reaches RESUMED, then runs deepLinkCoroutine. The address is
        // returned immediately, without waiting for this coroutine.
        waitScope.launch(Dispatchers.Main) {
            val activity = dialogRef.element ?: return@launch
            val left = Job()
            activity.lifecycle.addObserver(WaitAtLeastUntilObserver(Lifecycle.State.RESUMED, left))
            left.join()
            activity.waitUntilResumed()
            dialogRef.deepLinkCoroutine(this@AFTPurchases)
        }
        return "https://play.google.com/store/account/subscriptions?sku=$sku&package=$packageName"
    }

    fun syncPurchaseTracker() {
        purchaseTracker.reset()
    }

    suspend fun queryPurchasesSync() {
        QueryPurchasesSyncCoroutine(this)()
    }

    suspend fun fetchPurchases() {
        queryPurchasesFlowCoroutine(Job())
    }

    suspend fun scheduleDelayedAction(delayMillis: Long) {
        delayPurchasesSync(delayMillis)
    }

    internal suspend fun delayPurchasesSync(delayMillis: Long) {
        // The previous scheduled job is cancelled unless it is the job the caller is running in.
        // This stops a call made from inside the scheduled sync from cancelling itself before the
        // replacement job starts.
        val current = coroutineContext[Job]
        scheduledSyncJob?.takeIf { it != current }?.cancel()
        scheduledSyncJob = waitScope.launch {
            ScheduleQueryPurchasesCoroutine(delayMillis, this@AFTPurchases)()
        }
    }

    internal fun checkRestoreState(): Boolean = restoring

    /**
     * restoring is true only while fetchPurchases runs. The finally block clears it even when the
     * fetch throws or is cancelled.
     */
    internal suspend fun checkRestoreAction() {
        restoring = true
        try {
            fetchPurchases()
        } finally {
            restoring = false
        }
    }

    internal suspend fun processPurchases(purchases: List<Purchase>) {
        // Only the first PURCHASED entry counts, and pending ones are ignored. When there is no
        // such entry, the tracker supplies its latest state instead.
        val purchase = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        val state = if (purchase == null) {
            purchaseTracker.trackLatestState()
        } else {
            purchaseTracker.trackSubscription(purchase)
        }
        dispatchPurchaseState(state)
    }

    /**
     * The state is saved to preferences before it is posted, so the cached state read by
     * PurchaseCallbackManager matches what observers receive.
     */
    internal suspend fun dispatchPurchaseState(state: SubscriptionState) {
        prefManager.setPurchaseState(state, null)
        callbackManager.postSubscriptionState(state)
    }

    internal fun logJobCompletion(job: CompletableJob) {
        job.complete()
        logger.logInfo("Purchases query completed.")
    }

    /**
     * Every message is logged, and only a Failure also shows the error snackbar.
     */
    internal fun postPurchaseEvent(message: ResultMessage) {
        logger.logInfo("Purchase event: $message")
        if (message is ResultMessage.Failure) {
            activityHolder.showSnackBarMessage(application.getString(R.string.purchases_error_toast), false)
        }
    }
}
