package app.ext2

import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.common.firstProductId

/** First product id of purchase. */
fun Purchase.firstProductId() = this.firstProductId
