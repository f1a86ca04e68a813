package app.purchases

import activity.SubscriptionState
import app.ext2.PeriodFormatter
import app.ext2.firstProductId
import com.android.billingclient.api.Purchase

/**
 * Only reports when product details for the purchase's first product are known; otherwise nothing
 * is sent.
 */
private suspend fun AFTPurchases.tryVerifyAgainCoroutine(purchase: Purchase, request: SubscriptionState?) {
    val sku = purchase.firstProductId()
    val skuDetails = getProductDetails(sku) ?: return
    val builder = sentry.createEvent("purchase_error")
    val errorCode = (request as? SubscriptionState.ErrorState)?.errorCode
    redirectFrom?.let { builder.addTag("redirect_from" to it) }
    // Tags are added only when present, so a non-error state yields an event without an error
    // code.
    errorCode?.let { builder.addTag("error_code" to it) }
    builder.addTag("sku_name" to sku).addTag("sku_type" to PeriodFormatter.getSkuType(skuDetails)).finish()
}
