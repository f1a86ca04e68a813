/*
 * Extension helpers on Context; isAlive builds on asActivity's walk through wrapper chains, while
 * the other helpers forward to display metrics and compat resource lookups.
 */
@file:JvmName("ContextExtKt")

package app.ext

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.FontRes
import androidx.annotation.Px
import androidx.core.app.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ext.displayMetrics

/**
 * Recurses through each wrapper's baseContext until a ComponentActivity appears, and returns null
 * once the chain ends in a context that is not a wrapper.
 */
fun Context.asActivity(): ComponentActivity? {
    if (this is ComponentActivity) {
        return this
    } else if (this is ContextWrapper) {
        return baseContext.asActivity()
    }

    return null
}

@Px
fun Context.dpToPx(@Dimension(unit = Dimension.DP) dp: Int): Int {
    // The result is truncated toward zero, so 1 dp at density 1.5 gives 1 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics()).toInt()
}

fun Context.isAlive(): Boolean {
    if (this is Application) {
        return true
    }

    // With no activity in the chain, only a Service counts as alive; with one, alive means not
    // destroyed.
    return (asActivity() ?: return this is Service).run { !isDestroyed }
}

@ColorInt
fun Context.getColor(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

fun Context.getFont(@FontRes resId: Int): Typeface? {
    return ResourcesCompat.getFont(this, resId)
}
