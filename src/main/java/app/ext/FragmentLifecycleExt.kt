package app.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pelrevia.utils.ext.launchIfInitialized
import com.pelrevia.utils.ext.launchOnViewLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lifecycle.Event uzantısı - belirtilen eventin duraklatma, durdurma veya yok etme olayı
 * olup olmadığını kontrol eder.
 *
 * Bu uzantı, ON_PAUSE, ON_STOP ve ON_DESTROY yaşam döngüsü olaylarını tespit eder.
 *
 * @return Event bunlardan biriyse `true`, değilse `false`
 */
fun Lifecycle.Event.isPausingEvent(): Boolean{
    // ON_DESTROY is also counted as a pausing event.
    return this == ON_PAUSE || this == ON_STOP || this == ON_DESTROY
}

/**
 * Fragment View yaşam döngüsüne bağlı güvenli coroutine başlatma yapılabilir mi kontrolü.
 * Fragment ekli değilse veya View'i yoksa coroutine başlatılmaz.
 *
 * @param context Coroutine için opsiyonel context
 * @param block Çalıştırılacak coroutine kodu
 * @return View yaşam döngüsü açık ise Job, değilse null
 */
fun Fragment.launchWhenViewAttached(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job?{
    // Returns null instead of throwing when the view is gone, because viewLifecycleOwner would
    // throw then.
    return if (!isAdded || view == null) null else viewLifecycleOwner.launchIfInitialized(context, block)
}


/**
 * LifecycleOwner için coroutine başlatan uzantı fonksiyonu.
 *
 * Bu fonksiyon, verilen context ile lifecycleScope üzerinde
 * coroutine başlatır.
 *
 * @param context lifecycleScope üzerinde launch fonksiyonuna geçirilecek context.
 * @param block Çalıştırılacak coroutine bloğu.
 *
 * @return Coroutine için başlatılan Job nesnesi.
 */
fun LifecycleOwner.launchWhenLifecycleActive(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // There is no state gating here; the coroutine runs as soon as it is dispatched, not only
    // while the lifecycle is active.
    return lifecycleScope.launch(context, block = block)
}

/**
 * Fragment'in View yaşam döngüsüne bağlı olarak coroutine'leri güvenli bir şekilde çalıştırmak için.
 *
 * Bu fonksiyon, belirtilen `state` değerinde `viewLifecycleOwner` üzerinde tekrar
 * tekrar çalıştırılacak "repeatOnLifecycle" bloğu içerir. Fragment'in View yaşam döngüsü kapandığında
 * otomatik olarak sonlanır. Oluşan hatalar yutulur.
 *
 * @param state Coroutine'in başlatılacağı yaşam döngüsü durumu. (Default: Lifecycle.State.STARTED)
 * @param block Asenkron olarak çalıştırılacak işlev.
 */
fun Fragment.repeatOnViewLifecycle(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) {
    launchOnViewLifecycle {
        // Any exception from the block, including cancellation, is swallowed here and never
        // reaches the caller.
        runCatching {
            // The block is cancelled when the lifecycle drops below state and started again each
            // time it reaches state.
            viewLifecycleOwner.repeatOnLifecycle(state, block)
        }
    }
}

/**
 * Fragment'in View yaşam döngüsüyle uyumlu bir Coroutine bağlamında bir bloğu çalıştırır.
 *
 * Eğer fragment ekli değilse veya fragment'in View'i yoksa işlev çalıştırılmaz,
 * bunun yerine `null` döner.
 *
 * @param block Asenkron olarak çalıştırılacak işlev.
 * @return Blogun sonucunu döner; eğer işlev çalıştırılamazsa `null` döner.
 */
suspend inline fun <T> Fragment.withViewLifecycle(crossinline block: suspend CoroutineScope.() -> T): T? {
    // Taking the view scope's context, including its Job, means the block is cancelled when the
    // view is destroyed.
    return if (!isAdded || view == null) null else withContext(viewLifecycleOwner.lifecycleScope.coroutineContext){ block() }
}
