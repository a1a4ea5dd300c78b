/*
 * Delegates to the shared network helper, giving callers in this package one static check.
 */
package app.core.device.network;

import app.util.NetworkUtils2;

/** Whether the device has a connected network. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isAvailable() {
        return NetworkUtils2.isNetworkAvailable();
    }
}
