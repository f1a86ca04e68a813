/*
 * Tracks the soft keyboard height by showing a zero-width, full-height popup that resizes with the
 * input method, then measuring the gap between the content root's bottom and the popup's bottom on
 * every pre-draw. The init block feeds topInset into screenHeight, schedules setupPopup through
 * launchWhenStarted and registers dismissPopup through runWhenCreated. The first measurement is
 * reported directly, and later show/hide changes are animated by one ValueAnimator whose frames go
 * to the HeightListener.
 */
package keyboard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import com.pelrevia.utils.ext.launchWhenCreated
import com.pelrevia.utils.ext.launchWhenStarted
import com.pelrevia.utils.ext.runWhenCreated
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.BaseActivity
import kotlin.math.abs

class KeyboardHelper(private val activity: BaseActivity<*>) : PopupWindow() {

    private companion object {
        /**
         * Pixel gap below which the measured difference counts as no keyboard, so small offsets do
         * not toggle the state.
         */
        private const val KEYBOARD_THRESHOLD = 300
    }

    private var rootView: View? = null
    private var contentView: View? = null
    private var screenHeight: Int = 0
    /**
     * Reused buffers that getLocationInWindow fills; index 1 holds the y coordinate.
     */
    private val contentCordinates = IntArray(2)
    private val rootViewCordinates = IntArray(2)

    /**
     * Null until the first measurement, which is applied without animation; after that it holds
     * the last shown/hidden decision.
     */
    private var isKeyboardShown: Boolean? = null
    private var heightListener: HeightListener? = null

    /**
     * The height the current animation ends at, while currentKeyboardHeight holds the last value
     * sent to the listener.
     */
    private var animationTarget = 0
    private var currentKeyboardHeight = 0
    private var dismissed = false

    private val animatorListener = object : AnimatorListenerAdapter() {
        // Set on cancel and cleared on start, because a cancelled ValueAnimator still calls
        // onAnimationEnd, and that call must not jump to a stale target.
        private var cancelled = false

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (!cancelled && !dismissed) {
                if (currentKeyboardHeight != animationTarget) {
                    currentKeyboardHeight = animationTarget
                    heightListener?.onHeightChanged(animationTarget)
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            cancelled = true
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            cancelled = false
        }
    }

    private val animUpdateListener: ValueAnimator.AnimatorUpdateListener =
            ValueAnimator.AnimatorUpdateListener { animator ->
                val animValue = animator.animatedValue

                if (animValue is Int) {
                    // Reports a frame only when it differs from the last value sent, so repeated
                    // frames are not sent twice.
                    if (!dismissed && currentKeyboardHeight != animValue) {
                        currentKeyboardHeight = animValue
                        heightListener?.onHeightChanged(currentKeyboardHeight)
                    }
                }
            }

    private val animator =
            ValueAnimator.ofInt().apply {
                duration = 200
                interpolator = DecelerateInterpolator()
                addListener(animatorListener)
                addUpdateListener(animUpdateListener)
            }

    private val globalListener = ViewTreeObserver.OnPreDrawListener(::handlePreDraw)

    private fun updateKeyboardVisibility() {
        rootView?.getLocationInWindow(rootViewCordinates)
        contentView?.getLocationInWindow(contentCordinates)

        // Root bottom minus the top inset minus popup bottom: root height 2000 at y 0, inset 80,
        // popup at y 0 with height 1100 gives 2000 - 80 - 1100 = 820, so the keyboard is shown; a
        // popup height of 1880 gives 40, which counts as hidden.
        val realHeight =
                (rootView?.height ?: 0) + rootViewCordinates[1] - screenHeight -
                        (contentCordinates[1] + (contentView?.height ?: 0))
        val isShown = abs(realHeight) >= KEYBOARD_THRESHOLD

        if (isKeyboardShown == null) {
            if (isShown) {
                currentKeyboardHeight = realHeight
                heightListener?.onHeightChanged(currentKeyboardHeight)
            } else {
                currentKeyboardHeight = 0
            }
        } else if (isKeyboardShown != isShown) {
            // Cancelling first makes the new animation start from the last reported frame instead
            // of a finished target.
            if (animator.isRunning) {
                animator.cancel()
            }

            animationTarget = if (isShown) realHeight else 0
            animator.setIntValues(currentKeyboardHeight, animationTarget)
            animator.start()
        }

        isKeyboardShown = isShown
    }

    private fun dismissPopup() {
        // The guard means repeated calls tear down only once.
        if (dismissed) return

        dismissed = true
        // Listeners are removed before cancel so that the cancel and end callbacks cannot report a
        // height after dismissal.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
        contentView?.viewTreeObserver?.removeOnPreDrawListener(globalListener)
        contentView = null
        rootView = null
        heightListener = null
        // Any exception thrown by dismiss is swallowed.
        runCatching { dismiss() }
    }

    private fun handlePreDraw(): Boolean {
        if (contentView != null) {
            updateKeyboardVisibility()
        }

        // Returning true lets the current draw pass continue.
        return true
    }

    private fun setupPopup() {
        rootView = activity.findViewById(android.R.id.content)
        contentView = activity.layoutInflater.inflate(R.layout.keyboard_helper_layout, null, false)
        this.setContentView(contentView)

        /* Soft Input Modifiers */
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width keeps the popup from covering content, while its MATCH_PARENT height still
        // shrinks under SOFT_INPUT_ADJUST_RESIZE.
        width = 0


        height = ViewGroup.LayoutParams.MATCH_PARENT
        contentView?.viewTreeObserver?.addOnPreDrawListener(globalListener)


        val root = rootView ?: return
        val attachListener =
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        root.removeOnAttachStateChangeListener(this)
                        activity.launchWhenCreated {
                            // showAtLocation needs the root's window token, so showing waits for
                            // attachment; this listener removes itself after the first attach.
                            if (!isShowing && rootView?.windowToken != null) {
                                setBackgroundDrawable(ColorDrawable(0))
                                showAtLocation(rootView, Gravity.TOP or Gravity.START, 0, 0)
                            }
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        // NOOP
                    }
                }

        if (ViewCompat.isAttachedToWindow(root)) {
            activity.launchWhenCreated {
                if (!isShowing && rootView?.windowToken != null) {
                    setBackgroundDrawable(ColorDrawable(0))
                    showAtLocation(rootView, Gravity.TOP or Gravity.START, 0, 0)
                }
            }
        } else {
            root.addOnAttachStateChangeListener(attachListener)
        }
    }

    fun setHeightListener(heightListener: HeightListener?) {
        this.heightListener = heightListener
    }

    init {
        // screenHeight is subtracted in updateKeyboardVisibility and stays 0 until topInset emits.
        activity.topInset.observe(activity, { screenHeight = it })
        activity.runWhenCreated { dismissPopup() }
        activity.launchWhenStarted { setupPopup() }
    }
}
