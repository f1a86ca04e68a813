package app.ext

import androidx.lifecycle.SavedStateHandle

/**
 * A null from block is not stored, so block runs again on every call.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T> SavedStateHandle.getOrPut(key: String, block: () -> T): T {
    var result: Any? = get<Any>(key)
    if (result == null) {
        result = block()
        set(key, result)
    }
    return result as T
}
