/*
 * A pluggable name lookup: given a host, an implementation returns its addresses or throws
 * UnknownHostException.
 */
package app.lookup.api;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/** Resolves a host name to its addresses; an empty list means the resolver has none. */
public interface HostResolver {
    List<InetAddress> lookup(String host) throws UnknownHostException;
}
