package app.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelrevia.utils.ext.runOnOwnerDestroy
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Belirtilen süre kadar gecikmeyi bekledikten sonra çalışan bir metin değişim dinleyicisi ekler.
 *
 * Metin değişimleri belirtilen süre içinde devam ettiği sürece işlem geciktirilir.
 * Metin boşsa geri çağırma işlevi beklemeden boş metinle çağrılır.
 *
 * @param debounceMs Metin değişikliklerini işleme öncesi bekleme süresi (milisaniye).
 * @param before Metin değiştirilmeden önce çağrılan geri çağırma işlevi.
 * @param after Gecikme sona erdikten sonra çağrılan geri çağırma işlevi.
 */
fun EditText.addDebouncedTextChangedListener(
    debounceMs: Long,
    before: (Int, String) -> Unit = { _, _ -> },
    after: (String) -> Unit = {},
) {
    // Captured once, when the listener is added; if no lifecycle owner is found then, no job is
    // ever launched and after is never called.
    val lifecycle = findViewTreeLifecycleOwner()?.lifecycleScope
    var debounceJob: Job? = null
    addTextChangedListener(before) {
        // Each keystroke cancels the pending job, so after only sees the text that stayed
        // unchanged for debounceMs.
        debounceJob?.cancel()
        debounceJob = lifecycle?.launch {
            // Blank text, including whitespace only, is delivered at once as an empty string with
            // no delay.
            if (it.isBlank()) {
                after.invoke("")
            } else {
                delay(debounceMs)
                after.invoke(it)
            }
        }
    }
}

/**
 * EditText'e metin değişimi dinleyicisi ekler ve bu dinleyici view'ın ömrüne bağlıdır.
 *
 * Lifecycle yaşam döngüsü bitene kadar TextWatcher işlevsel olarak çalışır,
 * lifecycle sona erince TextWatcher de kaldırılır.
 *
 * @param before Metin değiştirilmeden önce çağrılan geri çağırma işlevi.
 * @param after Metin değiştirildikten sonra çağrılan geri çağırma işlevi.
 */
fun EditText.addTextChangedListener(
    before: (Int, String) -> Unit = { _, _ -> },
    after: (String) -> Unit = {},
) {
    // findViewTreeLifecycleOwner only resolves once the view is attached, so a detached view waits
    // for attachment before registering.
    if (ViewCompat.isAttachedToWindow(this))
        findViewTreeLifecycleOwner()?.let {
            val watcher = TextWatcherAdapter(after, before)
            addTextChangedListener(watcher)
            // The watcher is removed when the owner is destroyed, so it never outlives the owner
            // found at attach time.
            it.runOnOwnerDestroy {
                removeTextChangedListener(watcher)
            }
        }
    else {
        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed first so a later detach and reattach does not register a second watcher.
                removeOnAttachStateChangeListener(this)

                // If no owner is found at attach time, no watcher is ever added.
                findViewTreeLifecycleOwner()?.let {
                    val watcher = TextWatcherAdapter(after, before)
                    addTextChangedListener(watcher)
                    it.runOnOwnerDestroy {
                        removeTextChangedListener(watcher)
                    }
                }
            }

            // Left empty on purpose; the listener is already removed in onViewAttachedToWindow, so
            // there is nothing to clean up on detach.
            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }
}

/**
 * Metin değiştikten sonra çalışan geri çağırma işlevini içeren TextWatcher adaptörü.
 *
 * @property afterTextChanged Metin değiştirildikten sonra çağrılan geri çağırma işlevi.
 * @property beforeTextChanged Metin değiştirilmeden önce çağrılan geri çağırma işlevi.
 */
private class TextWatcherAdapter(
    private val afterTextChanged: (String) -> Unit,
    private val beforeTextChanged: (Int, String) -> Unit,
) : TextWatcher {

    /**
     * A null Editable is passed on as an empty string, so the callback never receives null.
     */
    override fun afterTextChanged(s: Editable?) = afterTextChanged.invoke(s?.toString() ?: "")

    /**
     * Passes the net length change; for example, replacing 2 characters with 5 gives 5 - 2 = 3,
     * and a deletion gives a negative value.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
        beforeTextChanged.invoke(after - count, s?.toString() ?: "")

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/**
 * EditText için metni gereksiz yere değiştirmeden ayarlamanızı sağlayan uzantı fonksiyonu.
 *
 * Yeni metin mevcut metinle aynıysa veya null ise hiçbir şey yapılmaz.
 *
 * @param text Ayarlanacak yeni metin (null olabilir).
 */
fun EditText.setTextIfChanged(text: String?) {
    // A null value leaves the current text as it is; it does not clear the field.
    if (text == null) return
    val oldText = getText()?.toString() ?: ""
    // Skipping an equal value avoids firing text watchers and resetting the cursor.
    if (oldText == text) return
    setText(text, TextView.BufferType.EDITABLE)
}
