/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding as Base64 text that holds a random
 * 16-byte IV before the ciphertext. Both methods share one key and one Cipher built at
 * construction and re-initialize that Cipher on each call. Null input or any failure returns null.
 */
package crypto

import android.content.Context
import android.util.Base64
import ext.limit
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesStringCipher(private val context: Context) {

    private val key: String
    private val ivSize = 16
    private val secretKey: SecretKeySpec
    private val cipher: Cipher
    private val secureRandom = SecureRandom()

    init {
        // Key is the first 16 characters of the comma-separated hex bytes of the seed string
        key = "YOUR_KEY_SEED".toByteArray(Charsets.UTF_8).joinToString { byte ->
            Integer.toHexString(byte.toInt())
        }.limit(16)
        // The key bytes are the UTF-8 encoding of the hex text itself, not the seed's raw bytes.
        secretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    }

    /**
     * Both methods re-initialize and use the one shared cipher, so overlapping calls would mix
     * modes and IVs.
     */
    @Synchronized
    fun decrypt(encryptedText: String?): String? {
        if (encryptedText == null) return null
        return try {
            val combinedData = Base64.decode(encryptedText, Base64.NO_WRAP)
            val iv = ByteArray(ivSize)
            // Input under 16 decoded bytes gives a negative size here, which throws and ends in
            // null.
            val cipherData = ByteArray(combinedData.size - ivSize)
            System.arraycopy(combinedData, 0, iv, 0, iv.size)
            System.arraycopy(combinedData, iv.size, cipherData, 0, combinedData.size - iv.size)

            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
            val decryptedBytes = cipher.doFinal(cipherData)
            String(decryptedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    @Synchronized
    fun encrypt(text: String?): String? {
        if (text == null) return null
        return try {
            val iv = ByteArray(ivSize)
            // A fresh IV on each call makes equal plaintexts encrypt differently. Decrypt reads
            // the IV back from the first 16 bytes.
            secureRandom.nextBytes(iv)

            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)
            val encryptedBytes = cipher.doFinal(text.toByteArray(Charsets.UTF_8))

            // Output layout: IV followed by the ciphertext
            val combinedData = ByteArray(iv.size + encryptedBytes.size)
            System.arraycopy(iv, 0, combinedData, 0, iv.size)
            System.arraycopy(encryptedBytes, 0, combinedData, iv.size, encryptedBytes.size)

            // Example: "hello" is 5 bytes and is padded to one 16-byte block, so 32 bytes become
            // 44 Base64 characters.
            Base64.encodeToString(combinedData, Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }
}
