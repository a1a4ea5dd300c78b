/*
 * Splits the list in one pass into the preferred family and the rest, then appends the rest: a
 * stable partition rather than a full sort.
 */
package app.core.ipdirect.util;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/** Puts the addresses of one IP family first, keeping the order within each family. */
public final class AddressSorter {

    public static final AddressSorter INSTANCE = new AddressSorter();

    private AddressSorter() {
    }

    public ArrayList<InetAddress> preferIpv4(List<InetAddress> addresses) {
        return sorted(addresses, Inet4Address.class);
    }

    public ArrayList<InetAddress> preferIpv6(List<InetAddress> addresses) {
        return sorted(addresses, Inet6Address.class);
    }

    private static ArrayList<InetAddress> sorted(List<InetAddress> addresses, Class<? extends InetAddress> first) {
        // A new list is returned, and the input list is never changed.
        ArrayList<InetAddress> result = new ArrayList<>();
        ArrayList<InetAddress> rest = new ArrayList<>();
        for (InetAddress address : addresses) {
            (first.isInstance(address) ? result : rest).add(address);
        }
        result.addAll(rest);
        return result;
    }
}
