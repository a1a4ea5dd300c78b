/*
 * Builds a resolver chain of an IpMappingDns followed by a lambda resolver, wraps it in
 * DnsAdapter, and looks up three hosts: one the mapping knows, one only the second resolver knows,
 * and one neither knows.
 */
package app.net.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.host.DnsResolver;
import app.net.host.IpMappingDns;

/**
 * The resolver chain of the API clients: a configured IP mapping answers first (keeping the host
 * name for TLS), other hosts go on down the chain, and a host no resolver knows fails.
 */
public class DnsChainTest {

    @Test
    public void mappingAnswersFirstAndOtherHostsFallThrough() throws Exception {
        Map<String, List<String>> mapping = new HashMap<>();
        // The entry that is not an IP is skipped, so the lookup gives the IPv4 and IPv6 addresses
        // only.
        mapping.put("api.test", Arrays.asList("10.0.0.7", "not-an-ip", "fd00::7"));
        DnsDelegate dns = new DnsAdapter(new DnsResolver.Builder()
                .add(new IpMappingDns(mapping))
                .add(host -> host.equals("other.test")
                        ? Collections.singletonList(InetAddress.getByAddress(host, new byte[]{10, 0, 0, 9}))
                        : Collections.<InetAddress>emptyList())
                .build());

        List<InetAddress> api = dns.lookup("api.test");
        assertEquals(2, api.size());
        assertEquals("10.0.0.7", api.get(0).getHostAddress());
        // The mapped address carries api.test as its host name, so getHostName gives that name
        // back without a reverse lookup.
        assertEquals("api.test", api.get(0).getHostName());
        assertEquals("10.0.0.9", dns.lookup("other.test").get(0).getHostAddress());
        try {
            // Both resolvers give nothing for this host, and DnsAdapter turns that into an
            // UnknownHostException.
            dns.lookup("nowhere.test");
            fail("no resolver knows the host");
        } catch (UnknownHostException expected) {
            // The chain ran out.
        }
    }
}
