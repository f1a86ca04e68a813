/*
 * MutableLiveData helpers: set only when the value differs, clear to null, and expose as read-only
 * LiveData.
 */
package app.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.setValueIfChanged(value: T){
    if (getValue() != value) setValue(value)
}

fun <T> MutableLiveData<T>.clearValue() = setValue(null)

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this
