package app.ext

import com.google.android.exoplayer2.Player

/**
 * Bu uzantı fonksiyonu, `getPlaybackState()` adlı fonksiyonun sonucunu kontrol ederek,
 * eğer sonuç `3` ise `true` değerini döndürür. Aksi takdirde `false` döndürür.
 *
 * @receiver `Player` sınıfının bir örneği.
 *
 * @return `getPlaybackState()` fonksiyonunun sonucu `3` ise `true`, aksi takdirde `false`.
 */
fun Player.isStateReady(): Boolean = this.playbackState == Player.STATE_READY
