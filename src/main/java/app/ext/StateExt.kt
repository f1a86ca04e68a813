package app.ext

import app.state.StateHolder

/**
 * Bu uzantı fonksiyonu, `currentState()` adlı fonksiyonun sonucunu kontrol ederek,
 * eğer sonuç `3` ise `true` değerini döndürür. Aksi takdirde `false` döndürür.
 *
 * @receiver `StateHolder` sınıfının bir örneği.
 *
 * @return `currentState()` fonksiyonunun sonucu `3` ise `true`, aksi takdirde `false`.
 */
fun StateHolder.isStateThree(): Boolean = this.currentState() == 3
