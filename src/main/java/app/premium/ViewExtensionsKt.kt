@file:JvmName("ViewExtensionsKt")

package app.premium

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Px
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.ext.fadeIn
import app.ext.getColor
import app.ext.isAlive
import app.ext.withAlpha
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.common.ImageContainer
import com.melmetro.logi.android.ui.common.PulsingColorDrawable
import com.melmetro.logi.android.ui.common.TextField
import ext.dpToPx

/**
 * Sets the image resource or clears the drawable if resId is 0.
 */
fun ImageView.setImageResourceOrClear(@DrawableRes resId: Int) {
    // A resId of 0 means "no image", and the drawable is cleared rather than passing 0 to
    // setImageResource.
    if (resId == 0) {
        setImageDrawable(null)
    } else {
        setImageResource(resId)
    }
}

/**
 * Sets the checked state without triggering animations.
 */
fun CompoundButton.setCheckedNoAnimation(checked: Boolean) {
    isChecked = checked
    // Skips the state-change animation of the button drawable so the new state shows at once, for
    // example on a bound recycled view.
    jumpDrawablesToCurrentState()
}

/**
 * Sets the selected state.
 */
fun View.setSelectedState(selected: Boolean) {
    isSelected = selected
}

/**
 * Sets text on a TextField.
 */
fun TextField.setTextValue(text: String?) {
    setText(text.orEmpty())
}

/**
 * Loads the image at [url] into this container, showing either a [PulsingColorDrawable]
 * or a circular progress spinner as placeholder while the image loads.
 */
fun ImageContainer.url(
    url: String?,
    @ColorInt spinnerColor: Int,
    errorMessage: String?,
    @IdRes loadingViewId: Int,
    usePulsing: Boolean,
    @Px customCornerRadius: Int
) {
    // Skip when this url is already set on the container
    if (url == null || getTag(R.id.image_container_url) == url) return
    val context = context
    if (!context.isAlive()) return

    // A customCornerRadius of -1 means "use the container's own first corner radius".
    val radius: Float = if (customCornerRadius == -1) this.getCornerRadius()[0] else customCornerRadius.toFloat()
    // Optional view next to the container that stays hidden until the image is shown
    val loadingView = loadingViewId.takeIf { it != 0 }
        ?.let { (parent as? View)?.findViewById<TextView>(loadingViewId) }
    loadingView?.visibility = View.INVISIBLE
    // The tag is set before loading starts, so a repeated call with the same url returns early
    // while the load is still running.
    setTag(R.id.image_container_url, url) // Mark the url as being loaded

    val placeholder: Drawable
    val drawableStopper: () -> Unit

    if (usePulsing) {
        val pulsing = PulsingColorDrawable(
            startColor = Color.WHITE.withAlpha(0.1f),
            endColor = Color.WHITE.withAlpha(0.3f),
            keepDuration = 300L,
            changeDuration = 400L
        )
        placeholder = pulsing
        // The eight values are the x and y radii of the four corners, all set to the same radius.
        pulsing.setCornerRadii(FloatArray(8) { radius })
        pulsing.start()
        drawableStopper = pulsing::stop
    } else {
        val spinner = CircularProgressDrawable(context).apply {
            val color = spinnerColor.takeIf { it != 0 } ?: context.getColor(R.color.white)
            setColorSchemeColors(color)
            strokeWidth = this@url.dpToPx(4).toFloat()
            centerRadius = 30f
            start()
        }
        drawableStopper = spinner::stop
        placeholder = spinner
    }

    val options = RequestOptions()
        .placeholder(placeholder)
        .error(R.drawable.ic_load_error_x_icon)
        .skipMemoryCache(true)

    Glide.with(this)
        .asBitmap()
        .centerCrop()
        .transition(BitmapTransitionOptions.withCrossFade(
            DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
        ))
        .load(url)
        .timeout(60000)
        .apply(options)
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                // Listener callbacks can run off the view's thread, so the UI work is posted to
                // the view.
                post {
                    drawableStopper()
                    // Cleared so that binding the same url again retries the load.
                    setTag(R.id.image_container_url, null)
                    if (isAttachedToWindow) {
                        this@url.setError(errorMessage.orEmpty())
                    }
                }
                // Returning true means the error drawable is not set by Glide, and setError shows
                // the message instead.
                return true
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                post {
                    if (isAttachedToWindow) {
                        showImage()
                        // The placeholder animation is stopped once the loading view has faded
                        // in, or at once when there is no loading view.
                        loadingView?.fadeIn(endCallback = { drawableStopper() }) ?: drawableStopper()
                    } else {
                        drawableStopper()
                    }
                }
                // Returning false lets Glide set the bitmap into imageView itself.
                return false
            }
        })
        .into(imageView)
}
