package com.melmetro.logi.android.ui

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationService
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.di.ServerSettings
import app.di2.PurchasesModule
import app.player.HeldAudioTrack
import app.premium.LocaleManager
import com.google.gson.JsonParser
import com.melmetro.logi.android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.BeforeStart
import stubs.ContentServer
import stubs.StoreServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Runs the real App against both local servers; screens are driven by their own views. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppTest {
    /**
     * JUnit builds a new instance for each test, so every test gets fresh servers on free ports.
     */
    protected val server: ContentServer = ContentServer.start(0)
    protected val store: StoreServer = StoreServer.start(0)
    protected lateinit var activity: FragmentActivity

    @Before
    fun pointAtServers() {
        // Set before the lazy application is created, because the app reads these while it starts.
        ServerSettings.contentBaseUrl = server.url()
        PurchasesModule.storeBaseUrl = store.url()
        BeforeStart.grant(Manifest.permission.INTERNET)
        BeforeStart.unbindable(ComponentName("com.melmetro.logi.android", MultiInstanceInvalidationService::class.java.name))
    }

    @After
    fun stopServers() {
        server.stop()
        store.stop()
        // Static state; reset so the next test starts with it off.
        HeldAudioTrack.held = false
    }

    /** Leaves what an earlier run would have: consent, tutorial and trial passed, a guest's keys from the server. */
    protected fun onboarded() {
        // Registers a guest the way the app would. The keys come back as accessKey and refreshKey.
        val connection = URL(server.url() + ContentServer.TR_PREFIX + "USR_Register_Guest").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("{}".toByteArray()) }
        val keys = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        // commit() writes synchronously, so the app sees these values when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.melmetro.logi.android.app_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("consent_passed", true).putBoolean("tutorial", true).putBoolean("trial_passed", true)
            .putString("token", keys["accessKey"].asString).putString("refresh_token", keys["refreshKey"].asString)
            .putBoolean("guest_user", true).commit()
    }

    /** Starts MainActivity (or the given activity) and waits until [destination] shows. */
    protected fun launch(destination: Int = R.id.tabContainerFragment, type: Class<out FragmentActivity> = MainActivity::class.java): FragmentActivity {
        // Again once the (lazy) application exists, so Room's invalidation service stays unbound.
        BeforeStart.unbindable(ComponentName("com.melmetro.logi.android", MultiInstanceInvalidationService::class.java.name))
        // A bind made before that, while the application started, is answered with nothing to connect: dropped here.
        try { shadowOf(Looper.getMainLooper()).idle() } catch (e: NullPointerException) { }
        forgetEarlierSnackbars()
        activity = Robolectric.buildActivity(type).setup().get()
        waitFor(destination)
        return activity
    }

    protected fun host() = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment

    /** The innermost shown screen: the primary navigation fragment, followed down nested hosts. */
    protected fun screen(): Fragment {
        // Throws until the host shows a destination. waitFor's message tolerates this through
        // runCatching.
        var fragment: Fragment = host().childFragmentManager.primaryNavigationFragment!!
        while (true) {
            val inner = fragment.childFragmentManager.primaryNavigationFragment ?: return fragment
            // A nested host is stepped into its own primary fragment. A nested host with nothing
            // shown yet ends the walk at the fragment above it.
            fragment = if (inner is NavHostFragment) inner.childFragmentManager.primaryNavigationFragment ?: return fragment else inner
        }
    }

    protected fun idle(millis: Long = 300) {
        // Moves the looper's clock forward and runs every task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The texts of every snackbar shown in the activity (an earlier one may still be on screen). */
    protected fun snackbarTexts(): List<String> {
        // Depth-first over the whole view tree, root included.
        fun walk(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { walk(group.getChildAt(it)) } } ?: emptyList())
        return walk(activity.window.decorView).filter { it.id == com.google.android.material.R.id.snackbar_text }.map { (it as TextView).text.toString() }
    }

    /** Runs the main looper's due tasks one at a time, the clock held still, until [condition] holds. */
    protected fun holdUntil(what: String, condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // At most 6000 passes. Each pass either runs one task or sleeps 5 ms when none is due. A
        // condition that throws counts as not yet true.
        repeat(6000) {
            if (runCatching(condition).getOrDefault(false)) return
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Waits (the servers answer on their own threads) until [condition] holds, else fails with [what]. */
    protected fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        // 300 passes of 100 ms looper time each is 30 simulated seconds. The 10 ms real sleep
        // gives the server threads time to answer.
        repeat(300) {
            idle(100)
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Waits until the main or a nested graph shows [destination] with its view. */
    protected fun waitFor(destination: Int) {
        val name = activity.resources::getResourceEntryName
        waitUntil("destination ${name(destination)}, showing ${host().navController.currentDestination?.id?.let(name)} / ${runCatching { screen() }.getOrNull()}") {
            // Any host on the chain of primary fragments may be the one showing [destination]. Its
            // screen must also have a view.
            generateSequence<Fragment>(host()) { it.childFragmentManager.primaryNavigationFragment }
                .any { it is NavHostFragment && it.navController.currentDestination?.id == destination } && screen().view != null
        }
    }

    protected fun <T : View> view(id: Int): T = screen().requireView().requireViewById(id)

    /**
     * Material's snackbar queue is one per process and outlives the looper of an earlier test, whose
     * snackbar then never times out and holds the queue; a new process starts with it empty.
     */
    protected fun forgetEarlierSnackbars() {
        val manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        val instance = manager.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        // Both slots are cleared, so neither an old shown snackbar nor a queued one blocks new
        // ones.
        for (field in listOf("currentSnackbar", "nextSnackbar")) manager.getDeclaredField(field).apply { isAccessible = true }.set(instance, null)
    }

    /** Pulls [id] down far enough to refresh, as a finger would. */
    protected fun pull(id: Int) {
        val layout = view<SwipeRefreshLayout>(id)
        // A screen disables its layout while its own load runs; a finger pulls once that load is over.
        waitUntil("a list that can be pulled") { layout.isEnabled }
        // Every event shares one down time, so they form a single gesture.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, layout.width / 2f, y, 0)
            .also { layout.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, 10f)
        // Ten moves of 60 px carry the finger from y=10 to y=610. The assert below checks that
        // this was far enough to start a refresh.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, 10f + step * 60)
        send(MotionEvent.ACTION_UP, 610f)
        assertTrue(layout.isRefreshing)
        // The layout tells its listener at the end of the spinner's view animation, which Robolectric does not run.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as OnRefreshListener).onRefresh()
        idle()
    }

    protected fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** Scrolls [list] to [position] as a user would and returns that row once it is bound. */
    protected fun row(list: RecyclerView, position: Int): View {
        waitUntil("row $position of ${list.adapter?.itemCount}") {
            // Scrolls again on each pass, because the row is laid out only after the looper runs.
            list.scrollToPosition(position)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The texts of [textId] in the rows of [list] (once it has some), scrolled through to its end (further pages load on the way). */
    protected fun texts(list: RecyclerView, textId: Int): List<String> {
        waitUntil("rows") { items(list) > 0 }
        val texts = mutableListOf<String>()
        // Stops after 20 passes in a row with no new items, about 2 s of looper time. This gives
        // pages that load on the way time to arrive.
        var quiet = 0
        while (quiet < 20) {
            if (texts.size < items(list)) {
                // Reads rows strictly in order, scrolling each one into view before reading it.
                texts += row(list, texts.size).requireViewById<TextView>(textId).text.toString()
                quiet = 0
            } else {
                idle(100)
                Thread.sleep(20)
                quiet++
            }
        }
        return texts
    }

    /** The number of items in [list], leaving out a paged list's load-state footer. */
    protected fun items(list: RecyclerView): Int = ((list.adapter as? ConcatAdapter)?.adapters?.first() ?: list.adapter)?.itemCount ?: 0

    /** Each test is a new process: LocaleManager keeps its preference store in a static, bound to the previous test's app. */
    @Before
    fun freshLocaleStore() {
        // Cleared so LocaleManager does not reuse the previous test's store.
        LocaleManager::class.java.getDeclaredField("languagePrefs").apply { isAccessible = true }.set(null, null)
    }
}
