/*
 * Returns the MD5 of text as lower-case hex; HexUtils gives upper-case digits, so the result is
 * lowered, and the 16-byte digest becomes 32 characters.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests of text.
 */
public final class HashUtil {

    private HashUtil() {
    }

    /**
     * The MD5 digest of the UTF-8 bytes of {@code text} as 32 lower-case hex digits.
     */
    public static String hash(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        return HexUtils.bytesToHex(bytes).toLowerCase();
    }
}
