/*
 * Immutable value: both fields are final and set only in the constructor, so an item can be shared
 * across threads once built.
 */
package app.core.dns.model;

/** One address of a DNS answer: the IP as text and its port. */
public final class IpPortItem {

    private final String strIp;
    private final int port;

    public IpPortItem(String strIp, int port) {
        this.strIp = strIp;
        this.port = port;
    }

    public String getStrIp() {
        return strIp;
    }

    public int getPort() {
        return port;
    }
}
