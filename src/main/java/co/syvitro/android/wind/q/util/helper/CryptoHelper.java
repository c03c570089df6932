/*
 * Encrypts and decrypts byte arrays with AES under one fixed key built from a constant string's
 * bytes. decrypt reverses encrypt because both use the same key and transformation.
 */
package co.syvitro.android.wind.q.util.helper;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    public static byte[] encrypt(byte[] data) throws Exception {
        SecretKeySpec sks = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");
        // "AES" alone leaves mode and padding to the provider's default, so both ends must share
        // that default.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, sks);
        return cipher.doFinal(data);
    }

    public static byte[] decrypt(byte[] data) throws Exception {
        SecretKeySpec sks = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, sks);
        return cipher.doFinal(data);
    }
}
