/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding under a caller-supplied
 * key. encrypt puts a fresh random 16-byte IV in front of the ciphertext and Base64-encodes the
 * result without line breaks. decrypt relies on that layout and splits the first 16 decoded bytes
 * off as the IV, so both sides must use the same format and key. A null input returns an empty
 * string in both directions.
 */
package activity

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class AesCipher {
    private val random = SecureRandom()

    fun encrypt(input: String?, secretKey: SecretKey): String {
        if (input == null) return ""

        // Random IV
        val iv = ByteArray(16)
        // A new IV for every call makes equal plaintexts encrypt to different outputs.
        random.nextBytes(iv)

        // Configure cipher
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))

        val encrypted = cipher.doFinal(input.toByteArray())

        // Concatenate IV and encrypted data
        val buffer = ByteBuffer.allocate(iv.size + encrypted.size)
        buffer.put(iv)
        buffer.put(encrypted)

        // The buffer is filled exactly, so the array holds only IV plus ciphertext: a 20-byte
        // input pads to 32 cipher bytes, giving 48 bytes and 64 Base64 characters.
        val encryptedData = buffer.array()
        val encodedData = Base64.encode(encryptedData, Base64.NO_WRAP)
        return String(encodedData, StandardCharsets.UTF_8)
    }

    fun decrypt(input: String?, secretKey: SecretKey): String {
        if (input == null) return ""

        val encryptedData = Base64.decode(input.toByteArray(), Base64.NO_WRAP)

        // Extract IV and encrypted data
        val iv = ByteArray(16) // AES requires 16 bytes for IV
        // Everything after the IV is ciphertext; 48 decoded bytes leave 32.
        val encrypted = ByteArray(encryptedData.size - iv.size)
        System.arraycopy(encryptedData, 0, iv, 0, iv.size)
        System.arraycopy(encryptedData, iv.size, encrypted, 0, encrypted.size)

        // Configure cipher
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))

        val decrypted = cipher.doFinal(encrypted)
        return String(decrypted, StandardCharsets.UTF_8)
    }
}
