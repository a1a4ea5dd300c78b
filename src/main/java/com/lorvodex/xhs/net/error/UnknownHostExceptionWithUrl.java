/*
 * Builds a new UnknownHostException whose message reads url:<url>,reason:<original message>, so
 * the failing lookup carries its URL.
 */
package com.lorvodex.xhs.net.error;

import java.net.UnknownHostException;

public final class UnknownHostExceptionWithUrl extends UnknownHostException {
    public UnknownHostExceptionWithUrl(String url, UnknownHostException throwable) {
        super(describe(url, throwable));
    }

    private static String describe(String url, UnknownHostException throwable) {
        return "url:" + url + ",reason:" + throwable.getMessage();
    }
}
