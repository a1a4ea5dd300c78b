/*
 * Encrypts text under a caller-given AES key and returns it as Base64, creating a new Cipher on
 * each call so no cipher state is shared between threads.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of short text with a key given as text.
 */
public final class CipherUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private CipherUtil() {
    }

    /**
     * Encrypts the UTF-8 bytes of {@code content} with AES (ECB mode, PKCS#5 padding) under the
     * UTF-8 bytes of {@code key}, which must be 16, 24 or 32 bytes long (a 32-digit hex digest
     * gives AES-256), and returns the cipher text in Base64.
     */
    public static String encrypt(String content, String key) throws GeneralSecurityException {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        // The length is counted in UTF-8 bytes, not characters: a 16-character key with one
        // accented letter encodes to 17 bytes and is rejected here, before any provider is asked.
        if (keyBytes.length != 16 && keyBytes.length != 24 && keyBytes.length != 32) {
            throw new GeneralSecurityException("AES key must be 16, 24 or 32 bytes, got " + keyBytes.length);
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64Codec.encode(encrypted);
    }
}
