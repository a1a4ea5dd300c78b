/*
 * Connects the app's resolver to OkHttp: one method reports whether the resolver is switched on,
 * and the other wraps its resolve call in an okhttp3.Dns.
 */
package app.modules.httpdns.manager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * The HTTP DNS of the long link: supported when the app's HTTP DNS resolver is switched on
 * (app.resolver.core.NetworkUtils), and then a Dns that asks it.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isHttpDnsSupported() {
        // Read on every call, so a change to the switch is seen at once.
        return app.resolver.core.NetworkUtils.isEnabled();
    }

    public static Dns getHttpDns() {
        return new Dns() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                // Each lookup asks the resolver again; the list is a fixed-size view of the array
                // the resolver returns.
                return Arrays.asList(app.resolver.core.NetworkUtils.resolve(hostname));
            }
        };
    }
}
