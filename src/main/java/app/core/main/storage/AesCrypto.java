/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, using a key derived
 * by PBKDF2 with HMAC-SHA1 from a password and the fixed SALT, and the same fixed IV for every
 * call. The one-argument encrypt and decrypt use PASSWORD, and the String encrypt goes through
 * UTF-8 first. Because key and IV are the same both ways, decrypt undoes encrypt when given the
 * same password. None of the encrypt or decrypt methods throws: they report failure as an empty
 * array or null.
 */
package app.core.main.storage;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    /**
     * Used for both directions, so changing these bytes leaves data already written by encrypt
     * undecryptable.
     */
    public static final byte[] IV = {50, 119, 38, 110, 104, 37, 54, 85, 51, 110, 68, 51, 64, 105, 49, 80};
    public static final byte[] PASSWORD = "PASSWORD_PLACEHOLDER".getBytes();
    public static final byte[] SALT = "SALT_PLACEHOLDER".getBytes();
    public static final String TAG = "a";

    public static SecretKey deriveKey(String password) throws Exception {
        try {
            // 1000 iterations with a 128-bit output give a 16-byte AES-128 key, and the same
            // password and SALT always yield the same key, so decrypt can derive again the key
            // that encrypt used.
            return new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(password.toCharArray(), SALT, 1000, 128)).getEncoded(), "AES");
        } catch (Exception e) {
            throw e;
        }
    }

    public static byte[] toBytes(String content, String charset) throws Exception {
        if (content == null) {
            return null;
        }
        return content.getBytes(charset);
    }

    public static String bytesToUtf8(byte[] bytes) throws Exception {
        return new String(bytes, "UTF-8");
    }

    public static byte[] utf8Bytes(String content) throws Exception {
        return toBytes(content, "UTF-8");
    }

    public static byte[] encrypt(String content) {
        try {
            // A failure inside encrypt(byte[]) is caught there and comes back as null, so this
            // method can return null as well as an empty array.
            return encrypt(utf8Bytes(content));
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] decrypt(byte[] decrypt) {
        return decrypt(decrypt, new String(PASSWORD));
    }

    public static byte[] decrypt(byte[] decrypt, String s) {
        try {
            SecretKey key = deriveKey(s);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // 2 = Cipher.DECRYPT_MODE
            cipher.init(2, key, new IvParameterSpec(IV));
            // A wrong password or damaged input usually fails the padding check here and lands in
            // the catch.
            return cipher.doFinal(decrypt);
        } catch (Exception e) {
            // Decrypting the ciphertext of an empty plaintext also yields an empty array, so
            // callers cannot tell that case from a failure.
            return new byte[0];
        }
    }

    public static byte[] encrypt(byte[] encrypt) {
        return encrypt(encrypt, new String(PASSWORD));
    }

    public static byte[] encrypt(byte[] encrypt, String s) {
        try {
            SecretKey key = deriveKey(s);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // 1 = Cipher.ENCRYPT_MODE
            cipher.init(1, key, new IvParameterSpec(IV));
            // Padding always adds at least one byte and rounds up to 16-byte blocks: 20 input
            // bytes give 32 output bytes, and 16 give 32 as well.
            return cipher.doFinal(encrypt);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Null is accepted so that finally blocks can pass a stream whose opening failed; an
     * IOException on close is dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                return;
            }
        }
    }
}
