/*
 * The HttpClient that NetClientBuilder creates; the package-private constructor means only code in
 * this package builds one.
 */
package app.net.client;

import okhttp3.OkHttpClient;

/** The client NetClientBuilder builds: the OkHttp client with the app's chain set up. */
public final class NetClient extends HttpClient {

    NetClient(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    /** A builder for a client that shares this one's pool, dispatcher and chain. */
    public OkHttpClient.Builder newBuilder() {
        // The result is a plain OkHttpClient builder, so a client built from it does not add
        // NetTrace tags unless it is wrapped in an HttpClient again.
        return getOkHttpClient().newBuilder();
    }
}
