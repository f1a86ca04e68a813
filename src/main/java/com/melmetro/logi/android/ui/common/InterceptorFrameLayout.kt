/*
 * Lets an optional lambda decide, for each touch event, whether this frame takes the event away
 * from its children. If the lambda declines, the normal `FrameLayout` interception applies.
 * Detaching from the window drops the lambda, so it has to be set again after the view is
 * re-attached.
 */
package com.melmetro.logi.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.ext.booleanOrDefault

class InterceptorFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var interceptTouchListener: ((event: MotionEvent) -> Boolean)? = null

    fun setOnInterceptTouchListener(listener: ((event: MotionEvent) -> Boolean)?) {
        interceptTouchListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        interceptTouchListener = null
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // A null event is never passed to the lambda, and it yields null as if no lambda were set.
        val intercept: Boolean? = if (event != null)
            interceptTouchListener?.invoke(event)
        else null

        // Only a result that `booleanOrDefault` maps to true forces interception; anything else
        // falls back to the superclass.
        return if (intercept.booleanOrDefault()) true else super.onInterceptTouchEvent(event)
    }

    // Children cannot stop this layout from intercepting touches
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
