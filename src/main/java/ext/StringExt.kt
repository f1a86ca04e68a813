/*
 * Cuts a CharSequence to at most length characters; shorter input returns unchanged.
 */
package ext

fun <T : CharSequence> T.limit(length: Int) =
    if (this.length > length)
        this.subSequence(startIndex = 0, endIndex = length) as T
    else
        this
