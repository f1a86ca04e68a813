/*
 * Scrolls a focused or requested child rect into view the way `ScrollView` does. When the scroll
 * goes downward, it adds twice the vertical fading edge length. For example, a delta of 100 with a
 * 20 px fading edge becomes 140, so the target ends up clear of the fade. Upward and zero deltas
 * are unchanged.
 */
package com.melmetro.logi.android.ui.common

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ScrollView

class CustomScrollView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        val scrollDelta =  super.computeScrollDeltaToGetChildRectOnScreen(rect)
        if (scrollDelta>0){
          return   scrollDelta  + verticalFadingEdgeLength*2
        }else{
            return  scrollDelta
        }

    }
}
