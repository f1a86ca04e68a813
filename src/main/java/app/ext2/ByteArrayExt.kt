/*
 * Decodes the whole byte array as UTF-8 text into a new String.
 */
package app.ext2

fun ByteArray.decodeUtf8() = String(this, charset = Charsets.UTF_8)
