/*
 * Runs creator on the first getValue call and returns the stored result on later calls.
 */
package lazy

class Lazy<out T>(
    private val creator: () -> T
) {
    private var value: @UnsafeVariance T? = null

    fun getValue(): T {
        return (value ?: creator().also { value = it })!!
    }
}
