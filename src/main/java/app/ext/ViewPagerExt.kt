package app.ext

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.ext2.resumeSafely
import app.premium.Logger
import app.premium.RefreshOnChangeObserver
import com.pelrevia.utils.ext.waitUntilResumed
import com.melmetro.logi.android.ui.common.InterceptorFrameLayout
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * This function is responsible from setting up the auto scroll and managing it
 * */
@SuppressLint("ClickableViewAccessibility")
fun InterceptorFrameLayout.setupInfiniteScroll(pager: ViewPager2, loopDelay: Long) {
    // Set only while the coroutine waits for the adapter to get items, so refresh() has a
    // continuation to resume.
    var adapterReadyContinuation: CancellableContinuation<Unit>? = null

    val adapterDataObserver = object : RefreshOnChangeObserver() {
        override fun refresh() {
            // Resumes only once the adapter has at least one item; refreshes that leave it empty
            // keep the wait going.
            if ((pager.adapter?.itemCount ?: 0) > 0) {
                adapterReadyContinuation?.resumeSafely(Unit)
            }
        }
    }

    val launchJob = findViewTreeLifecycleOwner()?.launchWhenLifecycleActive {
        // Wait until the hosting fragment is resumed, then once more after a short delay
        runCatching {
            // Throws when this layout is not inside a fragment; the failure is logged and
            // auto-scroll still starts without waiting.
            FragmentManager.findFragment<Fragment>(this@setupInfiniteScroll).let {
                it.waitUntilResumed()
                delay(300)
                it.waitUntilResumed()
            }
        }.onFailure {
            Logger.logWarning(
                tag = "setupInfiniteScroll",
                message = "Failed to setup.",
                throwable = it
            )
        }

        // Only start auto-scroll once the adapter has items to avoid scrolling on an empty adapter
        if ((pager.adapter?.itemCount ?: 0) <= 0) {
            // The observer is registered on the adapter present now; with no adapter set, nothing
            // resumes this wait.
            suspendCancellableCoroutine<Unit> { continuation ->
                pager.adapter?.registerAdapterDataObserver(adapterDataObserver)
                adapterReadyContinuation = continuation
            }
        }

        // Keeps only the latest job, so the listener can cancel the loop started most recently.
        var autoScrollJob = launchAutoScroll(pager, loopDelay)

        // Touching the pager stops auto-scroll; releasing it starts it again
        setOnInterceptTouchListener {
            when (it.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Each release starts a fresh loop, which waits a full loopDelay before the
                    // next page change.
                    autoScrollJob = launchAutoScroll(pager, loopDelay)
                }

                else -> {
                    autoScrollJob?.cancel()
                }
            }
            // Returning false leaves the touch to the pager, so manual swiping still works.
            false
        }
    }

    // Drop the observer once the launched job completes
    launchJob?.invokeOnCompletion {
        // Unregistering throws when this observer was never registered, which happens whenever the
        // adapter already had items.
        runCatching {
            pager.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        }
    }
}

/**
 * Launches the actual auto scroll loop that moves to the next item until cancelled
 * */
private fun launchAutoScroll(viewPager: ViewPager2, loopDelay: Long) =
    viewPager.findViewTreeLifecycleOwner()?.launchWhenLifecycleActive {
        while (isActive) {
            delay(loopDelay)

            // With no adapter, -1 keeps the check below false, so the page never moves.
            val itemCount = viewPager.adapter?.itemCount ?: -1
            if (viewPager.currentItem < itemCount) {
                viewPager.currentItem += 1
            }
        }
    }
