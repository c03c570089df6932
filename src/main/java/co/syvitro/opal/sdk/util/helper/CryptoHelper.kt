/*
 * Encrypts and decrypts with two schemes: AES keyed by the bytes of Statics.SEED, and DES in CBC
 * mode with PKCS5 padding, keyed from the hex string desKey through hexToBytes. encryptDes emits
 * Base64 that decryptDes decodes before deciphering, and both use the same eight-byte IV, so the
 * pair round-trips. Each call builds a new key and Cipher, so no cipher state is shared between
 * calls.
 */
package co.syvitro.opal.sdk.util.helper

import android.annotation.SuppressLint
import android.util.Base64
import co.syvitro.opal.sdk.util.Statics
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@SuppressLint("TrulyRandom")
object CryptoHelper {

    // DES key (hex digits) of the stored options; the system property opal.des_key, when set,
    // gives it in place of the built-in one.
    private val desKey = System.getProperty("opal.des_key") ?: ""
    private val desTransformation = "DES/CBC/PKCS5Padding"

    /**
     * Returns Base64 text, while decryptAes takes raw bytes, so callers must Base64-decode before
     * decrypting.
     */
    fun encryptAes(clear: ByteArray): String {
        val skeySpec = SecretKeySpec(Statics.SEED.toByteArray(), "AES")
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
        return Base64.encodeToString(cipher.doFinal(clear), Base64.DEFAULT)
    }

    fun decryptAes(encrypted: ByteArray): String {
        val skeySpec = SecretKeySpec(Statics.SEED.toByteArray(), "AES")
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, skeySpec)
        val decrypted = cipher.doFinal(encrypted)
        return String(decrypted)
    }

    /**
     * Reads two hex digits per byte, high nibble first, so "1f" gives (1 shl 4) + 15 = 31; expects
     * an even number of digits.
     */
    fun hexToBytes(str: String): ByteArray {
        val bytes = ByteArray(str.length / 2)
        for (i in 0 until str.length step 2) {
            bytes[i / 2] = ((Character.digit(str[i], 16) shl 4) + Character.digit(str[i + 1], 16)).toByte()
        }
        return bytes
    }

    fun encryptDes(url: String?): String? {
        if (url == null) return null
        try {
            // DESKeySpec uses the first eight decoded bytes as the key.
            val desKeySpec = DESKeySpec(hexToBytes(desKey))
            val keyFactory: SecretKeyFactory = SecretKeyFactory.getInstance("DES")
            val key: SecretKey = keyFactory.generateSecret(desKeySpec)
            val cipher = Cipher.getInstance(desTransformation)

            // Eight bytes is the DES block size; decryptDes must build the identical IV or the
            // first block decrypts wrongly.
            val iv = ByteArray(8)
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)

            val cipherText = cipher.doFinal(url.toByteArray())
            return Base64.encodeToString(cipherText, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun decryptDes(url: String): String? {
        try {
            val desKeySpec = DESKeySpec(hexToBytes(desKey))
            val keyFactory: SecretKeyFactory = SecretKeyFactory.getInstance("DES")
            val key: SecretKey = keyFactory.generateSecret(desKeySpec)
            val cipher = Cipher.getInstance(desTransformation)

            val iv = ByteArray(8)
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)

            // A wrong key or altered text usually raises a padding error, caught below as null.
            val decrypted = cipher.doFinal(Base64.decode(url, Base64.DEFAULT))
            return String(decrypted)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}
