/*
 * Tests purchases setup and purchase verification against a local StoreServer. Before each test,
 * start points PurchasesModule.storeBaseUrl and the Purchases SDK proxy at that server, prepares
 * the Robolectric application and builds a fresh PurchasesGraph. After each test, stop shuts the
 * server down. One test drives the main looper until the callback manager reports Initialized and
 * then checks the free state. The other registers a subscribed token on the server and verifies
 * two purchases through the tracker off the main thread.
 */
package app.purchases

import activity.InitState
import android.Manifest
import android.content.ComponentName
import androidx.room.MultiInstanceInvalidationService
import app.di2.PurchasesModule
import com.android.billingclient.api.Purchase
import com.melmetro.logi.android.R
import com.revenuecat.purchases.Purchases
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StoreServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AFTPurchasesTest {
    private lateinit var store: StoreServer
    private lateinit var graph: PurchasesGraph

    @Before
    fun start() {
        store = StoreServer.start(0)
        PurchasesModule.storeBaseUrl = store.url()
        // The SDK's requests go to the same local server as the module's, so no call leaves the
        // machine.
        Purchases.proxyURL = URL(store.url())
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Robolectric refuses binds to a component declared unbindable, so Room's invalidation
        // service is never connected.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
        // The graph is built after the URLs are assigned, so anything that reads them during
        // construction sees the local server.
        graph = PurchasesGraph(app)
    }

    @After
    fun stop() {
        store.stop()
    }

    @Test
    fun setupReachesInitializedWithTheUserFree() {
        val purchases = graph.purchases
        purchases.setup("goog_test_key")
        // waitUntil idles the main looper between checks, so work posted there by setup can run;
        // it fails after 20 seconds.
        waitUntil { purchases.callbackManager.initState.value == InitState.Initialized }
        assertFalse(purchases.isPremium())
        // The !! turns a missing subscription state into a test failure.
        assertEquals(R.string.subscription_state_free, purchases.callbackManager.subscriptionState.value!!.getTitleRes())
    }

    @Test
    fun verifyPurchaseAsksTheStoreBackend() {
        store.registerSubscribed("token-subscribed")
        graph.purchases.setup("goog_test_key")
        val tracker = graph.tracker.getValue()

        // verifyPurchase returns a pair, the state and a verified flag; Dispatchers.IO keeps the
        // blocking network call off the test thread.
        val (subscribed, verified) = runBlocking(Dispatchers.IO) { tracker.verifyPurchase(purchase("GPA.1111", "token-subscribed")) }
        assertTrue(verified)
        assertTrue(subscribed.isPremium())

        // A token the server never registered must leave the user non-premium; its flag is not
        // checked.
        val (unknown, _) = runBlocking(Dispatchers.IO) { tracker.verifyPurchase(purchase("GPA.2222", "token-unknown")) }
        assertFalse(unknown.isPremium())
    }

    /**
     * The JSON is the purchase's original data; only orderId and purchaseToken vary between calls.
     */
    private fun purchase(orderId: String, token: String) = Purchase(
        """{"orderId":"$orderId","packageName":"com.melmetro.logi.android","productId":"premium_weekly","purchaseTime":0,"purchaseState":0,"purchaseToken":"$token","acknowledged":true}""",
        "signature"
    )
}
