/*
 * Wraps a byte array with value semantics: equals and hashCode come from the array contents, so
 * equal contents give equal instances, as CacheKey relies on.
 */
package util.keys;

import java.util.Arrays;

/**
 * bytes 数组
 */
public final class Bytes {

    public final byte[] data;

    public Bytes(byte[] bytes) {
        // Copies the input, so later writes to the caller's array do not reach this instance; a
        // null array throws here.
        data = new byte[bytes.length];
        System.arraycopy(bytes, 0, data, 0, data.length);
    }

    public static Bytes ofSize(int size) {
        return new Bytes(new byte[size]);
    }

    public byte[] getData() {
        // Returns the stored array, not a copy, so writing into it changes later equals and
        // hashCode results.
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Bytes)) {
            return false;
        }
        Bytes other = (Bytes) obj;
        return Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    /**
     * Quickly print this Bytes as a hex-encoded string.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("0x");
        for (byte b : data) {
            // Each byte is masked to 0..255 and written without padding; for example, bytes 0x0A
            // and 0xFF give "0xaff".
            builder.append(Integer.toHexString(b & 0xFF));
        }
        return builder.toString();
    }
}
