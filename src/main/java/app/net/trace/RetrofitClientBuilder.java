/*
 * A fluent builder: the setters only record values, and build does all the wiring. build derives
 * an OkHttpClient from the HttpClient's client, adding the verifier and a composite event
 * listener. It then makes a call factory that runs each request through the metrics handler and
 * HttpClient.tagged. The converter and call adapter receive the gson, the envelope flag, the
 * executor, the error handler and that same handler. Setter calls made after build do not affect a
 * Retrofit that was already built.
 */
package app.net.trace;

import com.google.gson.Gson;
import com.lorvodex.skynet.gson.GsonHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.net.ssl.HostnameVerifier;

import app.net.client.ApiConverterFactory;
import app.net.client.CompositeEventListener;
import app.net.client.ErrorHandler;
import app.net.client.HttpClient;
import app.net.client.RxCallAdapterFactory;
import app.net.metrics.MetricsHandler;
import app.net.metrics.MetricsListener;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * Builds a Retrofit over one of the app's HTTP clients: the base URL, the executor the calls run
 * on, the error handler that sees every failure, the JSON converter (with the API envelope when
 * the client talks to the API hosts: useServer or useEdith, whose answers may carry the server's
 * alert dialogs), extra event listeners, a hostname verifier and the metrics handler that wraps
 * each call.
 */
public final class RetrofitClientBuilder {

    private String baseUrl;
    private HttpClient client;
    private Executor executor;
    private ErrorHandler errorHandler;
    private Gson gson;
    private boolean useServer;
    private boolean useEdith;
    private HostnameVerifier hostnameVerifier;
    private MetricsHandler metricsHandler;
    /**
     * Kept in call order. build copies both lists, so adding after build leaves earlier Retrofits
     * unchanged.
     */
    private final List<EventListener> listeners = new ArrayList<>();
    private final List<MetricsListener> metricsListeners = new ArrayList<>();

    public RetrofitClientBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RetrofitClientBuilder client(HttpClient client) {
        this.client = client;
        return this;
    }

    /**
     * Records the Executor that is later handed to RxCallAdapterFactory; the Call.Factory itself
     * is made in build.
     */
    public RetrofitClientBuilder callFactory(Executor executor) {
        this.executor = executor;
        return this;
    }

    public RetrofitClientBuilder errorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public RetrofitClientBuilder gson(Gson gson) {
        this.gson = gson;
        return this;
    }

    public RetrofitClientBuilder useServer(boolean useServer) {
        this.useServer = useServer;
        return this;
    }

    public RetrofitClientBuilder useEdith(boolean useEdith) {
        this.useEdith = useEdith;
        return this;
    }

    public RetrofitClientBuilder add(EventListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Only one verifier is kept, and a second call replaces the first.
     */
    public RetrofitClientBuilder add(HostnameVerifier verifier) {
        this.hostnameVerifier = verifier;
        return this;
    }

    public RetrofitClientBuilder add(MetricsListener listener) {
        metricsListeners.add(listener);
        return this;
    }

    /**
     * Records the MetricsHandler that both intercepts requests and is given to the call adapter; a
     * later call replaces it.
     */
    public RetrofitClientBuilder eventListener(MetricsHandler handler) {
        this.metricsHandler = handler;
        return this;
    }

    public Retrofit build() {
        // client is the only setting checked here; a null baseUrl fails inside Retrofit.Builder
        // instead.
        if (client == null) {
            throw new IllegalStateException("RetrofitClientBuilder: no client");
        }
        OkHttpClient base = client.getOkHttpClient();
        // newBuilder starts from the base client's settings and shares its connection pool and
        // dispatcher, so the derived client adds settings without opening a second pool.
        OkHttpClient.Builder builder = base.newBuilder();
        // Captured in a final local, so the lambdas below keep the handler that was set at build
        // time.
        final MetricsHandler handler = metricsHandler;
        if (hostnameVerifier != null) {
            builder.hostnameVerifier(hostnameVerifier);
        }
        // Without extra listeners, the base client's own listener factory stays in place
        // untouched.
        if (!listeners.isEmpty() || !metricsListeners.isEmpty()) {
            final EventListener.Factory baseFactory = base.eventListenerFactory();
            final List<EventListener> extra = new ArrayList<>(listeners);
            if (!metricsListeners.isEmpty()) {
                // All metrics listeners are folded into one RequestBytesListener, placed after the
                // plain listeners.
                extra.add(new RequestBytesListener(new ArrayList<>(metricsListeners)));
            }
            // Each call gets a fresh CompositeEventListener that runs the base factory's listener
            // for that call first, then the shared extra instances, which therefore see the events
            // of every call.
            builder.eventListenerFactory(call -> {
                List<EventListener> all = new ArrayList<>();
                all.add(baseFactory.create(call));
                all.addAll(extra);
                return new CompositeEventListener(all);
            });
        }
        final OkHttpClient okHttpClient = builder.build();
        // The metrics carrier goes on the request the call is made from: the call's listeners read it there.
        Call.Factory callFactory = (Request request) -> okHttpClient.newCall(
                HttpClient.tagged(handler != null ? handler.interceptRequest(request) : request));
        // Either useServer or useEdith turns the envelope on in ApiConverterFactory; when no gson
        // was set, GsonHelper.createGsonForApi() supplies one.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callFactory(callFactory)
                .addConverterFactory(new ApiConverterFactory(gson != null ? gson : GsonHelper.createGsonForApi(),
                        useServer || useEdith, new AlertMsgHandler(), new ExtraAlertHandler()))
                .addCallAdapterFactory(new RxCallAdapterFactory(executor, errorHandler, handler))
                .build();
    }

    /** Tells the metrics listeners when a call's request has been written. */
    private static final class RequestBytesListener extends EventListener {
        private final List<MetricsListener> listeners;

        RequestBytesListener(List<MetricsListener> listeners) {
            this.listeners = listeners;
        }

        /**
         * For a request with no body, the headers are the whole request, so writing ends here.
         */
        @Override
        public void requestHeadersEnd(Call call, Request request) {
            if (request.body() == null) {
                notifyWritten();
            }
        }

        /**
         * With a body, writing ends once the body is sent; byteCount is not passed on.
         */
        @Override
        public void requestBodyEnd(Call call, long byteCount) {
            notifyWritten();
        }

        @Override
        public void requestFailed(Call call, IOException e) {
            notifyWritten();
        }

        private void notifyWritten() {
            // One wall-clock timestamp is shared by all listeners for this event.
            long now = System.currentTimeMillis();
            for (MetricsListener listener : listeners) {
                listener.onRequestBytes(now);
            }
        }
    }
}
