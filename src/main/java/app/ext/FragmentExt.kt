package app.ext

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/**
 * Fragment uzantı fonksiyonu ile renk kaynağını güvenli bir şekilde almanızı sağlar.
 *
 * Eğer fragment ekli değilse, 0 sonucu döner.
 *
 * @param id Alınacak renk kaynağının kimliği (R.color.x formatında).
 * @return Renk kaynağının değeri veya fragment ekli değilse 0.
 */
fun Fragment.getColorCompat(@ColorRes id: Int) =
    if (!isAdded) 0 else requireContext().getColor(id)




/**
 * Fragment uzantı fonksiyonu ile font kaynağını güvenli bir şekilde almanızı sağlar.
 *
 * Eğer fragment ekli değilse, null sonucu döner.
 *
 * @param id Alınacak font kaynağının kimliği.
 * @return Font değeri veya fragment ekli değilse null.
 */
fun Fragment.getFontCompat(@FontRes id: Int) =
    if (!isAdded) null else requireContext().getFont(id)

/**
 * LiveData değişikliklerini güvenli bir şekilde gözlemlemek için extension fonksiyon.
 *
 * Bu fonksiyon, LiveData'nın gözlenmesi sırasında null değerlerin filtrelenmesini sağlar.
 *
 * @param T LiveData'nın içerdiği veri tipi
 * @param liveData Gözlemlenecek LiveData nesnesi
 * @param block Null olmayan değer geldiğinde çalıştırılacak kod bloğu
 */
inline fun <T> Fragment.observeLiveData(liveData: LiveData<out T?>, crossinline block: (T) -> Unit){
    // Observing viewLifecycleOwner ties the observer to the view; it must be called only while the
    // fragment has a view.
    liveData.observe(viewLifecycleOwner) { value -> value?.let { block(it) } }

}

/**
 * Each emitted value starts its own coroutine, so a slow block can overlap with the next value.
 */
inline fun <T> Fragment.suspendObserveLiveData(
    liveData: LiveData<out T?>,
    crossinline block: suspend (T) -> Unit
) {
    liveData.observe(viewLifecycleOwner) { value ->
        launchWhenViewAttached {
            // Null values still launch a coroutine, but the block is skipped.
            value?.let { block(it) }
        }
    }
}
