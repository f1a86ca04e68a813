/*
 * Turns Play Billing product details into period labels, trial text, prices and a PeriodLength
 * class. Extension properties pick pricing phases from the offer lists, parsePeriodDays turns
 * their billing periods into approximate day counts, and periodText maps those days to a string
 * resource whose name is built from the unit and the flags. RevenueCat StoreProduct values are
 * unwrapped by casting to the Google store type.
 */
package app.ext2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.StoreProduct

import app.purchases.PeriodLength
import com.melmetro.logi.android.R

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PeriodFormatter {

    /** Formatter for monetary value trimmed to first 2 digits after the point (e.g.: 0.12). */
    private val trimmedFormat =
        (NumberFormat.getInstance(Locale.getDefault()) as DecimalFormat).apply { applyPattern("#.##") }

    /** Formatter for monetary value in US locale (e.g.: 0.119 -> 0.12). */
    private val priceFormat =
        (NumberFormat.getInstance(Locale.US) as DecimalFormat).apply { applyPattern("#.##") }

    /**
     * Returns -1 for empty text or text not starting with 'P'; otherwise it sums digit times unit
     * days, reading one digit and then one unit letter per step, so "P1M" gives 30 and "P2W" gives
     * 14.
     */
    private fun parsePeriodDays(period: String): Int {
        if (TextUtils.isEmpty(period)) return -1
        val size = period.length
        var days = -1
        if (size > 1 && period[0] == 'P') {
            days = 0
            var i = 0
            while (i + 2 < size) {
                ++i
                val value = Character.getNumericValue(period[i])
                val type = period[++i]
                days = days + value * daysPerUnit(type)
            }
        }
        return days
    }

    /**
     * Unknown letters, including 'M', count as 30 days, so a month is taken as 30 days and a year
     * as 365.
     */
    private fun daysPerUnit(c: Char) =
        when (c) {
            'W' -> 7
            'D' -> 1
            'Y' -> 365
            else -> 30
        }

    /**
     * Picks the largest unit with at least one whole count: 90 days gives months 3 and key
     * purchases_monthly with argument 3, while -1 days falls to daily with count -1.
     */
    private fun periodText(context: Context, period: String, simple: Boolean, uppercase: Boolean): String {
        var trialDays = parsePeriodDays(period)
        val weeks = trialDays / 7; val months = trialDays / 30; val years = trialDays / 365
        var single: Boolean
        val key = StringBuilder("purchases_")
        when {
            years >= 1 -> {
                trialDays = years
                single = years == 1; key.append("yearly")
            }
            months >= 1 -> {
                trialDays = months
                single = months == 1; key.append("monthly")
            }
            weeks >= 1 -> {
                trialDays = weeks
                single = weeks == 1; key.append("weekly")
            }
            else -> {
                single = trialDays == 1; key.append("daily")
            }
        }
        if (single) key.append("_single")
        if (simple) key.append("_simple")
        if (uppercase) key.append("_uppercase")
        val keyText = key.toString()
        key.setLength(0)
        // getIdentifier returns 0 when no such string exists; single-unit strings take no format
        // argument, and the others get the count.
        val id = context.resources.getIdentifier(keyText, "string", context.packageName)
        return when {
            id != 0 -> if (single) context.getString(id) else context.getString(id, trialDays)
            // Missing resource: fail in debuggable builds, otherwise show an error toast
            context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 ->
                throw IllegalArgumentException("resource not found $keyText")
            else -> {
                fun notify() {
                    try { Toast.makeText(context, R.string.purchases_error_toast, Toast.LENGTH_SHORT).show() }
                    catch (ignored: Throwable) {}
                }
                // A Toast must be shown from the main thread, so calls from other threads post it
                // to Dispatchers.Main.immediate without waiting.
                if (Looper.myLooper() == Looper.getMainLooper()) notify()
                else CoroutineScope(Dispatchers.Main.immediate).launch { notify() }
                context.getString(R.string.purchases_state_error)
            }
        }
    }

    /**
     * Both casts throw ClassCastException for any StoreProduct that is not a GoogleStoreProduct.
     */
    val StoreProduct.productId2: String get() = (this as GoogleStoreProduct).productId
    val StoreProduct.productDetails2: ProductDetails get() = (this as GoogleStoreProduct).productDetails

    val ProductDetails.priceCurrencyCode: String
        get() = subscriptionOffer?.priceCurrencyCode ?: ""
    val ProductDetails.priceAmountMicros: Long
        get() = subscriptionOffer?.priceAmountMicros ?: 0L

    /**
     * Reads the last pricing phase of the last offer; the currency code and micros fall back to
     * empty text and 0.
     */
    val ProductDetails.subscriptionOffer: PricingPhase?
        get() = subscriptionOfferDetails?.lastOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()

    /**
     * A trial is read only when at least two offers exist, taking the first phase of the first
     * offer; otherwise the result is empty.
     */
    val ProductDetails.freeTrialPeriod: String
        get() = subscriptionOfferDetails?.takeIf { it.size >= 2 }
            ?.first()?.pricingPhases?.pricingPhaseList?.takeIf { it.isNotEmpty() }
            ?.first()?.billingPeriod ?: ""

    val ProductDetails.subscriptionPeriod: String
        get() = subscriptionOfferDetails?.takeIf { it.isNotEmpty() }
            ?.last()?.pricingPhases?.pricingPhaseList?.takeIf { it.isNotEmpty() }
            ?.last()?.billingPeriod ?: ""

    val ProductDetails.trialDays: Int get() = parsePeriodDays(freeTrialPeriod)
    val ProductDetails.subscriptionDays: Int get() = parsePeriodDays(subscriptionPeriod)

    /**
     * With skuMap filled, the type comes from a reverse lookup of productId, or INVALID if none
     * matches. Otherwise P1M (30 days) is SHORT, P3M is MID, P6M is LONG, and no period (-1) is
     * LIFETIME.
     */
    val ProductDetails.periodType: PeriodLength get() = if (skuMap.isNotEmpty())
        skuMap.entries.find { it.value == productId }?.key ?: PeriodLength.INVALID
    else when {
        subscriptionDays >= 180 -> PeriodLength.LONG
        subscriptionDays >= 60 -> PeriodLength.MID
        subscriptionDays >= 1 -> PeriodLength.SHORT
        else -> PeriodLength.LIFETIME
    }

    /**
     * Joins the formatPrice output, a slash and the subscription period text; without includePrice
     * only the period text is returned.
     */
    fun ProductDetails.periodDisplayText(
        context: Context, simple: Boolean, uppercase: Boolean, includePrice: Boolean
    ): String = if (includePrice)
        "${formatPrice()} / ${periodText(context, subscriptionPeriod, simple, uppercase)}"
    else
        "${periodText(context, subscriptionPeriod, simple, uppercase)}"

    /**
     * Trial period text is always built without the simple and uppercase variants.
     */
    fun ProductDetails.freeTrialText(context: Context): String = freeTrialPeriod.isNotEmpty().let { if (it)
        context.getString(R.string.purchases_free_trial_text, periodText(context, freeTrialPeriod, false, false))
    else
        context.getString(R.string.purchases_text_no_trial)
    }

    /** Formats product pricing phase info as monetary string. Trims price to 2 digits after the separation point and formats it in the monetary format of user's region/language. */
    fun ProductDetails.formatPrice() = (priceAmountMicros / 1E06).let { priceText ->
        priceFormat.format(priceText).toDouble().let { priceValue ->
            val adjustedValue = if (priceValue == priceValue.toInt().toDouble()) priceValue - 0.01 else priceValue
            "$priceCurrencyCode ${trimmedFormat.format(adjustedValue)}"
        }
    }

    /**
     * Must be assigned before periodType is read; an empty map switches periodType to day
     * thresholds.
     */
    lateinit var skuMap: Map<PeriodLength, String>
}
