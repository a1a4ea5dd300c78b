/*
 * Collects interceptors, event listeners and OkHttp settings, then lets build() add them to a
 * single OkHttpClient.Builder in a fixed order and wrap the result in NetClient. Application
 * interceptors run in the order they were added, followed by the User-Agent interceptor, the
 * signing interceptor and the logger. Network interceptors come after all of these. One event
 * listener is set directly, several are combined through CompositeEventListener, and with none the
 * builder's own listener stays.
 */
package app.net.client;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import app.base.httpclient.params.CommonParamsProvider;
import app.net.interceptor.NetworkInterceptor;
import okhttp3.ConnectionPool;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the app's OkHttp client. The chain, in order: the interceptors added (common
 * parameters first where added first), the User-Agent, the signing interceptor, then the logger,
 * so the log shows the request as it leaves; network interceptors (those that are
 * NetworkInterceptor) in the order added. Several event listeners are combined.
 */
public final class NetClientBuilder {

    private final List<Interceptor> interceptors = new ArrayList<>();
    private final List<Interceptor> networkInterceptors = new ArrayList<>();
    private final List<EventListener> eventListeners = new ArrayList<>();
    /**
     * Timeouts, SSL, pool and DNS go straight into this builder when their setters are called. The
     * lists and the single interceptors wait until build().
     */
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private Interceptor logger;
    private Interceptor signInterceptor;
    private String userAgent;

    public NetClientBuilder add(Interceptor interceptor) {
        // The choice rests on type alone: a NetworkInterceptor runs per network request, after all
        // application interceptors, and everything else runs as an application interceptor.
        if (interceptor instanceof NetworkInterceptor) {
            networkInterceptors.add(interceptor);
        } else {
            interceptors.add(interceptor);
        }
        return this;
    }

    public NetClientBuilder add(CommonParamsProvider provider) {
        // Placed at its position among the added interceptors: those added earlier see the request
        // without the common parameters, and those added later see it with them.
        interceptors.add(new CommonParamsInterceptor(provider));
        return this;
    }

    public NetClientBuilder add(EventListener listener) {
        eventListeners.add(listener);
        return this;
    }

    public NetClientBuilder logger(Interceptor logger) {
        // Only one logger is kept, and a later call replaces it, as with the signing interceptor
        // and the User-Agent.
        this.logger = logger;
        return this;
    }

    public NetClientBuilder signInterceptor(Interceptor signInterceptor) {
        this.signInterceptor = signInterceptor;
        return this;
    }

    public NetClientBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public NetClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    public NetClientBuilder readTimeout(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    public NetClientBuilder writeTimeout(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }

    public NetClientBuilder callTimeout(long timeout, TimeUnit unit) {
        builder.callTimeout(timeout, unit);
        return this;
    }

    public NetClientBuilder pingInterval(long interval, TimeUnit unit) {
        builder.pingInterval(interval, unit);
        return this;
    }

    public NetClientBuilder sslSocketFactory(SSLSocketFactory factory, X509TrustManager trustManager) {
        builder.sslSocketFactory(factory, trustManager);
        return this;
    }

    public NetClientBuilder connectionPool(ConnectionPool pool) {
        builder.connectionPool(pool);
        return this;
    }

    public NetClientBuilder dns(Dns dns) {
        builder.dns(dns);
        return this;
    }

    public NetClient build() {
        // The same builder the setters wrote into, so their timeouts, SSL, pool and DNS apply to
        // the client.
        OkHttpClient.Builder client = builder;
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        // Copied into a final local so the lambda below can capture it.
        final String agent = userAgent;
        // A null or empty User-Agent adds no interceptor at all.
        if (agent != null && !agent.isEmpty()) {
            // A User-Agent the request already sets is kept; otherwise the configured one is
            // added.
            client.addInterceptor(chain -> chain.request().header("User-Agent") != null
                    ? chain.proceed(chain.request())
                    : chain.proceed(chain.request().newBuilder().header("User-Agent", agent).build()));
        }
        // The signing interceptor comes after the added interceptors and the User-Agent, so the
        // request it signs already carries the common parameters and the User-Agent.
        if (signInterceptor != null) {
            client.addInterceptor(signInterceptor);
        }
        if (logger != null) {
            client.addInterceptor(logger);
        }
        // Network interceptors see the request only after every application interceptor, the
        // logger included, has changed it.
        for (Interceptor interceptor : networkInterceptors) {
            client.addNetworkInterceptor(interceptor);
        }
        // A single listener is set without a wrapper.
        if (eventListeners.size() == 1) {
            client.eventListener(eventListeners.get(0));
        } else if (!eventListeners.isEmpty()) {
            // With no listeners at all, neither branch runs and the builder's default listener
            // stays.
            client.eventListener(new CompositeEventListener(eventListeners));
        }
        return new NetClient(client.build());
    }
}
