package app.net.interceptor;

import okhttp3.Interceptor;

/**
 * An interceptor that belongs on the network side of the chain: the client builder adds it with
 * addNetworkInterceptor, after retries and redirects, where it sees the request as sent.
 */
public interface NetworkInterceptor extends Interceptor {
}
