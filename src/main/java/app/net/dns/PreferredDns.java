/*
 * OkHttp Dns that tries NetworkUtils.resolve first when NetworkUtils.isEnabled() is true. It falls
 * back to Dns.SYSTEM when that feature is off or resolve finds nothing.
 */
package app.net.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import app.resolver.core.NetworkUtils;

/**
 * 基于IP直连：解析接口获取到域名对应的Ip，直接使用IP进行访问；
 * 未开启或解析不到时使用系统Dns
 */

public final class PreferredDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        InetAddress[] array;
        Intrinsics.checkParameterIsNotNull(hostname, "hostname");
        // With the feature off, the system resolver answers directly, and its UnknownHostException
        // propagates to the caller.
        if (!NetworkUtils.isEnabled()) {
            List<InetAddress> lookup = Dns.SYSTEM.lookup(hostname);
            Intrinsics.checkExpressionValueIsNotNull((Object) lookup, "Dns.SYSTEM.lookup(hostname)");
            return lookup;
        }
        try {
            array = NetworkUtils.resolve(hostname);
        } catch (UnknownHostException e) {
            array = new InetAddress[0];
        }
        // Example: if resolve returns two addresses, both come back as a list; if it returns none,
        // Dns.SYSTEM answers instead.
        List<InetAddress> lookup2 = array.length == 0 ? Dns.SYSTEM.lookup(hostname) : ArraysKt.toList(array);
        Intrinsics.checkExpressionValueIsNotNull((Object) lookup2, "if (array.isEmpty()) {\n \u2026t()\n                    }");
        return lookup2;
    }
}
