package app.ext

import androidx.lifecycle.ViewModel

/**
 * A null from block is not stored, so block runs again on every call. If a value was already
 * stored, setTagIfAbsent keeps it and this call's value is returned instead.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T> ViewModel.getOrPut(key: String, block: () -> T): T {
    var result: Any? = getTag(key)
    if (result == null) {
        result = block()
        setTagIfAbsent(key, result)
    }
    return result as T
}
