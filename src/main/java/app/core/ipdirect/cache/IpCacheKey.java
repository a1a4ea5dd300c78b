/*
 * Equality and hashing go through the joined storage string, so two keys built from the same host
 * and network text match and share one stored entry.
 */
package app.core.ipdirect.cache;

/** A host on one network: IP lists and qualities are kept per network. */
public final class IpCacheKey {

    public final String domain;
    public final String networkKey;

    public IpCacheKey(String domain, String networkKey) {
        this.domain = domain;
        this.networkKey = networkKey;
    }

    /** The key under which the value is stored, "domain|network". */
    public String toStorageKey() {
        return domain + "|" + networkKey;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IpCacheKey && toStorageKey().equals(((IpCacheKey) other).toStorageKey());
    }

    @Override
    public int hashCode() {
        return toStorageKey().hashCode();
    }
}
