/*
 * Holds timeout and ping settings as longs. The call timeout starts at 10000 and has a setter. The
 * three socket timeouts are final and fixed at 10000. The ping interval starts at zero and has no
 * setter. toString joins them all in a short keyed form.
 */
package com.lorvodex.xhs.net.data;

public final class ApiNetConfig {
    public long net_call_timeout = 10000;
    /**
     * Zero-initialised, and nothing in this class assigns it, so it stays 0 unless written through
     * the public field.
     */
    public long net_h2_ping_interval;
    public final long net_socket_connect_timeout = 10000;
    public final long net_socket_read_timeout = 10000;
    public final long net_socket_write_timeout = 10000;

    public final long getNet_call_timeout() {
        return this.net_call_timeout;
    }

    public final void setNet_call_timeout(long net_call_timeout) {
        this.net_call_timeout = net_call_timeout;
    }

    public final long getNet_h2_ping_interval() {
        return this.net_h2_ping_interval;
    }

    public final long getNet_socket_connect_timeout() {
        return this.net_socket_connect_timeout;
    }

    public final long getNet_socket_read_timeout() {
        return this.net_socket_read_timeout;
    }

    public final long getNet_socket_write_timeout() {
        return this.net_socket_write_timeout;
    }

    @Override
    public String toString() {
        // A fresh instance prints hp:0|ct:10000|rt:10000|wt:10000|calt:10000, with the call
        // timeout listed last.
        return "hp:" + this.net_h2_ping_interval + "|ct:" + this.net_socket_connect_timeout + "|rt:" + this.net_socket_read_timeout + "|wt:" + this.net_socket_write_timeout + "|calt:" + this.net_call_timeout;
    }
}
