/*
 * Lets a module add its QUIC interceptor to an OkHttp builder before the client is built.
 */
package app.quic.client;

import net.sydavik.core.TraceContext;
import okhttp3.OkHttpClient;

/**
 * The QUIC module's service: puts its interceptor on a client builder, with the thread's trace
 * context and its connect and read timeouts in ms.
 */
public interface QuicClientInstaller {
    void install(OkHttpClient.Builder builder, ThreadLocal<TraceContext> traceContext, int connectTimeoutMs,
                 int readTimeoutMs);
}
