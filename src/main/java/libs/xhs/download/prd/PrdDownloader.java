/*
 * Holds the downloader's settings and turns them into one OkHttpClient on the first getClient
 * call. The DNS and the client builder are fixed when build runs, while debug and the two timeouts
 * have plain setters. The timeouts reach the client only if they are set before that first call;
 * later values stay in the fields, but the cached client keeps the old ones.
 */
package libs.xhs.download.prd;

import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

/**
 * The file downloader's settings (DNS, HTTP client builder, timeouts in milliseconds, debug
 * logging) and the HTTP client made from them, built on first use.
 */
public final class PrdDownloader {
    private final Dns dns;
    private final OkHttpClient.Builder clientBuilder;
    private boolean debug;
    private int connectTimeout;
    private int readTimeout;
    private OkHttpClient client;

    private PrdDownloader(Builder builder) {
        this.dns = builder.dns;
        // If the caller gives no builder, a new default one is used, so clientBuilder is never
        // null.
        this.clientBuilder = builder.clientBuilder != null ? builder.clientBuilder : new OkHttpClient.Builder();
    }

    public static Builder builder() {
        return new Builder();
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setConnectTimeout(int connectTimeoutMs) {
        this.connectTimeout = connectTimeoutMs;
    }

    public void setReadTimeout(int readTimeoutMs) {
        this.readTimeout = readTimeoutMs;
    }

    /** The downloads' HTTP client, with the DNS and timeouts set when it is first asked for. */
    public synchronized OkHttpClient getClient() {
        // The client is built once under the lock, and every later call returns the same instance.
        if (client == null) {
            // Without a DNS, the builder keeps the resolver it already has.
            if (dns != null) {
                clientBuilder.dns(dns);
            }
            // A timeout that was never set is passed as 0, which OkHttp treats as no timeout.
            clientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            clientBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
            client = clientBuilder.build();
        }
        return client;
    }

    /**
     * Collects the two settings fixed at build time; either may be left null.
     */
    public static final class Builder {
        private Dns dns;
        private OkHttpClient.Builder clientBuilder;

        public Builder setDns(Dns dns) {
            this.dns = dns;
            return this;
        }

        public Builder setClientBuilder(OkHttpClient.Builder clientBuilder) {
            this.clientBuilder = clientBuilder;
            return this;
        }

        public PrdDownloader build() {
            return new PrdDownloader(this);
        }
    }
}
