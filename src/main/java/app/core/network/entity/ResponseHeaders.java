/*
 * Wraps one OkHttp Response for header lookups by name, reading the response first and the request
 * second.
 */
package app.core.network.entity;

import okhttp3.Response;

/**
 * Header lookup for a response. A name the response does not carry is looked up in the request
 * that was sent, so the common parameters the client put on the request (xy-common-params, with
 * the session id) stay readable from the answer.
 */
public final class ResponseHeaders {

    private final Response response;

    public ResponseHeaders(Response response) {
        this.response = response;
    }

    public String getHeader(String name) {
        String value = response.header(name);
        // The request header is used only when the response lacks the name. A name set only on the
        // request returns the request's value; null comes back when neither has it.
        if (value == null && response.request() != null) {
            value = response.request().header(name);
        }
        return value;
    }
}
