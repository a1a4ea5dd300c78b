/*
 * Null-tolerant wrapper around InetAddress.getHostAddress.
 */
package app.network.helper;

import java.net.InetAddress;

/** IP text of an address; "" for none. */
public final class IpUtils {

    public static final IpUtils INSTANCE = new IpUtils();

    private IpUtils() {
    }

    public String getHostAddress(InetAddress address) {
        // For a scoped IPv6 address, the text can carry a scope suffix after "%".
        return address == null ? "" : address.getHostAddress();
    }
}
