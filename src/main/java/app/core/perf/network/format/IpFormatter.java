/*
 * IPv4 text comes back unchanged. IPv6 text is wrapped in brackets, as in URLs, which keeps its
 * colons apart from a port suffix.
 */
package app.core.perf.network.format;

import java.net.Inet6Address;
import java.net.InetAddress;

/** An address as the network reports write it: the IP text, IPv6 in brackets; "" for none. */
public final class IpFormatter {

    private IpFormatter() {
    }

    public static String format(InetAddress address) {
        if (address == null) {
            return "";
        }
        String ip = address.getHostAddress();
        return address instanceof Inet6Address ? "[" + ip + "]" : ip;
    }
}
