/*
 * Holds the socket and the last result in instance fields, so one instance serves one probe at a
 * time. The results start as errno 5, "not run" and -1, so reading them before a() reports a
 * failure. a() overwrites errno and message on every outcome but sets the duration only on
 * success.
 */
package com.lorvodex.netdiagnose;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * One blocking TCP connect to an IP and port (the TCP part of the network diagnosis). b()
 * prepares it, a() connects, c() closes; then e() is the error number (0 connected, 110 timed out,
 * 111 refused, 113 no route, 5 other), f() its text ("" when connected) and d() the connect time in
 * ms (-1 when it did not connect).
 */
public final class XYBioTcpQuery {

    private final int family;
    private final String ip;
    private final int port;
    private final long timeoutSeconds;
    private Socket socket;
    private int errno = 5;
    private String message = "not run";
    private long duration = -1;

    /** family: 1 IPv4, 2 IPv6. */
    public XYBioTcpQuery(int family, String ip, int port, long timeoutSeconds) {
        this.family = family;
        this.ip = ip;
        this.port = port;
        this.timeoutSeconds = timeoutSeconds;
    }

    /** Prepares the socket. */
    public void b() {
        socket = new Socket();
    }

    /** Connects. */
    public void a() {
        // a() works without b() because it prepares a socket itself.
        if (socket == null) {
            b();
        }
        long start = System.nanoTime();
        try {
            // Timeout seconds become milliseconds, so 3 gives 3000. Name lookup runs inside the
            // try, so a host that cannot be resolved lands in the IOException branch with errno 5.
            socket.connect(new InetSocketAddress(InetAddress.getByName(ip), port), (int) (timeoutSeconds * 1000));
            // Nanoseconds become milliseconds by integer division: 12,400,000 ns gives 12 ms.
            duration = (System.nanoTime() - start) / 1_000_000;
            errno = 0;
            message = "";
        } catch (SocketTimeoutException e) {
            errno = 110;
            // String.valueOf gives "null" when the exception has no message.
            message = String.valueOf(e.getMessage());
        } catch (ConnectException e) {
            errno = 111;
            message = String.valueOf(e.getMessage());
        } catch (NoRouteToHostException e) {
            errno = 113;
            message = String.valueOf(e.getMessage());
        } catch (IOException e) {
            errno = 5;
            message = String.valueOf(e.getMessage());
        }
    }

    /** Closes the socket. */
    public void c() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // Already closed.
            }
            // Cleared so the next a() makes a new socket, because a closed socket cannot connect
            // again.
            socket = null;
        }
    }

    public long d() {
        return duration;
    }

    public int e() {
        return errno;
    }

    public String f() {
        return message;
    }

}
