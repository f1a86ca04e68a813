/*
 * View helpers for fading in, lifecycle-bound clicks, and margin and size changes. fadeIn keeps
 * its animator in the R.id.ext_anim tag so that cancelFade, including the call at the start of the
 * next fadeIn, can stop it. The margin and size setters apply at once when the view is attached,
 * otherwise on the first attach, and treat -3 as "leave unchanged".
 */
package app.ext

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.pelrevia.utils.ext.isAtLeastInitialized
import com.pelrevia.utils.ext.runOnOwnerDestroy
import com.melmetro.logi.android.R

fun View.fadeIn(duration: Long = 300L, endCallback: () -> Unit = {}) {
    visibility = View.INVISIBLE
    alpha = 0F

    // Cancelling an earlier fade also fires its end listener, so the previous endCallback still
    // runs.
    cancelFade()

    val anim = ValueAnimator.ofFloat(0F, 1F)

    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {
            visibility = View.VISIBLE
        }
    })

    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}

        // Android calls onAnimationEnd after onAnimationCancel too, so endCallback also runs when
        // the fade is cancelled.
        override fun onAnimationEnd(animation: Animator) {
            endCallback()
        }
    })

    anim.addUpdateListener { updateAlpha(this, it) }

    anim.duration = duration

    setTag(R.id.ext_anim, anim)

    anim.start()
}

fun View.cancelFade() {
    val anim = getTag(R.id.ext_anim) as? Animator
    anim?.cancel()
}

private fun updateAlpha(v: View, anim: ValueAnimator) {
    // A null animated value falls back to fully transparent.
    v.alpha = anim.animatedValue as Float? ?: 0F
}

/**
 * The block runs inside the lifecycle owner found at click time, and a click does nothing when no
 * owner is found.
 */
fun <T : View> T.setOnClick(block: suspend T.() -> Unit) {
    setOnClickListener { view ->
        view.findViewTreeLifecycleOwner()?.apply {
            if (!isAtLeastInitialized()) return@setOnClickListener

            launchWhenLifecycleActive {
                this@setOnClick.block()
            }
        }
    }

    // The owner is looked up once, at setup, so a view with no tree owner yet never has its
    // listener cleared here.
    findViewTreeLifecycleOwner()?.runOnOwnerDestroy {
        setOnClickListener(null)
    }
}

/**
 * Affect to margin once attached to window
 * */
fun View.setMargins(
    left: Int = -3,
    top: Int = -3,
    right: Int = -3,
    bottom: Int = -3
) {
    // When all four values are -3 there is nothing to change, so no listener is added and no
    // layout is requested.
    if (left == top && top == right && right == bottom && bottom == -3) {
        return
    }

    if (ViewCompat.isAttachedToWindow(this)) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.applyMargins(left, top, right, bottom)
        // The params were changed in place, so the new margins need a layout pass.
        requestLayout()

        return
    }

    // Deferred until the view is attached, and applied only on that first attach.
    doOnAttach {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.applyMargins(left, top, right, bottom)
    }
}

// A value of -3 leaves the matching margin unchanged
private fun ViewGroup.MarginLayoutParams.applyMargins(left: Int, top: Int, right: Int, bottom: Int) {
    // For example, setMargins(top = 8) changes only topMargin and the other three keep their
    // values.
    if (left != -3) leftMargin = left
    if (top != -3) topMargin = top
    if (right != -3) rightMargin = right
    if (bottom != -3) bottomMargin = bottom
}

/**
 * Affect to width and height once attached to window
 * */
fun View.setSize(
    width: Int = -3,
    height: Int = -3
) {
    if (width == -3 && height == -3) {
        return
    }

    if (ViewCompat.isAttachedToWindow(this)) {
        // updateLayoutParams reassigns the params, which requests layout by itself, unlike the
        // in-place margin change above.
        updateLayoutParams { applySize(width, height) }

        return
    }

    doOnAttach {
        updateLayoutParams { applySize(width, height) }
    }
}

// A value of -3 leaves the matching dimension unchanged
private fun ViewGroup.LayoutParams.applySize(width: Int, height: Int) {
    // Because -3 is the sentinel it can never be set as a size, while MATCH_PARENT (-1) and
    // WRAP_CONTENT (-2) still pass through.
    if (width != -3) this.width = width
    if (height != -3) this.height = height
}
