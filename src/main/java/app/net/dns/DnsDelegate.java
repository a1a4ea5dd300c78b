/*
 * A single lookup method implements both OkHttp's Dns and HostResolver, so one implementation can
 * be passed to either.
 */
package app.net.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

import app.lookup.api.HostResolver;

public interface DnsDelegate extends Dns, HostResolver {
    @Override
    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
