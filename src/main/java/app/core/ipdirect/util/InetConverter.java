/*
 * Maps each address to its IP text in the same order, returning a new list. An empty input gives
 * an empty list, and IPv6 comes out without brackets.
 */
package app.core.ipdirect.util;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/** Addresses as IP text. */
public final class InetConverter {

    public static final InetConverter INSTANCE = new InetConverter();

    private InetConverter() {
    }

    public List<String> toHostAddresses(List<? extends InetAddress> addresses) {
        List<String> ips = new ArrayList<>();
        for (InetAddress address : addresses) {
            ips.add(address.getHostAddress());
        }
        return ips;
    }
}
