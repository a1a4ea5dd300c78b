/*
 * Adds nothing of its own. Every chain goes straight to one ExceptionWrappingInterceptor, which is
 * created once for each ApiCallInterceptor.
 */
package app.net.trace;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The API client's call-level error wrapping: network failures of a call leave the client with
 * the URL of the request attached (see ExceptionWrappingInterceptor).
 */
public final class ApiCallInterceptor implements Interceptor {

    private final ExceptionWrappingInterceptor wrapping = new ExceptionWrappingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        return wrapping.intercept(chain);
    }
}
