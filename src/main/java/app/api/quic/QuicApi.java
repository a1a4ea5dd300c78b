package app.api.quic;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * The QUIC module's service: it sets an OkHttp client up to speak QUIC, maps its failures to
 * error codes and reports to a callback.
 */
public interface QuicApi {
    void initialize(Context context);

    OkHttpClient.Builder configureClient(OkHttpClient.Builder okhttpBuilder, ThreadLocal<QuicTrace> trace, int connectTimeoutMs, int readTimeoutMs);

    int getErrorCode(int code, Exception exception);

    int getErrorCode(Exception exception);

    void setCallback(QuicCallback callback);
}
