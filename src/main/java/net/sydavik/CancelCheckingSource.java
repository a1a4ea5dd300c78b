/*
 * Wraps an Okio source for one HTTP call, and hands reads to the wrapped source. Unlike the sink
 * wrapper, close disconnects the HttpURLConnection whether or not the call was canceled.
 */
package net.sydavik;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

// Disconnects the connection before reading once the call has been canceled.
public final class CancelCheckingSource implements Source {

    public final Timeout timeout;
    public final HttpURLConnection connection;
    public final Source source;
    public final Call call;

    public CancelCheckingSource(Timeout timeout, HttpURLConnection httpURLConnection, Source source, Call call) {
        this.timeout = timeout;
        this.connection = httpURLConnection;
        this.source = source;
        this.call = call;
    }

    @Override // okio.Source, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // Disconnect runs before the wrapped source is closed, so closing the body always tears
        // down the connection.
        this.connection.disconnect();
        this.source.close();
    }

    @Override // okio.Source
    public long read(Buffer buffer, long byteCount) throws IOException {
        // A negative count throws IllegalArgumentException. A zero count returns 0 at once,
        // without checking cancellation or reading, so read(buf, 0) on a canceled call leaves the
        // connection open.
        if (byteCount >= 0) {
            if (byteCount != 0) {
                if (this.call.isCanceled()) {
                    this.connection.disconnect();
                }
                return this.source.read(buffer, byteCount);
            }
            return 0L;
        }
        throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
    }

    @Override // okio.Source
    public Timeout timeout() {
        return this.timeout;
    }
}
