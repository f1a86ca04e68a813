/*
 * Works out a subscription's state by sending purchase data to a web server and turning the reply
 * into a SubscriptionState. Each of the three tracking methods builds a request DTO and runs it
 * synchronously inside runCatching. Each then maps the result to either a processed state or an
 * ErrorState: success, empty body, HTTP 400, another HTTP code or a thrown exception. A reply can
 * be kept for as long as the server allows, measured on the elapsedRealtime clock, and while fresh
 * it stands in for a network call. setPurchases must run first, since the lateinit purchases
 * supplies the package name, API key and delayed scheduling.
 */
package app.purchases

import android.os.SystemClock
import activity.AppLogger
import activity.SubscriptionState
import androidx.annotation.WorkerThread
import app.ext2.firstProductId
import billing.HistoryInfo
import billing.PurchaseApiResponse
import billing.PurchaseInfo
import billing.TrackHistoryDto
import billing.TrackPurchaseDto
import billing.VerifyPurchaseDto
import billing.toApiResponse
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.sync.Mutex
import lazy.Lazy
import lazy.MemoizedFunction
import org.json.JSONObject
import purchase.prefs.PurchasePrefManager
import remote.WebServerApi

/**
 * Dependencies arrive as providers, and the accessors below resolve them on every read rather than
 * storing the results.
 */
