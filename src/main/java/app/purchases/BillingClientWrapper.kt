/*
 * Turns the Play Billing client's callbacks into suspending calls for connecting, running a
 * purchase flow and querying subscriptions. startConnection lets only one connection attempt run
 * at a time by tracking it in connectionJob, then calls connectSync; a ConnectionStateListener
 * resumes or cancels that wait and reconnects after a failure or disconnect. performBillingFlow
 * starts a purchase through the Purchases SDK and waits on pendingPurchaseJob until
 * onPurchasesUpdated or the purchase callback stores lastResponseCode and completes the job. An OK
 * purchase update is narrowed to one purchase, logged to analytics and passed to AFTPurchases for
 * verification. Most failures come back as -4, false or an empty list rather than as exceptions.
 */
package app.purchases

import activity.ActivityHolder
import activity.AppLogger
import analytics.AFTAnalytics
import android.app.Activity
import android.content.Context
import app.ext2.PeriodFormatter
import app.ext2.firstProductId
import app.ext2.resumeSafely
import com.pelrevia.purchases.core.AFTLifecycleObserver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.googleProduct
import javax.inject.Provider
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException

/**
 * Registers itself as the billing client's purchase listener, so store purchase updates arrive in
 * onPurchasesUpdated. AFTPurchases and the lifecycle observer come through providers and are
 * fetched with get() each time they are used, not at construction.
 */
