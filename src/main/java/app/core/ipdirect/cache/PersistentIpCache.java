/*
 * Stores each host-and-network list as one comma-joined string and splits it again on read.
 * putIpList drops anything that is not an IP literal, and getInetAddresses turns the stored text
 * into addresses tagged with the host name.
 */
package app.core.ipdirect.cache;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The IP cache kept in a key-value storage, one comma-separated list per host and network. Only
 * IP literals are stored; a null list stores an empty one.
 */
public final class PersistentIpCache implements IpCache {

    private final IpKeyValueStorage storage;

    public PersistentIpCache(IpKeyValueStorage storage) {
        this.storage = storage;
    }

    @Override
    public String getRaw(IpCacheKey key) {
        String raw = storage.getString(key.toStorageKey(), "");
        // An empty stored string counts as absent, so a list that was put as null or held only
        // invalid entries reads back as null.
        return raw == null || raw.isEmpty() ? null : raw;
    }

    @Override
    public List<String> getIpList(IpCacheKey key) {
        String raw = getRaw(key);
        return raw == null ? null : new ArrayList<>(Arrays.asList(raw.split(",")));
    }

    @Override
    public void putIpList(IpCacheKey key, List<String> ips) {
        StringBuilder raw = new StringBuilder();
        if (ips != null) {
            for (String ip : ips) {
                // Example: a list of one IPv4 literal, a host name and an empty string stores only
                // the IPv4 literal.
                if (ip == null || ip.isEmpty() || !isIpLiteral(ip)) {
                    continue;
                }
                if (raw.length() > 0) {
                    raw.append(',');
                }
                raw.append(ip);
            }
        }
        storage.putString(key.toStorageKey(), raw.toString());
    }

    /** The stored list as addresses that keep the host name (for TLS), or null when none. */
    public ArrayList<InetAddress> getInetAddresses(IpCacheKey key) {
        List<String> ips = getIpList(key);
        if (ips == null) {
            return null;
        }
        ArrayList<InetAddress> addresses = new ArrayList<>();
        for (String ip : ips) {
            try {
                // getByName on a literal only parses it; getByAddress then pairs those bytes with
                // the domain.
                addresses.add(InetAddress.getByAddress(key.domain, InetAddress.getByName(ip).getAddress()));
            } catch (UnknownHostException e) {
                // Not an address: skipped.
            }
        }
        return addresses;
    }

    static boolean isIpLiteral(String value) {
        // A colon selects the IPv6 check (hex digits, colons and dots only). Otherwise, four
        // dot-separated groups of 1 to 3 digits are required, so a group like 999 passes here and
        // is dropped only when getInetAddresses fails to parse it.
        return value.indexOf(':') >= 0 ? value.matches("[0-9a-fA-F:.]+") : value.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }
}
