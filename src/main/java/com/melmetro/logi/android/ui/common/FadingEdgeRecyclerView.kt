package com.melmetro.logi.android.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FadingEdgeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Together these offsets make the fading edges sit at the outer bounds instead of inside the
     * padding.
     */
    override fun getTopPaddingOffset(): Int {
        //default is 0 so, we should change it to negative of padding top
        return -paddingTop
    }

    override fun getLeftPaddingOffset(): Int {
        //default is 0 so, we should change it to negative of padding left
        return -paddingLeft
    }

    override fun getBottomPaddingOffset(): Int {
        //default is 0 so, we should change it to padding bottom
        return paddingBottom
    }

    override fun getRightPaddingOffset(): Int {
        //default is 0 so, we should change it to padding right
        return paddingRight
    }

    /**
     * Without this the view ignores the offsets above.
     */
    override fun isPaddingOffsetRequired(): Boolean {
        //makes the padding offsets above apply to the fading edges
        return true
    }
}
