/*
 * Wraps a HostResolver so it can act as a DnsDelegate, passing each non-null host to it.
 */
package app.net.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.lookup.api.HostResolver;

/**
 * Adapt HostResolver to DnsDelegate
 */

public final class DnsAdapter implements DnsDelegate {

    public final HostResolver dns;

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        // A null host gets a new empty list and never reaches the wrapped resolver.
        if (host == null) {
            return new ArrayList<>();
        }
        return this.dns.lookup(host);
    }

    public DnsAdapter(HostResolver dns) {
        // Throws on a null resolver, so dns is set to a non-null value.
        Intrinsics.checkParameterIsNotNull(dns, "dns");
        this.dns = dns;
    }
}
