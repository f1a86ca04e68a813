/*
 * Checks three helpers under Robolectric. SplitSpannableBuilder given -1 must apply no span.
 * Margins set on an attached view must move it after layout. An exception thrown inside
 * runBlockingWithLock must reach the caller instead of blocking it.
 */
package app.ext

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.os.Looper
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtTest {

    @Test
    fun aSpanWithoutDividerIsLeftOut() {
        val text = SplitSpannableBuilder("Terms of use", -1).applySpan(StyleSpan(Typeface.BOLD))
        assertEquals(0, text.getSpans(0, text.length, StyleSpan::class.java).size)
    }

    @Test
    fun marginsSetOnAShownViewAreLaidOut() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(10, 10)) })
        // Idling the main looper for 100 ms lets the first layout pass run, so the view is placed
        // before its margins change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        view.setMargins(top = 24)
        // A second idle runs the layout that setMargins requested. Without it, view.top would
        // still read 0 rather than 24.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(24, view.top)
    }

    /**
     * The timeout turns a hang into a failure, so a block that never releases the caller fails the
     * test instead of stalling the run.
     */
    @Test(timeout = 10_000)
    fun aFailingBlockFailsTheCallerInsteadOfBlockingIt() {
        val thrown = assertThrows(IllegalStateException::class.java) { runBlockingWithLock<Unit> { error("no session") } }
        assertEquals("no session", thrown.message)
    }
}
