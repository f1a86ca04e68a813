/*
 * A factory for writing val x by resettableLazy { ... }, the same way as lazy.
 */
package app.premium

fun <T> resettableLazy(initializer: () -> T): ResettableLazy<T> {
    return ResettableLazy(initializer)
}