class BillingClientWrapper(
    context: Context,
    private val purchases: Provider<AFTPurchases>,
    private val analytics: AFTAnalytics,
    private val lifecycleObserverProvider: Provider<AFTLifecycleObserver>,
    private val activityHolder: ActivityHolder,
) : PurchasesUpdatedListener {

    companion object {
        private val TAG = BillingClientWrapper::class.java.simpleName
    }

    /**
     * Resolved from the provider on every read; the disconnect handler reads it repeatedly while
     * waiting for the app to be in the foreground.
     */
    private val lifecycleObserver: AFTLifecycleObserver
        get() = lifecycleObserverProvider.get()

    /**
     * Logs every uncaught coroutine failure; a CancellationException is rethrown after logging.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        AppLogger.logError("Exception inside coroutine.", throwable)
        if (throwable is CancellationException) {
            throw throwable
        }
    }

    /**
     * Each scope uses a SupervisorJob, so one failing child does not cancel its siblings or the
     * scope. Main is used for purchase flows and store queries, and IO for waits, retries and
     * connection bookkeeping.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + exceptionHandler)
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)

    private val billingClient: BillingClient =
        BillingClient
            .newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()

    /**
     * connectionJob marks a connection attempt in progress: startConnection creates it and
     * completes it when the attempt ends, and other callers join it for up to 10 seconds before
     * starting their own. pendingPurchaseJob and lastResponseCode carry one purchase flow's
     * outcome from a callback back to performBillingFlow.
     */
    private var connectionJob: CompletableJob? = null
    private var pendingPurchaseJob: CompletableJob? = null
    private var lastResponseCode: Int? = null

    private suspend fun connectSync() {
        // Suspends until the listener resumes or cancels; the Boolean itself is discarded.
        // Cancelling this wait, for example through the 10-second timeout in startConnection, also
        // cancels connectionJob.
        suspendCancellableCoroutine<Boolean> { cont ->
            cont.invokeOnCancellation {
                connectionJob?.cancel()
            }
            try {
                // A connection starts only when the client is not ready. If it is already ready,
                // the continuation is cancelled with the exception, which is thrown out of
                // connectSync and makes startConnection return false.
                if (!billingClient.isReady) {
                    billingClient.startConnection(ConnectionStateListener(cont))
                } else {
                    AppLogger.logError("The connection state is illegal. Failing job.")
                    cont.cancel(
                        IllegalStateException("Failed to start connection due to incorrect state."),
                    )
                }
            } catch (e: Exception) {
                // No-op.
            }
        }
        // Reached only when the continuation was resumed normally.
        AppLogger.logInfo("Entered timeout block.")
    }

    /**
     * A new listener is created for each connectSync call and is reused for its own retries, so
     * its retry count and flags carry over between attempts of the same connection.
     */
    private inner class ConnectionStateListener(
        private val continuation: CancellableContinuation<Boolean>,
    ) : BillingClientStateListener {
        private var retryCount: Int = 0
        private var disconnected = false
        private var connected = false
        override fun onBillingServiceDisconnected() {
            // A repeat disconnect on the same listener first waits up to 10 seconds for the
            // current connectionJob, so an attempt already running can finish before another is
            // started.
            val shouldWait = disconnected
            disconnected = true
            connected = false
            ioScope.launch {
                if (shouldWait) {
                    withTimeoutOrNull(10_000L) {
                        connectionJob?.join()
                    }
                }
                // Repeats until the app is still resumed after the 3-second delay; if it went to
                // the background during the delay, it waits for the next resume.
                while (true) {
                    lifecycleObserver.waitUntilResumed()
                    // Wait additional 3 seconds.
                    delay(3_000)
                    // Checking if we are in foreground, otherwise wait until resumed again.
                    if (lifecycleObserver.isResumed()) {
                        break
                    }
                }
                // Reconnects through startConnection, which creates a fresh listener and
                // continuation; this listener's original continuation is not touched here.
                if (!isBillingReady) {
                    AppLogger.logInfo("onBillingServiceDisconnected: The billing client is still not connected. Starting connection again.")
                    startConnection()
                } else {
                    AppLogger.logInfo("onBillingServiceDisconnected: The billing client is already connected, not trying to connect again.")
                }
            }
        }

        override fun onBillingSetupFinished(result: BillingResult) {
            AppLogger.logInfo("onBillingSetupFinished: Received response.")

            // Once a setup result has succeeded, later ones are ignored until a disconnect clears
            // connected.
            if (!connected) {
                connected = result.responseCode == BillingResponseCode.OK
                ioScope.launch {
                    if (result.responseCode == BillingResponseCode.OK) {
                        retryCount = 0
                        AppLogger.logInfo("Connection successful. Completing job.")
                        continuation.resumeSafely(true)
                    } else if (retryCount++ >= 3) {
                        AppLogger.logError("Connection attempt failed multiple times. Failing job.")
                        continuation.cancel(
                            IllegalStateException(
                                "Failed to connect to billing client. Check logs for details.",
                            ),
                        )
                    } else {
                        AppLogger.logError("Connection is not successful. Code: ${result.responseCode}. Trying again.")
                        delay(1_000)
                        billingClient.startConnection(this@ConnectionStateListener)
                    }
                }
            }
        }
    }

    /**
     * The response code is always recorded and pendingPurchaseJob completed, so a waiting
     * performBillingFlow resumes with this code even on a non-OK result; only an OK result starts
     * verification.
     */
    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        if (result.responseCode == BillingResponseCode.OK) {
            // Read before the job is completed at the end of this method, so it tells whether a
            // purchase flow was waiting when the update arrived.
            val isFromPurchaseScreen = pendingPurchaseJob?.isActive == true
            ioScope.launch {
                if (isFromPurchaseScreen) {
                    activityHolder.waitForCurrentActivity()
                }
                // Try getting the purchase out of the provided list.
                var purchase = list?.firstOrNull()
                // Falls back in order: the callback's list, then a subscription query after 1
                // second, then AFTPurchases' latest purchase. If all three give nothing, no event
                // is logged and nothing is verified.
                if (purchase == null) {
                    // Purchase seems null, try retrieving it via query.
                    delay(1_000)
                    purchase = queryPurchases().firstOrNull()
                    if (purchase == null) {
                        // Last try, get the latest purchase.
                        purchase = purchases.get().getLatestPurchase()
                        if (purchase == null) {
                            // Failed to get purchase at all, bail right there.
                            AppLogger.logInfo("Failed to retrieve purchase to verify.")
                            return@launch
                        }
                    }
                }
                val productDetails = purchases.get().getProductDetails(purchase.firstProductId())
                // Null when no product details are found, in which case the sku_type parameter is
                // left out of the event.
                val skuType = productDetails?.let { with(PeriodFormatter) { it.periodType.name } }
                val sku = purchase.firstProductId()
                val analyticsEvent = analytics.buildEvent("purchase_detected")
                    .param("sku_name" to sku)
                    .apply {
                        if (skuType != null) {
                            param("sku_type" to skuType)
                        }
                        val redirectFromNotification = purchases.get().getRedirectFrom()
                        if (redirectFromNotification != null) {
                            param("redirect_from" to redirectFromNotification)
                        }
                    }
                analyticsEvent.log()
                // Passes whether a purchase flow was waiting, which is also why it first waits for
                // a current activity in that case.
                purchases.get().verifyPurchaseOf(purchase, isFromPurchaseScreen)
            }
        }
        lastResponseCode = result.responseCode
        pendingPurchaseJob?.complete()
    }

    /**
     * An exception thrown by isReady counts as not ready.
     */
    val isBillingReady: Boolean
        get() = runCatching { billingClient.isReady }.getOrElse { false }

    /**
     * Returns a BillingResponseCode, or -4 when product is null, the client is not ready, no code
     * was recorded or anything throws.
     */
    suspend fun performBillingFlow(
        activity: Activity,
        purchases: Purchases,
        product: StoreProduct?,
    ): Int {
        if (product == null) {
            return -4
        }
        return runCatching {
            var responseCode = BillingResponseCode.OK
            withContext(ioScope.coroutineContext) {
                if (!isBillingReady) {
                    responseCode = -4
                }
            }
            if (responseCode == -4) {
                return -4
            }
            // The job is created and the purchase launched on the main dispatcher; join returns
            // once onCompleted, onError or onPurchasesUpdated completes it, and lastResponseCode
            // is read at that point.
            withContext(mainScope.coroutineContext) {
                pendingPurchaseJob = Job()
                purchases.purchase(
                    PurchaseParams.Builder(activity, product)
                        .build(),
                    object : PurchaseCallback {
                        override fun onCompleted(
                            storeTransaction: StoreTransaction,
                            customerInfo: CustomerInfo,
                        ) {
                            // Does nothing if the job has already completed, for example after
                            // onPurchasesUpdated stored its own code.
                            if (pendingPurchaseJob?.isActive == true) {
                                lastResponseCode = BillingResponseCode.OK
                                pendingPurchaseJob?.complete()
                            }
                        }
                        override fun onError(error: PurchasesError, userCancelled: Boolean) {
                            // A user cancel maps to USER_CANCELED and leaves out error_code; any
                            // other error uses the SDK error's numeric code.
                            val responseCode = if (userCancelled) {
                                BillingClient.BillingResponseCode.USER_CANCELED
                            } else {
                                error.code.code
                            }
                            val sku = product.googleProduct?.productId ?: product.id
                            val skuType = with(PeriodFormatter) { product.googleProduct!!.productDetails.periodType.name }
                            val analyticsEvent =
                                analytics.buildEvent(
                                    if (userCancelled) {
                                        "purchase_user_cancel"
                                    } else {
                                        "purchase_error"
                                    },
                                ).apply {
                                    val redirectFromNotification =
                                        this@BillingClientWrapper.purchases.get().getRedirectFrom()
                                    if (redirectFromNotification != null) {
                                        param("redirect_from" to redirectFromNotification)
                                    }
                                    param("sku_name" to sku)
                                    param("sku_type" to skuType)
                                    if (userCancelled) {
                                        // Ignore error.
                                    } else {
                                        param("error_code" to responseCode)
                                    }
                                }
                            analyticsEvent.log()
                            lastResponseCode = responseCode
                            pendingPurchaseJob?.complete()
                        }
                    },
                )
                // Suspends until onCompleted, onPurchasesUpdated or onError completes the job.
                pendingPurchaseJob?.join()

                // Both fields are reset after reading, so the next flow starts with no leftover
                // code or job; if no code was recorded the result is -4.
                val result = lastResponseCode ?: -4
                lastResponseCode = null
                pendingPurchaseJob = null
                result
            }
        }.getOrElse {
            -4
        }
    }

    /**
     * Readiness is checked twice, before switching to main and again on main. Returns the
     * subscription purchase history, or an empty list when the client is not ready, the response
     * is not OK, the 10-second timeout passes or anything throws.
     */
    suspend fun queryPurchaseHistory(): List<PurchaseHistoryRecord> =
        if (!isBillingReady) {
            emptyList()
        } else {
            withContext(mainScope.coroutineContext) {
                try {
                    if (!billingClient.isReady) {
                        emptyList()
                    } else {
                        (
                            withTimeoutOrNull(10_000L) {
                                suspendCancellableCoroutine { cont ->
                                    billingClient.queryPurchaseHistoryAsync(
                                        QueryPurchaseHistoryParams
                                            .newBuilder()
                                            .setProductType(ProductType.SUBS)
                                            .build(),
                                    ) { result, list ->
                                        cont.resumeSafely(
                                            if (result.responseCode != BillingResponseCode.OK) emptyList() else list,
                                        )
                                    }
                                }
                            }
                            ) ?: emptyList()
                    }
                } catch (e: Exception) {
                    emptyList()
                }
            }
        }

    /**
     * Follows the same pattern as queryPurchaseHistory but returns current subscription purchases;
     * onPurchasesUpdated uses it as its second fallback.
     */
    suspend fun queryPurchases(): List<Purchase> =
        if (!isBillingReady) {
            emptyList()
        } else {
            withContext(mainScope.coroutineContext) {
                try {
                    if (!billingClient.isReady) {
                        emptyList()
                    } else {
                        (
                            withTimeoutOrNull(10_000L) {
                                suspendCancellableCoroutine { cont ->
                                    billingClient.queryPurchasesAsync(
                                        QueryPurchasesParams
                                            .newBuilder()
                                            .setProductType(ProductType.SUBS)
                                            .build(),
                                    ) { result, purchases ->
                                        cont.resumeSafely(
                                            if (result.responseCode != BillingResponseCode.OK) emptyList() else purchases,
                                        )
                                    }
                                }
                            }
                            ) ?: emptyList()
                    }
                } catch (e: Exception) {
                    emptyList()
                }
            }
        }

    /**
     * Returns true at once when ready. Otherwise it waits up to 10 seconds for an attempt already
     * in progress and checks again, so concurrent callers usually share one connection instead of
     * each starting their own.
     */
    suspend fun startConnection(): Boolean {
        if (isBillingReady) {
            return true
        }
        withContext(ioScope.coroutineContext) {
            withTimeoutOrNull(10_000L) {
                connectionJob?.join()
            }
        }
        if (isBillingReady) {
            return true
        }

        // The new job is a child of the IO scope's SupervisorJob.
        connectionJob = Job(ioScope.coroutineContext[Job])
        // Created and not used further.
        Throwable()
        return withContext(ioScope.coroutineContext) {
            AppLogger.logInfo("Waiting for result.")
            (runCatching {
                withTimeoutOrNull(10_000L) {
                    connectSync()
                }
            }.getOrNull() != null).also {
                AppLogger.logInfo("Wait for result completed. Is successful: $it")
                connectionJob?.complete()
            }
        }
    }
}
