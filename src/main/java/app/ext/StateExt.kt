package app.ext

import com.google.android.exoplayer2.Player

/**
 * Bu uzantı fonksiyonu, `currentState()` adlı fonksiyonun sonucunu kontrol ederek,
 * eğer sonuç `3` ise `true` değerini döndürür. Aksi takdirde `false` döndürür.
 *
 * @receiver `StateHolder` sınıfının bir örneği.
 *
 * @return `currentState()` fonksiyonunun sonucu `3` ise `true`, aksi takdirde `false`.
 */
fun Player.isStateThree(): Boolean = this.playbackState == 3
