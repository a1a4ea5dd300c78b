/*
 * Bundles image connection settings: three socket timeouts fixed at 10000, and request limits
 * fixed at 64 overall and 5 per host. Only the ping interval is non-final; it starts at zero and
 * has no setter. toString renders every value under a short key.
 */
package com.lorvodex.xhs.net.data;

public final class ImageNetConfig {
    /**
     * The only mutable field; with no setter it changes only through direct field access,
     * otherwise staying 0.
     */
    public long image_h2_ping_interval;
    public final long image_socket_connect_timeout = 10000;
    public final long image_socket_read_timeout = 10000;
    public final long image_socket_write_timeout = 10000;
    public final int image_max_request = 64;
    public final int image_max_request_per_host = 5;

    public final long getImage_h2_ping_interval() {
        return this.image_h2_ping_interval;
    }

    public final long getImage_socket_connect_timeout() {
        return this.image_socket_connect_timeout;
    }

    public final long getImage_socket_read_timeout() {
        return this.image_socket_read_timeout;
    }

    public final long getImage_socket_write_timeout() {
        return this.image_socket_write_timeout;
    }

    public final int getImage_max_request() {
        return this.image_max_request;
    }

    public final int getImage_max_request_per_host() {
        return this.image_max_request_per_host;
    }

    @Override
    public String toString() {
        // A fresh instance prints hp:0|ct:10000|rt:10000|wt:10000|mr:64|mrp:5.
        return "hp:" + this.image_h2_ping_interval + "|ct:" + this.image_socket_connect_timeout + "|rt:" + this.image_socket_read_timeout + "|wt:" + this.image_socket_write_timeout + "|mr:" + this.image_max_request + "|mrp:" + this.image_max_request_per_host;
    }
}
