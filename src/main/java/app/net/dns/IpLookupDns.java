/*
 * HostResolver backed by NetworkUtils.resolve; it turns the returned array into a list.
 */
package app.net.dns;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import app.resolver.core.NetworkUtils;
import app.lookup.api.HostResolver;

public final class IpLookupDns implements HostResolver {
    @Override
    public List<InetAddress> lookup(String host) {
        Intrinsics.checkParameterIsNotNull(host, "host");
        // Any exception from resolve yields an empty list instead of an error. A null host still
        // throws, because the check above runs outside this try.
        try {
            return ArraysKt.toList(NetworkUtils.resolve(host));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
