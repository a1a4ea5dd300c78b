/*
 * Rebuilds a connect failure as a new ConnectException whose message reads
 * url:<url>,reason:<original message>, so logs show which address failed.
 */
package com.lorvodex.xhs.net.error;

import java.net.ConnectException;

public final class ConnectExceptionWithUrl extends ConnectException {
    public ConnectExceptionWithUrl(String url, ConnectException throwable) {
        super(describe(url, throwable));
    }

    private static String describe(String url, ConnectException throwable) {
        return "url:" + url + ",reason:" + throwable.getMessage();
    }
}
