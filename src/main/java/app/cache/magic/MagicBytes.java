package app.cache.magic;

/**
 * The bytes of a record's magic number as a writer puts them before the record: four bytes, most
 * significant first.
 */
public final class MagicBytes {

    private MagicBytes() {
    }

    public static byte[] toBytes(int magic) {
        return new byte[]{
                (byte) (magic >>> 24),
                (byte) (magic >>> 16),
                (byte) (magic >>> 8),
                (byte) magic
        };
    }
}
