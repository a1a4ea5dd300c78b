/*
 * Builds its header view and raw view eagerly from the same Response, so both views and getCode
 * always describe that one response.
 */
package app.core.network.entity;

import okhttp3.Response;

/**
 * The response an API call came back with, kept beside a server error or in the thread-local
 * trace: its headers and the raw response with the request that was sent.
 */
public final class ResponseHolder {

    private final Response response;
    private final ResponseHeaders headers;
    private final RawResponse rawResponse;

    /**
     * The response is not checked for null: both views keep it as given, and getCode dereferences
     * it.
     */
    public ResponseHolder(Response response) {
        this.response = response;
        this.headers = new ResponseHeaders(response);
        this.rawResponse = new RawResponse(response);
    }

    public ResponseHeaders getHeaders() {
        return headers;
    }

    public RawResponse getRawResponse() {
        return rawResponse;
    }

    public int getCode() {
        return response.code();
    }
}
