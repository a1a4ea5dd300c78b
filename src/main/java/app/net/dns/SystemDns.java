/*
 * DnsDelegate that delegates to OkHttp's Dns.SYSTEM, turning a null host into an empty string.
 */
package app.net.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

import kotlin.jvm.internal.Intrinsics;

public final class SystemDns implements DnsDelegate {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            Dns dns = Dns.SYSTEM;
            if (hostname == null) {
                hostname = "";
            }
            List<InetAddress> lookup = dns.lookup(hostname);
            Intrinsics.checkExpressionValueIsNotNull((Object) lookup, "okhttp3.Dns.SYSTEM.lookup(hostname ?: \"\")");
            return lookup;
        } catch (IllegalArgumentException e) {
            throw new UnknownHostException("IllegalArgumentException occurred ,message is " + e.getMessage());
        }
    }
}
