package app.ext2

import com.android.billingclient.api.Purchase

/** First product id of purchase. */
fun Purchase.firstProductId() = this.products.first()
