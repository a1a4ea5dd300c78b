/*
 * Helpers that release streams and connections without throwing, suited to finally blocks.
 */
package io.sentry.android.xingin.utils;

import java.io.Closeable;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class IOUtils {

    private IOUtils() {
    }

    /** Closes the stream and ignores any error; null is allowed. */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }

    /** Releases the connection; null is allowed. */
    public static void close(URLConnection connection) {
        // Only HTTP connections can be disconnected. Null or any other URLConnection is left as it
        // is, since instanceof is false for null.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
        }
    }
}
