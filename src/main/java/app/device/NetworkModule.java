/*
 * Singleton factory for OkHttp interceptors, event listeners and metrics components, linked
 * through four static carriers that are created once per process. Components built on the same
 * carrier share it. requestCache feeds the trace interceptor, trace reporter, DNS resolver and
 * socket handler. eventListenerTrace, fetchTrace and connectionTrace each join one gated
 * BodyCaptureInterceptor with one listener. Every factory call returns a new object, but all
 * objects from one method share that method's carrier.
 */
package app.device;

import app.net.interceptor.NetworkInterceptor;
import app.net.interceptor.RequestFactory;
import app.net.metrics.MetricsHandler;
import app.net.metrics.MetricsListener;

import app.net.trace.MetricsAdapter;
import app.net.trace.MetricsEventListener;
import app.net.trace.NetMetricsHandler;

import net.ralnevan.okhttp.BodyCaptureInterceptor;
import net.ralnevan.okhttp.CarrierManager;
import net.ralnevan.okhttp.ConnectionInfoInterceptor;
import net.ralnevan.okhttp.NetApmRnEventListener;
import net.ralnevan.okhttp.OkhttpCarrierProvider;
import net.ralnevan.okhttp.SamplingEventListener;
import net.ralnevan.okhttp.TrackerEventListener;

import okhttp3.EventListener;
import okhttp3.Interceptor;

/**
 * 网络模块工厂 - 提供各类拦截器和监控组件
 */
public final class NetworkModule {

    // 共享的 OkHttp 载体
    public static final OkhttpCarrierProvider requestCache = new OkhttpCarrierProvider();
    /**
     * Shared by createOkHttpInterceptor and createEventListener.
     */
    public static final CarrierManager eventListenerTrace = new CarrierManager();
    /**
     * Shared by createFallbackInterceptor and createMetricsReporter.
     */
    public static final CarrierManager fetchTrace = new CarrierManager();
    /**
     * Shared by createHeaderInterceptor and createErrorReporter.
     */
    public static final CarrierManager connectionTrace = new CarrierManager();
    public static final NetworkModule INSTANCE = new NetworkModule();

    public final NetworkInterceptor createRequestTraceInterceptor() {
        return new BodyCaptureInterceptor(IsTraceEnabled.INSTANCE, requestCache);
    }

    public final RequestFactory createTraceReporter() {
        return new MetricsEventListener(requestCache);
    }

    public final MetricsListener createDnsResolver() {
        return new MetricsAdapter(requestCache);
    }

    public final MetricsHandler createSocketHandler() {
        return new NetMetricsHandler(requestCache);
    }

    /**
     * createAuthInterceptor, createSignInterceptor and createRetryInterceptor each build a new
     * ConnectionInfoInterceptor that takes no carrier and no gate.
     */
    public final NetworkInterceptor createAuthInterceptor() {
        return new ConnectionInfoInterceptor();
    }

    public final Interceptor createSignInterceptor() {
        return new ConnectionInfoInterceptor();
    }

    public final NetworkInterceptor createRetryInterceptor() {
        return new ConnectionInfoInterceptor();
    }

    public final EventListener createOkHttpInterceptor() {
        return new NetApmRnEventListener(eventListenerTrace);
    }

    public final NetworkInterceptor createEventListener() {
        return new BodyCaptureInterceptor(IsCrashEnabled.INSTANCE, eventListenerTrace);
    }

    public final NetworkInterceptor createFallbackInterceptor() {
        return new BodyCaptureInterceptor(IsMonitorEnabled.INSTANCE, fetchTrace);
    }

    public final RequestFactory createMetricsReporter() {
        return new SamplingEventListener(fetchTrace);
    }

    public final NetworkInterceptor createHeaderInterceptor() {
        // Gated by AlwaysDisabled, whose invoke returns false on every call.
        return new BodyCaptureInterceptor(AlwaysDisabled.INSTANCE, connectionTrace);
    }

    public final RequestFactory createErrorReporter() {
        return new TrackerEventListener(connectionTrace);
    }
}
