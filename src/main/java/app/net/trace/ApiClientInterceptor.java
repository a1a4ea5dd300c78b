/*
 * Adds nothing of its own. Every chain goes straight to one NetworkSourceInterceptor, which is
 * created once for each ApiClientInterceptor.
 */
package app.net.trace;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Marks the API client's requests with the carrier's free-data source while that mode is on
 * (see NetworkSourceInterceptor, switched by UnicomKingManager).
 */
public final class ApiClientInterceptor implements Interceptor {

    private final NetworkSourceInterceptor source = new NetworkSourceInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        return source.intercept(chain);
    }
}
