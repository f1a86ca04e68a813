/*
 * Caches only the first result, so after get(1), get(2) returns that same result.
 */
package lazy

class MemoizedFunction<in Param, Result>(
    private val creator: (Param) -> Result
) {
    private var result: @UnsafeVariance Result? = null

    operator fun get(param: Param): Result = (result ?: creator(param).also { result = it })!!
}
