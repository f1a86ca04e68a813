/*
 * Fills a gradient shape with a color that pulses from a start color to an end color and back,
 * then holds the start color before pulsing again. A ValueAnimator runs 0 to 1 and reverses once,
 * and each frame blends the two colors. When a pass ends without being cancelled, a handler posts
 * a restart after the hold. Each restart works out its delay from the elapsed-realtime clock. The
 * running flag, set by start and cleared by stop, decides whether that posted restart still plays.
 */
package com.melmetro.logi.android.ui.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.material.animation.ArgbEvaluatorCompat

internal class PulsingColorDrawable(
    private val startColor: Int,
    private val endColor: Int,
    private val changeDuration: Long,
    private val keepDuration: Long,
) : GradientDrawable(), Animatable {
    /**
     * Restarts run on the creating thread's looper, or on the main looper when that thread has
     * none.
     */
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val argbEvaluator = ArgbEvaluatorCompat()
    private val updateListener = ValueAnimator.AnimatorUpdateListener {
        updateColor(it)
    }
    private val animatorListener = object : AnimatorListenerAdapter() {
        // Animator calls onAnimationEnd after onAnimationCancel too, so this flag tells a stop
        // apart from a pass that finished normally.
        private var cancelled = false
        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
            super.onAnimationCancel(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (!cancelled) {
                // A pass finishes at fraction 0, so the start color stays shown for keepDuration
                // until the restart.
                handler.postDelayed({
                    if (running) {
                        startAnimator()
                    }
                }, keepDuration)
            } else {
                // Drops any restart that is still queued, so a cancelled drawable does not wake
                // itself up.
                handler.removeCallbacksAndMessages(null)
            }
        }

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
            super.onAnimationStart(animation)
        }
    }
    /**
     * One forward and one reverse pass take 2 × changeDuration, which is the cycleDuration used by
     * computeDelay.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = changeDuration
        repeatMode = ValueAnimator.REVERSE
        repeatCount = 1
        addUpdateListener(updateListener)
        addListener(animatorListener)
    }

    /**
     * At most one field is non-zero: either a wait before playing or an offset into the pass.
     */
    private data class DelayInfo(val startDelay: Long, val currentTime: Long)

    /**
     * This lines the phase up with the elapsed-realtime clock, so separate instances pulse in
     * step. Example with change 500 and keep 1000: total 2000; at time 4700 the remainder is 700,
     * under 1000, so playback resumes 700 ms in; at 5300 the remainder is 1300, 300 ms into the
     * hold, giving a 700 ms start delay.
     */
    private fun computeDelay(): DelayInfo {
        val currentTime = SystemClock.elapsedRealtime()
        val cycleDuration = changeDuration * 2L
        val keepDuration = keepDuration
        val totalDuration = cycleDuration + keepDuration
        val remainingInCycle = currentTime % totalDuration
        val delayInfo = if (remainingInCycle < cycleDuration) {
            DelayInfo(0L, remainingInCycle)
        } else {
            DelayInfo(totalDuration - remainingInCycle, 0L)
        }
        return delayInfo
    }

    /**
     * Guards begin and end, and is checked again by the posted restart before it replays.
     */
    private var running = false

    private fun begin() {
        // Repeated start calls are ignored, so a running pulse is not reset mid-cycle.
        if (!running) {
            running = true
            startAnimator()
        }
    }

    private fun startAnimator() {
        val delay = computeDelay()
        animator.startDelay = delay.startDelay
        // Seeks into the pass so playback resumes at the clock-aligned phase instead of at
        // fraction 0.
        animator.currentPlayTime = delay.currentTime
        animator.start()
    }

    private fun end() {
        if (running) {
            running = false
            animator.cancel()
            // Also removes a restart already queued during the hold.
            handler.removeCallbacksAndMessages(null)
        }
    }

    private fun updateColor(animation: ValueAnimator) {
        // ofFloat always yields a Float; the 0f fallback would show the start color.
        val fraction = (animation.animatedValue as? Float) ?: 0f
        // Fraction 0 gives startColor and 1 gives endColor; 0.5 gives each ARGB channel halfway
        // between.
        val color = argbEvaluator.evaluate(fraction, startColor, endColor)
        setColor(color.toInt())
    }

    override fun isRunning(): Boolean = running

    override fun start() {
        begin()
    }

    override fun stop() {
        end()
    }
}
