/*
 * Turns bytes into upper-case hex through a 16-entry digit table, and an empty array gives "".
 */
package app.util;

/**
 * Hexadecimal text for bytes.
 */
public final class HexUtils {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexUtils() {
    }

    /**
     * Two upper-case digits per byte, e.g. {0x0f, (byte) 0xa0} gives "0FA0".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff turns a negative byte such as (byte) 0xa0, which is -96, into 160,
            // so the shift yields index 10 instead of a value outside the table.
            int b = bytes[i] & 0xff;
            out[i * 2] = DIGITS[b >>> 4];
            out[i * 2 + 1] = DIGITS[b & 0x0f];
        }
        return new String(out);
    }
}
