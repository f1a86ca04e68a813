/*
 * Posts a non-null value only when it differs from the current value.
 */
package app.ext2

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.setValueIfChanged(value: T?) {
    if (value == null) return
    if (this.value != value) this.postValue(value)
}
