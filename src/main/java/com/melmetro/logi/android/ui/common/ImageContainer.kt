/*
 * Shows either an image or centered white error text inside a frame whose four corners can be
 * rounded separately. Radii come from attributes at construction or from the setters. They are
 * stored as the eight values that `Path.addRoundRect` takes. `onDraw` clips the canvas to that
 * rounded rect, and the children are drawn after it, so both the image and the text are cut to the
 * same shape. `showImage` and `setError` switch which child is visible.
 */
package com.melmetro.logi.android.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.melmetro.logi.android.R
import ext.dpToPx

class ImageContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.cardViewStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both children are public, so callers load the image or style the text on them directly.
     */
    val imageView = AppCompatImageView(context)
    val textView = AppCompatTextView(context)

    private var topLeftRadius = 0f
    private var bottomLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f

    /**
     * Stays false until the first draw, so setting radii during construction does not call
     * `invalidate`.
     */
    private var hasDrawn = false
    /**
     * Returns the backing array itself, not a copy, so writes to it change the next clip.
     */
    fun getCornerRadius(): FloatArray = cornerRadius

    /**
     * Holds an x,y radius pair for each corner, in the order top-left, top-right, bottom-right,
     * bottom-left.
     */
    private val cornerRadius = FloatArray(8)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ImageContainer)

        val defaultCornerRadius = array.getDimension(0, 0f)
        // A non-zero uniform radius overrides the per-corner attributes, which are read only when
        // it is zero.
        if (defaultCornerRadius != 0f)
            setCornerRadius(defaultCornerRadius)
        else
            setCornerRadii(
                topLeft = array.getDimension(3, 0f),
                topRight = array.getDimension(4, 0f),
                bottomRight = array.getDimension(2, 0f),
                bottomLeft = array.getDimension(1, 0f),
            )

        array.recycle()

        elevation = 0f
        clipChildren = true
        // `ViewGroup`s skip `onDraw` by default, and the clip path is applied there, so drawing
        // must be enabled.
        setWillNotDraw(false)


        val textParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)


        // The image is added first and the text second, so the text draws on top of it.
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(textView, textParams.apply {
            leftMargin = dpToPx(12)
            rightMargin = dpToPx(12)
        })

        textView.apply {
            setTextColor(Color.WHITE)
            typeface = ResourcesCompat.getFont(context, R.font.baloo2_semibold)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
        }
    }

    private fun applyCornerRadii() {
        cornerRadius[0] = topLeftRadius
        cornerRadius[1] = topLeftRadius
        cornerRadius[2] = topRightRadius
        cornerRadius[3] = topRightRadius

        cornerRadius[4] = bottomRightRadius
        cornerRadius[5] = bottomRightRadius
        cornerRadius[6] = bottomLeftRadius
        cornerRadius[7] = bottomLeftRadius

        // Before the first draw there is nothing to redraw: `onDraw` will read the array anyway.
        if (hasDrawn)
            invalidate()
    }


    private val clipPath = Path()


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        hasDrawn = true
        // Reuses one path and rebuilds it at the current size on every draw, so the clip follows
        // size changes without allocating.
        clipPath.rewind()
        clipPath.addRoundRect(
            0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, Path.Direction.CW
        )
        canvas?.clipPath(clipPath)
    }

    fun showImage() {
        imageView.visibility = VISIBLE
        textView.visibility = GONE
        // The text is cleared as well as hidden, so a later `setError` shows only its own message.
        textView.text = ""
    }

    fun setError(text: String) {
        imageView.visibility = GONE
        textView.visibility = VISIBLE
        textView.text = text
    }

    fun setCornerRadius(radius: Float) {
        setCornerRadii(radius, radius, radius, radius)
    }

    fun setCornerRadii(
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float
    ) {
        // Returns early when nothing changed. Because all radii start at 0, setting every corner
        // to zero at first does nothing.
        if (topLeftRadius != topLeft || topRightRadius != topRight || bottomRightRadius != bottomRight || bottomLeftRadius != bottomLeft) {
            topLeftRadius = topLeft
            topRightRadius = topRight
            bottomRightRadius = bottomRight
            bottomLeftRadius = bottomLeft
            applyCornerRadii()
        }
    }
}
