/*
 * Builds OkHttp client builders for image downloads by applying a fixed sequence of configuration
 * steps, each of which reads RemoteNetConfig at call time. The default path starts from a plain
 * builder and also lets an optionally loaded QUIC module install itself. The custom path starts
 * from the H2c factory's builder and skips that module step. Both paths return the builder
 * unbuilt, so callers can add more before calling build().
 */
package app.image.tracking;

import java.util.concurrent.TimeUnit;

import app.device.ValueClamp;
import app.discover.launch.QuicModuleEntry;
import app.module.BaseModuleFactory;
import app.module.ModuleLoader;
import app.net.dns.DnsFactory;
import app.net.dns.SystemDns;
import app.net.interceptor.DefaultInterceptor;
import app.net.trace.ConnectionAddressInterceptor;
import app.net.trace.RemoteNetConfig;
import app.net.trace.TraceContextHolder;
import app.net.trace.TraceEventListener;
import app.net.trace.TraceInterceptor;
import app.quic.client.QuicClientInstaller;

import net.h2c.H2cClientFactory;

import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.OkHttpClient;

public final class ImageHttpClientFactory {
    /**
     * Shared instance; the factory holds no state of its own.
     */
    public static final ImageHttpClientFactory INSTANCE = new ImageHttpClientFactory();

    /**
     * Step order sets the application interceptor order: TraceInterceptor, then
     * UserAgentInterceptor, then DefaultInterceptor. Anything the QUIC installer adds falls
     * between the second and the third.
     */
    public final OkHttpClient.Builder createDefaultClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        configureTimeouts(builder);
        configureListeners(builder);
        addUserAgentInterceptor(builder);
        applyHttpConfig(builder);
        configureDns(builder);
        addDefaultInterceptor(builder);
        return builder;
    }

    /**
     * Skips applyHttpConfig, so the QUIC installer never touches this builder. The timeout,
     * dispatcher and DNS calls below replace any such settings the H2c builder already carried.
     */
    public final OkHttpClient.Builder createCustomClient() {
        OkHttpClient.Builder builder = H2cClientFactory.INSTANCE.newClientBuilder();
        configureTimeouts(builder);
        configureListeners(builder);
        addUserAgentInterceptor(builder);
        configureDns(builder);
        addDefaultInterceptor(builder);
        return builder;
    }

    /**
     * Uses SystemDns unless the remote image HTTP-DNS switch is on, in which case DnsFactory
     * supplies the resolver. The switch is read per call, so a change affects only builders
     * configured afterwards.
     */
    public final void configureDns(OkHttpClient.Builder builder) {
        Dns systemDns = new SystemDns();
        if (RemoteNetConfig.instance.getImgHttpDnsConfig().getImg_enable()) {
            systemDns = DnsFactory.instance.createDns();
        }

        builder.dns(systemDns);
    }

    public final void addDefaultInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(new DefaultInterceptor());
    }

    public final void applyHttpConfig(OkHttpClient.Builder builder) {
        // Either the module lookup or its service can be null, and in both cases the builder is
        // left as it was.
        BaseModuleFactory moduleEntry = (QuicModuleEntry) ModuleLoader.load(QuicModuleEntry.class);
        if (moduleEntry != null) {
            QuicClientInstaller installer = (QuicClientInstaller) moduleEntry.getService();
            if (installer != null) {
                // Passes whatever TraceContextHolder returns on the calling thread at this moment,
                // along with the two 10000 arguments as written.
                installer.install(builder, TraceContextHolder.instance.getThreadContext(), 10000, 10000);
            }
        }

    }

    /**
     * Each remote image setting goes through a ValueClamp method, is widened to long and is
     * applied in milliseconds.
     */
    public final void configureTimeouts(OkHttpClient.Builder builder) {
        builder.connectTimeout((long) ValueClamp.INSTANCE.clampWriteTimeoutMs(
                RemoteNetConfig.instance.getImageNetConfig().getImage_socket_connect_timeout()),
                TimeUnit.MILLISECONDS);
        builder.readTimeout((long) ValueClamp.INSTANCE.clampPingIntervalMs(
                RemoteNetConfig.instance.getImageNetConfig().getImage_socket_read_timeout()),
                TimeUnit.MILLISECONDS);
        builder.writeTimeout((long) ValueClamp.INSTANCE.clampDelayMs(
                RemoteNetConfig.instance.getImageNetConfig().getImage_socket_write_timeout()),
                TimeUnit.MILLISECONDS);
        builder.pingInterval((long) ValueClamp.INSTANCE.clampKeepAliveMs(
                RemoteNetConfig.instance.getImageNetConfig().getImage_h2_ping_interval()),
                TimeUnit.MILLISECONDS);
        // A new Dispatcher per call means builders never share request limits. OkHttp rejects a
        // limit below 1 with IllegalArgumentException.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(ValueClamp.INSTANCE.clampBufferSize(
                RemoteNetConfig.instance.getImageNetConfig().getImage_max_request()));
        dispatcher.setMaxRequestsPerHost(ValueClamp.INSTANCE.clampRetryCount(
                RemoteNetConfig.instance.getImageNetConfig().getImage_max_request_per_host()));
        builder.dispatcher(dispatcher);
    }

    public final void configureListeners(OkHttpClient.Builder builder) {
        // eventListener replaces any earlier listener. TraceInterceptor runs once per call at the
        // application level. ConnectionAddressInterceptor is a network interceptor, so it runs for
        // each network request, including follow-ups, and can see the connection in use.
        builder.eventListener(new TraceEventListener()).addInterceptor(new TraceInterceptor())
                .addNetworkInterceptor(new ConnectionAddressInterceptor());
    }

    public final void addUserAgentInterceptor(OkHttpClient.Builder builder) {
        builder.addInterceptor(UserAgentInterceptor.INSTANCE);
    }
}
