/*
 * Builds a fresh SocketTimeoutException that joins the URL and the original text. For example, an
 * original message of timeout becomes url:<url>,reason:timeout.
 */
package com.lorvodex.xhs.net.error;

import java.net.SocketTimeoutException;

public final class SocketTimeoutExceptionWithUrl extends SocketTimeoutException {
    public SocketTimeoutExceptionWithUrl(String url, SocketTimeoutException throwable) {
        super(describe(url, throwable));
    }

    private static String describe(String url, SocketTimeoutException throwable) {
        return "url:" + url + ",reason:" + throwable.getMessage();
    }
}
