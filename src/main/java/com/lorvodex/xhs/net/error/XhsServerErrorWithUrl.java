/*
 * Copies a ServerError's code, message and response into a new ServerError that also stores the
 * URL. getLocalizedMessage then puts the URL in front as url:<url>.
 */
package com.lorvodex.xhs.net.error;

import com.lorvodex.skynet.utils.ServerError;

public final class XhsServerErrorWithUrl extends ServerError {
    public final String url;

    public XhsServerErrorWithUrl(String url, ServerError error) {
        super(error.getErrorCode(), error.getMessage(), error.getXhsResponse());
        this.url = url;
    }

    @Override
    public String getLocalizedMessage() {
        return "url:" + this.url + ' ' + super.getLocalizedMessage();
    }
}
