/*
 * The contract the persistent cache implements. Both reads signal an absent entry with null, so
 * callers test for null rather than for emptiness.
 */
package app.core.ipdirect.cache;

import java.util.List;

/** IP lists per host and network, in preference order. */
public interface IpCache {

    /** The stored list as text ("ip1,ip2"), or null when none is stored. */
    String getRaw(IpCacheKey key);

    /** The stored list, or null when none is stored. */
    List<String> getIpList(IpCacheKey key);

    void putIpList(IpCacheKey key, List<String> ips);
}
