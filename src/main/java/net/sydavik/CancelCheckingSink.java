/*
 * Wraps an Okio sink for one HTTP call. Before write, flush and close are handed to the wrapped
 * sink, each checks whether the call was canceled and, if so, disconnects the HttpURLConnection.
 * timeout() returns the Timeout passed in, unchanged.
 */
package net.sydavik;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

// Disconnects the connection before each operation once the call has been canceled.
public final class CancelCheckingSink implements Sink {

    public final Call call;
    public final HttpURLConnection connection;
    public final Sink sink;
    /**
     * Returned as-is by timeout(). In TimeoutStreams this is the same async timeout that wraps
     * this sink.
     */
    public final Timeout timeout;

    public CancelCheckingSink(Timeout timeout, Call call, HttpURLConnection httpURLConnection, Sink sink) {
        this.call = call;
        this.connection = httpURLConnection;
        this.sink = sink;
        this.timeout = timeout;
    }

    @Override // okio.Sink, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // Close is still delegated after a disconnect, so the wrapped sink is closed whether or
        // not the call was canceled.
        if (this.call.isCanceled()) {
            this.connection.disconnect();
        }
        this.sink.close();
    }

    @Override // okio.Sink, java.io.Flushable
    public void flush() throws IOException {
        if (this.call.isCanceled()) {
            this.connection.disconnect();
        }
        this.sink.flush();
    }

    @Override // okio.Sink
    public Timeout timeout() {
        return this.timeout;
    }

    @Override // okio.Sink
    public void write(Buffer buffer, long byteCount) throws IOException {
        // The check runs on each write, so a cancel that lands mid-body takes effect at the next
        // write.
        if (this.call.isCanceled()) {
            this.connection.disconnect();
        }
        this.sink.write(buffer, byteCount);
    }
}
