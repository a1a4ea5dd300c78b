/*
 * Replaces an SSL handshake failure with a new one whose message reads url:<url>,reason:<original
 * message>, naming the address that failed.
 */
package com.lorvodex.xhs.net.error;

import javax.net.ssl.SSLHandshakeException;

public final class SSLHandshakeExceptionWithUrl extends SSLHandshakeException {
    public SSLHandshakeExceptionWithUrl(String url, SSLHandshakeException throwable) {
        super(describe(url, throwable));
    }

    private static String describe(String url, SSLHandshakeException throwable) {
        return "url:" + url + ",reason:" + throwable.getMessage();
    }
}
