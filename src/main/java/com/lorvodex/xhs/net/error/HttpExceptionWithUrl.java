/*
 * Rewraps a Retrofit HttpException around the same response. It keeps the request URL in a public
 * field and prefixes url:<url> to the localized message.
 */
package com.lorvodex.xhs.net.error;

import retrofit2.HttpException;

public final class HttpExceptionWithUrl extends HttpException {
    public final String url;

    public HttpExceptionWithUrl(String url, HttpException exp) {
        super(exp.response());
        this.url = url;
    }

    @Override
    public String getLocalizedMessage() {
        return "url:" + this.url + ' ' + super.getLocalizedMessage();
    }
}
