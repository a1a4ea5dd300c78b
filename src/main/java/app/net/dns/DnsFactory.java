/*
 * Shared singleton whose createDns returns a new PreferredDns on each call.
 */
package app.net.dns;

import okhttp3.Dns;

/**
 * 生产Dns的工厂类
 */

public final class DnsFactory {

    public static final DnsFactory instance = new DnsFactory();

    public final Dns createDns() {
        return new PreferredDns();
    }
}
