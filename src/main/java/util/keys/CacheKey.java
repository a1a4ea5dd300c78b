/*
 * Composite key of an int slot, a Bytes value and an optional tag, compared by value so it can
 * serve as a hash key.
 */
package util.keys;

public final class CacheKey {

    public final int slot;
    public final Bytes bytes;
    public final Object tag;

    public CacheKey(final int slot, final Bytes bytes, final Object tag) {
        this.slot = slot;
        this.bytes = bytes;
        this.tag = tag;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        // Tags match when both are null or each equals the other; a null tag against a non-null
        // one is unequal. A null bytes field throws here.
        return (slot == other.slot && bytes.equals(other.bytes)
                && (tag == null || tag.equals(other.tag))
                && (other.tag == null || other.tag.equals(tag)));
    }

    @Override
    public int hashCode() {
        // The tag is left out, so keys that differ only in tag share a hash. The shift keeps only
        // the lowest bit of the bytes hash, moving it into the sign bit; for example, a bytes hash
        // of 3 and slot 5 give Integer.MIN_VALUE + 5.
        return (bytes.hashCode() << 31) + slot;
    }
}
