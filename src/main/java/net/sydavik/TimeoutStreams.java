/*
 * Builds wrapped Okio streams for a call backed by an HttpURLConnection: cancel-checking sinks and
 * sources, and a sink whose operations run under a timeout that disconnects the connection.
 */
package net.sydavik;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import okio.Sink;
import okio.Source;
import okio.Timeout;

public final class TimeoutStreams {

    public static final TimeoutStreams INSTANCE = new TimeoutStreams();

    // Wraps the sink so that a timeout disconnects the connection.
    public final Sink sinkWithTimeout(Call call, HttpURLConnection httpURLConnection, Sink sink, long timeoutMillis) {
        // The CronetTimeout wraps the cancel-checking sink and is also passed into it, so both
        // layers report the same Timeout. Each write, flush and close runs inside the timeout; on
        // expiry the connection is disconnected and a SocketTimeoutException is thrown.
        CronetTimeout cronetTimeout = new CronetTimeout(httpURLConnection);
        // This sets a per-operation timeout, not an overall deadline. Okio treats 0 as no timeout.
        cronetTimeout.timeout(timeoutMillis, TimeUnit.MILLISECONDS);
        Sink timedSink = cronetTimeout.sink(cancelCheckingSink(call, httpURLConnection, sink, cronetTimeout));
        return timedSink;
    }

    public final Source cancelCheckingSource(Call call, HttpURLConnection httpURLConnection, Source source, Timeout timeout) {
        return new CancelCheckingSource(timeout, httpURLConnection, source, call);
    }

    public final Sink cancelCheckingSink(Call call, HttpURLConnection httpURLConnection, Sink sink, Timeout timeout) {
        return new CancelCheckingSink(timeout, call, httpURLConnection, sink);
    }
}
