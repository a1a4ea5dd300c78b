package app.net.interceptor;

import java.io.IOException;

import app.net.client.HttpClient;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The image client's last application interceptor: a request that reaches it without a NetTrace
 * tag gets one, so the network interceptors that record into the trace find it. The image
 * pipeline's own requests arrive tagged (TrackingNetworkFetcher tags them with their tracker's
 * trace before the client's listener and TraceInterceptor read it).
 */
public final class DefaultInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(HttpClient.tagged(chain.request()));
    }
}
