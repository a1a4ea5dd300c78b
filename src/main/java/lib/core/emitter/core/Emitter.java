/*
 * Two index-aligned lists, the pending payloads and their ids, sit under the object's lock
 * together with the config, client and counts. emit, emitSignal and flushEvents take a snapshot
 * under that lock. send then hands the snapshot to the fixed thread pool, where post writes the
 * payloads into one octet-stream POST and reports the outcome to the listener. No network work
 * happens while the lock is held.
 */
package lib.core.emitter.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import lib.core.emitter.config.EmitterConfig;
import lib.core.emitter.config.EmitterListener;
import lib.core.emitter.config.EmitterMode;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends encoded tracker events to a collector. In EMITTER_DIRECTLY mode every event goes out at
 * once; in EMITTER_CACHE mode events wait until a batch is full (or a flush). A signal event
 * always goes out at once. The counts say how many events were handed in (built) and how many
 * the collector accepted (emitted). A disabled or not yet configured emitter only counts.
 */
public abstract class Emitter {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private EmitterConfig config;
    private OkHttpClient client;
    private ExecutorService executor;
    private volatile EmitterMode mode = EmitterMode.EMITTER_CACHE;
    private final List<byte[]> pending = new ArrayList<>();
    private final List<String> pendingIds = new ArrayList<>();
    /**
     * buildCount grows for every event handed in, while emitterCount grows by a batch's size only
     * after a successful answer.
     */
    private long buildCount;
    private long emitterCount;

    /** Takes a built config; events handed in before keep waiting for the first flush. */
    public synchronized void configure(EmitterConfig emitterConfig) {
        config = emitterConfig;
        mode = emitterConfig.getEmitterMode();
        OkHttpClient.Builder builder = emitterConfig.getClientBuilder() != null
                ? emitterConfig.getClientBuilder() : new OkHttpClient.Builder();
        // Applies the config's timeouts to the supplied builder, or to a fresh one if none is
        // supplied, and builds a new client on every configure.
        client = builder.connectTimeout(emitterConfig.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(emitterConfig.getReadTimeout(), TimeUnit.MILLISECONDS)
                .build();
        // The pool is made only once, so a later configure with a different thread count keeps the
        // first pool.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(emitterConfig.getThreadCount());
        }
    }

    /** The config it was configured with, null before. */
    public synchronized EmitterConfig getConfig() {
        return config;
    }

    public void setEmitterMode(EmitterMode emitterMode) {
        mode = emitterMode;
        // Entering direct mode sends the events that already wait, instead of leaving them until
        // the next emit.
        if (emitterMode == EmitterMode.EMITTER_DIRECTLY) {
            flushEvents();
        }
    }

    public EmitterMode getEmitterMode() {
        return mode;
    }

    public void emit(byte[] data, String eventId) {
        boolean full;
        synchronized (this) {
            buildCount++;
            pending.add(data);
            // A null id becomes "", so the joined id list keeps one slot per event.
            pendingIds.add(eventId == null ? "" : eventId);
            // Without a config nothing counts as full, so events pile up. For example, with batch
            // size 10, the tenth waiting event sets full.
            full = config != null && pending.size() >= config.getBatchSize();
        }
        // The flush runs after the lock is released. flushEvents takes the lock again and returns
        // early if another thread has already emptied the lists.
        if (mode == EmitterMode.EMITTER_DIRECTLY || full) {
            flushEvents();
        }
    }

    /** An event that must not wait: sent on its own, whatever the mode. */
    public void emitSignal(byte[] data, String eventId) {
        synchronized (this) {
            buildCount++;
        }
        List<byte[]> one = new ArrayList<>();
        one.add(data);
        List<String> ids = new ArrayList<>();
        ids.add(eventId == null ? "" : eventId);
        // Skips the pending lists, but send still drops the event when there is no config or the
        // config is disabled.
        send(one, ids);
    }

    /** Sends every waiting event. */
    public void flushEvents() {
        List<byte[]> batch;
        List<String> ids;
        synchronized (this) {
            if (config == null || pending.isEmpty()) {
                return;
            }
            // Copied and cleared under one lock, so each event goes to exactly one send.
            batch = new ArrayList<>(pending);
            ids = new ArrayList<>(pendingIds);
            pending.clear();
            pendingIds.clear();
        }
        send(batch, ids);
    }

    public void flushAll() {
        flushEvents();
    }

    public synchronized long getBuildCount() {
        return buildCount;
    }

    public synchronized long getEmitterCount() {
        return emitterCount;
    }

    public synchronized int getPendingCount() {
        return pending.size();
    }

    private void send(final List<byte[]> batch, final List<String> ids) {
        final EmitterConfig current;
        final OkHttpClient http;
        final ExecutorService exec;
        synchronized (this) {
            current = config;
            http = client;
            exec = executor;
        }
        // The batch has already left the pending lists, so events stopped here are not sent later.
        if (current == null || !current.isEnabled()) {
            return;
        }
        // The HTTP call runs on the pool, so emit and flush return without waiting for the
        // network.
        exec.execute(new Runnable() {
            @Override
            public void run() {
                post(current, http, batch, ids);
            }
        });
    }

    private void post(EmitterConfig current, OkHttpClient http, List<byte[]> batch, List<String> ids) {
        EmitterListener listener = current.getListener();
        String joinedIds = android.text.TextUtils.join(",", ids);
        try {
            // Payloads are written back to back with no separator between them.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (byte[] event : batch) {
                body.write(event);
            }
            Request request = new Request.Builder().url(current.getUrl())
                    .post(RequestBody.create(OCTET_STREAM, body.toByteArray())).build();
            try (Response response = http.newCall(request).execute()) {
                String text = response.body() != null ? response.body().string() : "";
                // A non-2xx answer reports a message such as "HTTP 500" and leaves the counts
                // unchanged.
                if (!response.isSuccessful()) {
                    if (listener != null) {
                        listener.onFailure(current.getUrl(), joinedIds, "HTTP " + response.code());
                    }
                    return;
                }
                long built;
                long emitted;
                // Counts are changed and read under one lock, so onMonitor gets a matching pair.
                synchronized (this) {
                    emitterCount += batch.size();
                    built = buildCount;
                    emitted = emitterCount;
                }
                if (current.isDebugMode()) {
                    android.util.Log.d("XYEmitter", current.getUrl() + " [" + joinedIds + "] -> " + text);
                }
                if (listener != null) {
                    listener.onResponse(text);
                    listener.onSuccess(current.getUrl(), joinedIds, text);
                    listener.onMonitor(built, emitted);
                }
            }
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                listener.onFailure(current.getUrl(), joinedIds, String.valueOf(e.getMessage()));
            }
        }
    }
}
