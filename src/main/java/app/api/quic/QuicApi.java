package app.api.quic;

import android.content.Context;

import app.quic.client.QuicClientInstaller;
import net.sydavik.core.ErrorCodeMapper;
import net.sydavik.core.TraceContext;
import okhttp3.OkHttpClient;

/**
 * The QUIC module's service: it sets an OkHttp client up to speak QUIC, maps its failures to
 * error codes and reports to a callback.
 */
public interface QuicApi extends QuicClientInstaller, ErrorCodeMapper {
    void initialize(Context context);

    OkHttpClient.Builder configureClient(OkHttpClient.Builder okhttpBuilder, ThreadLocal<QuicTrace> trace, int connectTimeoutMs, int readTimeoutMs);

    void setCallback(QuicCallback callback);

    /**
     * The image client's name for configureClient: the same set-up, with the request's trace
     * context as the per-thread trace.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void install(OkHttpClient.Builder builder, ThreadLocal<TraceContext> traceContext, int connectTimeoutMs,
                         int readTimeoutMs) {
        configureClient(builder, (ThreadLocal) traceContext, connectTimeoutMs, readTimeoutMs);
    }
}
