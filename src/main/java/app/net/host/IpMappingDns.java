/*
 * Resolves names from a map of host to IP strings. The map is held by reference, so later changes
 * to it show in later lookups. Each string that passes isIpLiteral becomes an InetAddress that
 * carries the requested host name; other strings are dropped. A host whose entries all fail
 * therefore gets an empty list, which DnsResolver treats as a reason to ask its next resolver.
 */
package app.net.host;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.lookup.api.HostResolver;

/**
 * Answers from a fixed host -> IP list mapping (from remote config). Hosts the mapping does not
 * name get an empty list; entries that are not IP literals are skipped.
 */
public final class IpMappingDns implements HostResolver {

    private final Map<String, List<String>> mapping;

    public IpMappingDns(Map<String, List<String>> mapping) {
        this.mapping = mapping;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        List<InetAddress> addresses = new ArrayList<>();
        // A null map, a null host or a host the map does not name all give an empty, mutable list,
        // never null.
        List<String> ips = mapping == null || host == null ? null : mapping.get(host);
        if (ips == null) {
            return addresses;
        }
        for (String ip : ips) {
            if (isIpLiteral(ip)) {
                // An IP literal is parsed without any lookup; the host name is kept for TLS.
                addresses.add(InetAddress.getByAddress(host, InetAddress.getByName(ip).getAddress()));
            }
        }
        return addresses;
    }

    static boolean isIpLiteral(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        if (value.indexOf(':') >= 0) {
            return value.matches("[0-9a-fA-F:.]+");
        }
        return value.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }
}
