/*
 * An Okio async timeout that disconnects its HttpURLConnection when the deadline passes and
 * reports the expiry as a SocketTimeoutException.
 */
package net.sydavik;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import okio.AsyncTimeout;

public final class CronetTimeout extends AsyncTimeout {

    public final HttpURLConnection connection;

    public CronetTimeout(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    @Override // okio.AsyncTimeout
    public IOException newTimeoutException(IOException iOException) {
        // The message is fixed. A non-null cause passed in by Okio is chained, so the original
        // IOException stays in the trace; null leaves no cause.
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("cronet timeout");
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override // okio.AsyncTimeout
    public void timedOut() {
        this.connection.disconnect();
    }
}
