/*
 * Call.Factory that passes every request through tagged before handing it to the wrapped
 * OkHttpClient. Every call made through it therefore carries a NetTrace tag with its creation
 * time, enqueue time and URL. Subclasses supply the client.
 */
package app.net.client;

import android.os.SystemClock;

import app.net.trace.NetTrace;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * An OkHttp client as the app's API clients use it: every call it makes carries a NetTrace tag
 * (created here when the request has none), which the trace interceptors and event listeners of
 * the client read.
 */
public abstract class HttpClient implements Call.Factory {

    private final OkHttpClient okHttpClient;

    protected HttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    @Override
    public Call newCall(Request request) {
        return okHttpClient.newCall(tagged(request));
    }

    /** The request with a NetTrace tag, its enqueue time set to now. */
    public static Request tagged(Request request) {
        // A request that is already tagged is returned unchanged, so its first timestamps survive
        // when it passes through here again.
        if (request.tag(NetTrace.class) != null) {
            return request;
        }
        NetTrace trace = new NetTrace();
        // elapsedRealtime is monotonic since boot and ignores wall-clock changes, so differences
        // between timestamps are true durations.
        long now = SystemClock.elapsedRealtime();
        trace.createTimeStamp = now;
        trace.enqueueTimeStamp = now;
        trace.url = request.url().toString();
        // The tag is stored under NetTrace.class, the same key the check above reads.
        return request.newBuilder().tag(NetTrace.class, trace).build();
    }
}
