package com.tencent.msdk.dns;

import android.content.Context;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Stands for Tencent's HTTP-DNS SDK (MSDKDnsResolver), which no package registry serves. It keeps
 * the SDK's answer format, "ipv4 list;ipv6 list" with "0" for an empty part, but answers from the
 * system resolver of this machine instead of the vendor's HTTP-DNS servers.
 */
public final class MSDKDnsResolver {

    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    private volatile Context context;

    private MSDKDnsResolver() {
    }

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    /**
     * Only keeps the context, which nothing reads here; the real init sets up the SDK's HTTP-DNS
     * service.
     */
    public void init(Context context) {
        this.context = context;
    }

    /** "a,b;c" (IPv4 addresses; IPv6 addresses), "0;0" when the host has none. */
    public String getAddrByName(String domain) {
        StringBuilder v4 = new StringBuilder();
        StringBuilder v6 = new StringBuilder();
        try {
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                StringBuilder part = address instanceof Inet6Address ? v6 : v4;
                if (part.length() > 0) {
                    part.append(',');
                }
                part.append(address.getHostAddress());
            }
        } catch (UnknownHostException | SecurityException e) {
            // No address: both parts stay empty.
        }
        return (v4.length() == 0 ? "0" : v4) + ";" + (v6.length() == 0 ? "0" : v6);
    }
}
