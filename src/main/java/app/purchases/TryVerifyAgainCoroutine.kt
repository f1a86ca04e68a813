/*
 * Logs a purchase_error analytics event with the purchase's first product id and its period type.
 * A redirect source and an error code are added when present. Nothing is logged if no product
 * details exist for that id.
 */
package app.purchases

import activity.SubscriptionState
import app.ext2.PeriodFormatter
import app.ext2.firstProductId
import com.android.billingclient.api.Purchase

internal suspend fun AFTPurchases.tryVerifyAgainCoroutine(purchase: Purchase, request: SubscriptionState?) {
    val sku = purchase.firstProductId()
    val skuDetails = getProductDetails(sku) ?: return
    val builder = analytics.buildEvent("purchase_error")
    // An error code is read only when the request is an ErrorState.
    val errorCode = (request as? SubscriptionState.ErrorState)?.getErrorCode()
    getRedirectFrom()?.let { builder.param("redirect_from" to it) }
    errorCode?.let { builder.param("error_code" to it) }
    builder.param("sku_name" to sku).param("sku_type" to with(PeriodFormatter) { skuDetails.periodType.name }).log()
}