class PurchaseTracker(
    private val billingClientProvider: Lazy<BillingClientWrapper>,
    private val prefManagerProvider: Lazy<PurchasePrefManager>,
    private val webServerProvider: MemoizedFunction<String, WebServerApi>,
) {

    private val billingClient: BillingClientWrapper
        get() = billingClientProvider.getValue()

    private val prefManager: PurchasePrefManager
        get() = prefManagerProvider.getValue()

    /**
     * The key is "Bearer " followed by the API key of purchases, so reading this before
     * setPurchases throws UninitializedPropertyAccessException.
     */
    private val webServer: WebServerApi
        get() = webServerProvider.get("Bearer ${purchases.apiKey}")

    // The cached response is only used until the server's next request time has passed.
    private val validModel: PurchaseApiResponse?
        get() {
            // Example: a reply cached at elapsedRealtime 10,000 with nextRequestMillis minus
            // serverTimeMillis of 60,000 gives expiryTime 70,000, and it is served until the clock
            // reaches 70,000. After reset, expiryTime is 0, so this yields null.
            return if (expiryTime > SystemClock.elapsedRealtime()) {
                cachedModel
            } else {
                null
            }
        }

    /**
     * Assigned only by setPurchases; every tracking method reads it for packageName.
     */
    private lateinit var purchases: AFTPurchases
    private val mutex = Mutex()
    private var cachedModel: PurchaseApiResponse? = null
    /**
     * Recorded when a reply is cached and used only as the base for expiryTime.
     */
    private var startTime: Long = 0
    private var expiryTime: Long = 0

    @WorkerThread
    private suspend fun processApiResponse(
        purchaseModel: PurchaseApiResponse,
        orderId: String,
    ): SubscriptionState {
        val purchaseState = purchaseModel.purchaseState

        val delayMillis = purchaseModel.nextRequestMillis - purchaseModel.serverTimeMillis
        if (delayMillis > 0) {
            AppLogger.logInfo("Will wait for $delayMillis after the response.")
            purchases.scheduleDelayedAction(delayMillis)
        } else {
            AppLogger.logInfo("Delay millis is $delayMillis, not going to wait for purchase update.")
        }

        // A state that cannot be mapped from the response gives UnknownFree, never premium.
        val state = SubscriptionState.fromState(purchaseState) ?: SubscriptionState.UnknownFree
        AppLogger.logInfo("Found purchase state: $state")

        // Only these four states record the order id; UnknownFree and any other state leave the
        // expired list untouched. The id is passed as given, including an empty one when the
        // caller had no order id.
        if (state is SubscriptionState.Free || state is SubscriptionState.Expired
            || state is SubscriptionState.Revoked || state is SubscriptionState.CanceledBySystem) {
            prefManager.addExpiredPurchaseId(orderId)
        }

        return state
    }

    /**
     * A reply is kept only when nextRequestMillis is positive. The server's own time difference is
     * added to the local monotonic clock, so changes to the device's wall clock don't shift
     * expiry. If nextRequestMillis is below serverTimeMillis, the expiry lands in the past and the
     * entry is stale at once.
     */
    private fun cacheModel(response: PurchaseApiResponse) {
        if (response.nextRequestMillis > 0) {
            cachedModel = response
            startTime = SystemClock.elapsedRealtime()
            expiryTime = startTime + (response.nextRequestMillis - response.serverTimeMillis)
        }
    }

    /**
     * Clears the cache so the next tracking call goes to the server.
     */
    fun reset() {
        cachedModel = null
        startTime = 0
        expiryTime = 0
    }

    @WorkerThread
    internal suspend fun trackLatestState(): SubscriptionState {
        val purchase = prefManager.getLastPurchase()
        val purchaseHistory = billingClient.queryPurchaseHistory()
        if (purchaseHistory.isEmpty()) {
            return SubscriptionState.Free
        }

        val cachedModel = validModel
        if (cachedModel != null) {
            AppLogger.logInfo(
                "Processing response from cache for trackLatestState:\n" +
                        cachedModel
            )
            // The order id comes from the stored purchase, since cached replies carry no link to a
            // particular purchase here.
            val orderId = purchase?.orderId.orEmpty()
            return processApiResponse(cachedModel, orderId)
        }

        val resultApi = runCatching {
            AppLogger.logInfo("Tracking history...")

            // Add the purchase to history if not already.
            val historyList = mutableListOf<HistoryInfo>()
            historyList.addAll(purchaseHistory.map {
                // Only the first product of each record is sent. A record with no products makes
                // first() throw, and that failure ends in the -500 branch below.
                billing.HistoryInfo(it.products.first(), it.purchaseToken)
            })
            if (purchase != null) {
                // A match needs both the token and the product, so the same token under another
                // product is still added.
                val found = historyList.any {
                    it.purchaseToken == purchase.purchaseToken && it.sku == purchase.firstProductId()
                }
                if (!found) {
                    AppLogger.logInfo("Adding purchase in preference to history.")
                    historyList.add(HistoryInfo(purchase.firstProductId(), purchase.purchaseToken))
                }
            }
            val model = TrackHistoryDto(
                purchases.packageName,
                historyList
            )
            // execute() blocks the calling thread, which is why these methods are marked
            // WorkerThread. Network exceptions end up as runCatching failures.
            webServer.trackHistory(model).execute()
        }
        return if (resultApi.isSuccess) {
            val response = resultApi.getOrThrow()
            if (response.isSuccessful) {
                AppLogger.logInfo("Track history successful.")
                try {

                    val model = response.body()
                    if (model != null) {
                        AppLogger.logInfo("Processing API response for trackLatestState:\n" + model)

                        // With no stored purchase, a Purchase is rebuilt from the history record
                        // whose token the server echoed back. The orderId, autoRenewing and
                        // packageName that history JSON lacks are added to its original JSON, and
                        // the record's signature is kept. A JSON failure is logged and yields
                        // null.
                        val purchaseFromHistory = if (purchase == null) {
                            // Find corresponding purchase based on the token.
                            purchaseHistory.find {
                                it.purchaseToken == model.purchaseToken
                            }?.let { purchaseHistory ->
                                runCatching {
                                    val json = JSONObject(purchaseHistory.originalJson)
                                    json.put("orderId", model.orderId)
                                    json.put("autoRenewing", model.isAutoRenewing)
                                    json.put("packageName", purchases.packageName)
                                    Purchase(json.toString(), purchaseHistory.signature)
                                }.onFailure {
                                    AppLogger.logInfo(
                                        "Failed to parse json: ${purchaseHistory.originalJson}",
                                        it
                                    )
                                }.getOrNull()
                            }
                        } else {
                            purchase
                        }

                        if (purchaseFromHistory != null) {
                            AppLogger.logInfo(
                                "Successfully created purchase object from history. Purchase: $purchaseFromHistory"
                            )
                            prefManager.saveLastPurchase(purchaseFromHistory, false)
                        } else {
                            AppLogger.logInfo("Could not create a purchase from history.")
                        }

                        // The reply is cached before processing, so calls inside its window skip
                        // the network. The order id still comes only from the stored purchase, not
                        // from the rebuilt one.
                        val purchaseModel = model.toApiResponse()
                        cacheModel(purchaseModel)
                        processApiResponse(purchaseModel, purchase?.orderId.orEmpty())

                    } else {
                        AppLogger.logInfo("Request was successful but empty body returned.")
                        // Error codes used across this class: -400 for an empty body, -5000 for an
                        // exception while processing, 400 for a bad request, the HTTP code for
                        // other failures, and -500 for a call that threw.
                        SubscriptionState.ErrorState(
                            true,
                            true,
                            "Request was successful but empty body returned.",
                            -400
                        )
                    }
                } catch (t: Exception) {
                    AppLogger.logInfo(
                        "Failed to convert the API response into purchase model.", t
                    )
                    SubscriptionState.ErrorState(
                        true,
                        true,
                        "Failed to convert the API response into purchase model.",
                        -5000
                    )
                }
            } else {
                if (response.code() == 400) {
                    AppLogger.logInfo("Received bad request while tracking latest state.")
                    SubscriptionState.ErrorState(
                        true,
                        false,
                        "Received bad request while tracking latest state.",
                        400
                    )
                } else {
                    AppLogger.logInfo(
                        "Failed to track latest state. Code: ${response.code()}, message:" +
                                " ${response.message()}\""
                    )
                    SubscriptionState.ErrorState(
                        false, false,
                        "Failed to track latest state. Code: ${response.code()}, message:" +
                                " ${response.message()}", response.code()
                    )
                }
            }
        } else {
            // The request itself failed, so the stored purchase is saved again with the
            // single-argument form of saveLastPurchase.
            val throwable = resultApi.exceptionOrNull()
            AppLogger.logInfo("Failed to track down purchase history.", throwable)

            if (purchase != null) {
                prefManager.saveLastPurchase(purchase)
            }
            SubscriptionState.ErrorState(
                false, false,
                "An error occurred while processing history. Message: ${throwable?.message}",
                -500
            )
        }
    }

    @WorkerThread
    internal suspend fun trackSubscription(purchase: Purchase): SubscriptionState {
        val model = validModel
        if (model != null) {
            AppLogger.logInfo(
                "Processing response from cache for trackSubscription:\n" +
                        model
            )
            return processApiResponse(model, purchase.orderId.orEmpty())
        }

        val response = runCatching {
            AppLogger.logInfo("Tracking purchase...")
            val purchaseInfo = listOf(
                PurchaseInfo(purchase.firstProductId(), purchase.orderId, purchase.purchaseToken)
            )

            val model = TrackPurchaseDto(
                purchases.packageName,
                purchaseInfo
            )
            webServer.trackPurchase(model).execute()
        }
        return if (response.isSuccess) {
            // The call returned a response, whatever its HTTP status, and at this point the
            // purchase is saved regardless of that status.
            AppLogger.logInfo("Track purchase successful.")

            // Update local storage.
            prefManager.saveLastPurchase(purchase)

            val response = response.getOrThrow()
            if (response.isSuccessful) {
                try {
                    val model = response.body()
                    if (model != null) {
                        // Process API response.
                        AppLogger.logInfo("Processing API response for trackSubscription:\n" + model)

                        // Saved a second time, now with false, only when a body is present.
                        prefManager.saveLastPurchase(purchase, false)

                        processApiResponse(model, purchase.orderId.orEmpty())
                    } else {
                        AppLogger.logInfo("Request was successful but empty body returned.")
                        SubscriptionState.ErrorState(
                            true,
                            true,
                            "Request was successful but empty body returned.",
                            -400
                        )
                    }
                } catch (t: Exception) {
                    // The exception here is not logged, unlike the matching branches in the other
                    // two methods.
                    SubscriptionState.ErrorState(
                        true,
                        true,
                        "Failed to convert the API response into purchase model.",
                        -5000
                    )
                }
            } else {
                if (response.code() == 400) {
                    AppLogger.logInfo("Received bad request while tracking subscription. Purchase: $purchase")
                    SubscriptionState.ErrorState(
                        true,
                        false,
                        "Received bad request while tracking subscription.",
                        400
                    )
                } else {
                    AppLogger.logInfo(
                        "Failed to track subscription. Code: ${response.code()}, message:" +
                                " ${response.message()}"
                    )
                    SubscriptionState.ErrorState(
                        false, false,
                        "Failed to track subscription. Code: ${response.code()}, message:" +
                                " ${response.message()}", response.code()
                    )
                }
            }
        } else {
            // When the request throws, the purchase is still saved, and a -500 error is returned.
            prefManager.saveLastPurchase(purchase)
            SubscriptionState.ErrorState(
                false, false,
                "An error occurred while fetching subscription. Message: ${response.exceptionOrNull()?.message}",
                -500
            )
        }
    }

    @WorkerThread
    internal suspend fun verifyPurchase(purchase: Purchase):
            Pair<SubscriptionState, Boolean> {
        require(!purchases.isInApp(purchase.firstProductId())) {
            "InAppPurchase has passed: $purchase"
        }

        // Reset the cache to ensure that we make a new call.
        reset()

        // reset() has already cleared the cache, so a failure here leaves nothing cached.
        val response = runCatching {
            val model = VerifyPurchaseDto(
                purchases.packageName,
                purchase.firstProductId(),
                purchase.orderId,
                purchase.purchaseToken
            )
            webServer.verifyPurchase(model).execute()
        }
        response.onFailure {
            AppLogger.logInfo("Failed to verify purchase: $purchase", it)
        }

        // On an exception body is null, so the success check fails and code() resolves to null,
        // which is reported below as -1.
        val body = response.getOrNull() // This may be null on failures and we handle that.
        return if (body?.isSuccessful == true) {
            val model = body.body()
            if (model != null) {
                AppLogger.logInfo("Processing API response for verifyPurchase:\n$model")
                // Process API response.
                cacheModel(model)
                // Update local storage.
                prefManager.saveLastPurchase(purchase, false)
                try {
                    Pair(processApiResponse(model, purchase.orderId.orEmpty()), true)
                } catch (t: Exception) {
                    AppLogger.logInfo("Failed to convert the API response into purchase model.", t)
                    Pair(
                        SubscriptionState.ErrorState(
                            true,
                            true,
                            "Failed to convert the API response into purchase model.",
                            -5000
                        ), false
                    )
                }
            } else {
                AppLogger.logInfo("API response is successful but there is no response body.")
                Pair(
                    SubscriptionState.ErrorState(
                        true,
                        true,
                        "API response is successful but there is no response body.",
                        -400
                    ), false
                )
            }
        } else {
            // A 400 response gets its own error, with the second flag false, unlike the empty-body
            // case.
            if (body?.code() == 400) {
                AppLogger.logInfo("API response is successful but there is no response body.")
                Pair(
                    SubscriptionState.ErrorState(
                        true,
                        false,
                        "Received bad request from API.",
                        400
                    ),
                    false
                )
            } else {
                AppLogger.logInfo(
                    "Failed to verify purchase. Code: ${body?.code()}, message:" +
                            " ${body?.message()}"
                )
                // Example: a 503 reply gives ErrorState code 503, while a thrown exception gives
                // code -1 with "null" in the message.
                Pair(
                    SubscriptionState.ErrorState(
                        false, false,
                        "Failed to verify purchase. Code: ${body?.code()}, message:" +
                                " ${body?.message()}", body?.code() ?: -1
                    ),
                    false
                )
            }
        }
    }

    /**
     * Must be called before any tracking method or webServer access, because purchases is
     * lateinit.
     */
    fun setPurchases(purchases: AFTPurchases) {
        this.purchases = purchases
    }

    private companion object {
        private val TAG = PurchaseTracker::class.java.simpleName
    }
}
