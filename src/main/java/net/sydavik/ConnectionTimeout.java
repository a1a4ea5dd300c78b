/*
 * An Okio async timeout that disconnects the given HttpURLConnection when its deadline passes. It
 * keeps AsyncTimeout's default timeout exception.
 */
package net.sydavik;

import java.net.HttpURLConnection;

import okio.AsyncTimeout;

public final class ConnectionTimeout extends AsyncTimeout {

    public final HttpURLConnection connection;

    public ConnectionTimeout(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    @Override // okio.AsyncTimeout
    public void timedOut() {
        this.connection.disconnect();
    }
}
