/*
 * g() resolves the address, then a() calls InetAddress.isReachable with a fixed 3000 ms timeout
 * and records the outcome in fields that start as failure values. Type and code change only on a
 * reply; the duration is set whenever isReachable returns or throws. Calling a() without g(), or
 * after b(), finds no address and reports errno 2.
 */
package com.lorvodex.netdiagnose;

import java.io.IOException;
import java.net.InetAddress;

/**
 * One echo probe of an IP (the ICMP part of the network diagnosis). g() prepares it, a() runs it,
 * b() releases it; then f() is the reply type (0 echo reply, 255 none), e() the code (0, or 255
 * with no reply), c() the time taken in ms (-1 when it could not run) and d() the error number
 * (0 ok, 1 no reply in time, 2 failed).
 */
public final class XYIcmpTrace {

    private static final int TIMEOUT_MS = 3000;

    private final int family;
    private final String ip;
    private InetAddress address;
    private int type = 255;
    private int code = 255;
    private long duration = -1;
    private int errno = 2;

    /** family: 1 IPv4, 2 IPv6. */
    public XYIcmpTrace(int family, String ip) {
        this.family = family;
        this.ip = ip;
    }

    /** Prepares the probe: parses the address. */
    public void g() {
        try {
            // A name that cannot be resolved leaves the address null, which a() reports as errno
            // 2.
            address = InetAddress.getByName(ip);
        } catch (IOException e) {
            address = null;
        }
    }

    /** Runs the probe. */
    public void a() {
        if (address == null) {
            errno = 2;
            return;
        }
        long start = System.nanoTime();
        try {
            // Blocks for up to TIMEOUT_MS.
            boolean reached = address.isReachable(TIMEOUT_MS);
            duration = (System.nanoTime() - start) / 1_000_000;
            if (reached) {
                type = 0;
                code = 0;
                errno = 0;
            } else {
                // With no reply, type and code stay 255 and the duration is the time waited.
                errno = 1;
            }
        } catch (IOException e) {
            duration = (System.nanoTime() - start) / 1_000_000;
            errno = 2;
        }
    }

    /** Releases the probe. */
    public void b() {
        address = null;
    }

    public int f() {
        return type;
    }

    public int e() {
        return code;
    }

    public long c() {
        return duration;
    }

    public int d() {
        return errno;
    }

}
