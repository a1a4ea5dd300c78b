/*
 * Mutable settings object that Emitter reads in configure and again on each request. Setters
 * guarded by checkNotBuilt throw IllegalStateException after build(). bufferType, emitterMode,
 * endpoint and debugMode stay writable and are volatile, so pool threads see changes to them. The
 * defaults are 10 s timeouts, groups of 10, one thread, HTTPS, POST, enabled, and cache mode.
 */
package lib.core.emitter.config;

import android.app.Application;

import okhttp3.OkHttpClient;

/**
 * The settings of one emitter: the collector endpoint (host and path, without scheme), timeouts,
 * batching, mode and listener. build() fixes them; the emitter manager takes the built config.
 */
public final class EmitterConfig {

    private volatile String endpoint;
    private final Application application;
    private long connectTimeout = 10000L;
    private long readTimeout = 10000L;
    private int bufferSize = 10;
    private int threadCount = 1;
    private volatile BufferType bufferType = BufferType.Buffer_GROUP;
    private HttpOption protocol = HttpOption.HTTPS;
    private HttpOption method = HttpOption.POST;
    private boolean enabled = true;
    private volatile EmitterMode emitterMode = EmitterMode.EMITTER_CACHE;
    private volatile boolean debugMode;
    private OkHttpClient.Builder clientBuilder;
    private EmitterListener listener;
    private boolean built;

    public EmitterConfig(String endpoint, Application application) {
        this.endpoint = endpoint;
        this.application = application;
    }

    private void checkNotBuilt() {
        if (built) {
            throw new IllegalStateException("EmitterConfig is already built");
        }
    }

    public void setConnectTimeout(long millis) {
        checkNotBuilt();
        connectTimeout = millis;
    }

    public void setReadTimeout(long millis) {
        checkNotBuilt();
        readTimeout = millis;
    }

    public void setBufferSize(int size) {
        checkNotBuilt();
        // Clamped to at least 1, so 0 or -5 both give 1 and a full batch always holds an event.
        bufferSize = Math.max(1, size);
    }

    public void setThreadCount(int count) {
        checkNotBuilt();
        // Clamped to at least 1 because it sizes a fixed thread pool, which rejects a count of
        // zero threads.
        threadCount = Math.max(1, count);
    }

    /** Also changed after build (developer settings): the next batch follows it. */
    public void setBufferType(BufferType type) {
        bufferType = type;
    }

    public void setProtocol(HttpOption option) {
        checkNotBuilt();
        protocol = option;
    }

    public void setMethod(HttpOption option) {
        checkNotBuilt();
        method = option;
    }

    public void setEnabled(boolean on) {
        checkNotBuilt();
        enabled = on;
    }

    /** Also changed after build (developer settings); the emitter takes it when it is configured. */
    public void setEmitterMode(EmitterMode mode) {
        // Emitter copies the mode in configure, so a later change here reaches a running emitter
        // only through another configure or through Emitter.setEmitterMode.
        emitterMode = mode;
    }

    /** The collector endpoint (host and path, without scheme); also changed after build. */
    public void setUrl(String url) {
        endpoint = url;
    }

    /** In debug mode the emitter logs each answer of the collector; also changed after build. */
    public void setDebugMode(boolean on) {
        debugMode = on;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setInterceptor(OkHttpClient.Builder builder) {
        checkNotBuilt();
        clientBuilder = builder;
    }

    public void setListener(EmitterListener emitterListener) {
        checkNotBuilt();
        listener = emitterListener;
    }

    public EmitterConfig build() {
        // Nothing is validated or copied; the same object is marked frozen for the guarded setters
        // and then returned.
        built = true;
        return this;
    }

    public boolean isBuilt() {
        return built;
    }

    /** The collector url, e.g. "https://host/api/collect". */
    public String getUrl() {
        return protocol.getValue() + "://" + endpoint;
    }

    public Application getApplication() {
        return application;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    /** Events sent in one request: bufferSize for grouped buffers, 1 for single ones. */
    public int getBatchSize() {
        // Read on every emit, so a bufferType change after build moves the next flush. With
        // bufferSize 10, Buffer_GROUP flushes at the tenth waiting event and Buffer_Single flushes
        // at each event.
        return bufferType == BufferType.Buffer_Single ? 1 : bufferSize;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public HttpOption getMethod() {
        return method;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public EmitterMode getEmitterMode() {
        return emitterMode;
    }

    public OkHttpClient.Builder getClientBuilder() {
        return clientBuilder;
    }

    public EmitterListener getListener() {
        return listener;
    }
}
