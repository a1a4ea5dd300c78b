/*
 * A thin wrapper over one OkHttp Response. Every accessor delegates, getRequest returns the
 * request OkHttp recorded on it, and toString reuses OkHttp's summary of the response.
 */
package app.core.network.entity;

import okhttp3.Request;
import okhttp3.Response;

/** The OkHttp response behind a ResponseHolder and the request it answered. */
public final class RawResponse {

    private final Response response;

    public RawResponse(Response response) {
        this.response = response;
    }

    public Request getRequest() {
        return response.request();
    }

    public Response getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
