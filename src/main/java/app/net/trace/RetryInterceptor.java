/*
 * Wraps chain.proceed: on an IOException it checks the method and whether the call was canceled,
 * then either rethrows or proceeds once more.
 */
package app.net.trace;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tries an idempotent request (GET or HEAD) once more when it fails with an I/O error; other
 * requests, and canceled calls, fail at once.
 */
public final class RetryInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException first) {
            boolean idempotent = "GET".equals(request.method()) || "HEAD".equals(request.method());
            // A POST or other non-idempotent request is never re-sent, because the server may
            // already have acted on it; a canceled call is not retried either.
            if (!idempotent || chain.call().isCanceled()) {
                throw first;
            }
            NetLogService.info("API-RETRY", request.url().encodedPath() + " after " + first);
            // The second attempt is not caught, so its IOException reaches the caller and there is
            // never a third try; a GET that fails twice throws the second error.
            return chain.proceed(request);
        }
    }
}
