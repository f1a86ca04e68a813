/*
 * A property delegate that computes a value on its first read and, after reset, computes it again
 * on the next read.
 */
package app.premium

import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KProperty

class ResettableLazy<out T>(private val initializer: () -> T) {
    private val lazyRef = AtomicReference(lazy(initializer))

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return lazyRef.get().value
    }

    fun reset() {
        lazyRef.set(lazy(initializer))
    }
}
