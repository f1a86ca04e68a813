package com.melmetro.logi.android

import android.Manifest
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.navigation.fragment.NavHostFragment
import androidx.room.MultiInstanceInvalidationService
import app.di.ServerSettings
import app.di2.PurchasesModule
import com.melmetro.logi.android.ui.MainActivity
import com.revenuecat.purchases.Purchases
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.BeforeStart
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import stubs.ContentServer
import stubs.StoreServer

/**
 * The README's start command: starts the local servers, points the app at them, then hosts the
 * app in Robolectric as the system does (the application, then the launcher activity through
 * onCreate/onStart/onResume, main looper idled), prints the screen that shows and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        // Port 0 picks free ports. The URLs printed below are the ones in use.
        val content = ContentServer.start(0)
        val store = StoreServer.start(0)
        println("Content server: ${content.url()}  store backend: ${store.url()}")
        ServerSettings.contentBaseUrl = content.url()
        PurchasesModule.storeBaseUrl = store.url()
        // Sends RevenueCat's calls to the local store server as well.
        Purchases.proxyURL = URL(store.url())
        BeforeStart.grant(Manifest.permission.INTERNET)
        BeforeStart.unbindable(ComponentName("com.melmetro.logi.android", MultiInstanceInvalidationService::class.java.name))

        // Frames run only as this host moves the clock: the held splash asks for a frame every frame.
        ShadowChoreographer.setPaused(true)
        // setup() runs onCreate, onStart and onResume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController
        val end = System.currentTimeMillis() + 20_000
        // Leaves once the start destination is gone, or after 20 seconds. A timeout does not fail:
        // the screen still shown is what gets printed.
        while (nav.currentDestination?.id == R.id.navStartFragment && System.currentTimeMillis() < end) {
            // Each pass moves the main clock 100 ms, so the paused frames run. The sleep lets the
            // servers answer.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
        // Two seconds more, frames included, so the routed screen is laid out and drawn.
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        println("Showing: " + activity.resources.getResourceEntryName(nav.currentDestination!!.id))
        val root = activity.window.decorView
        // Needs the decor view laid out: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target directory must already exist, or FileOutputStream throws.
        FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start.png")
        content.stop()
        store.stop()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Runs this class through JUnit outside a runner, so the command exits 0 on success
            // and 1 on any failure.
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
