/*
 * Polls once per second until product details exist, suspending indefinitely if none arrive.
 */
package app.purchases

import kotlinx.coroutines.delay

internal suspend fun AFTPurchases.productDetailsWaitCoroutine() {
    while (productDetailsBySku.isEmpty()) delay(1000L)
}
