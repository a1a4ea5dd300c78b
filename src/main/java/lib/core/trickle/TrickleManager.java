/*
 * Passes a login change on to the shared long-link client in two calls: the first reports whether
 * the app is in the foreground, and the second runs the service check. The class has no state of
 * its own.
 */
package lib.core.trickle;

import android.content.Context;

import longlink.client.LonglinkClient;

/**
 * Keeps the long link (trickle) up after a login change: tells it whether the app is in the
 * foreground, then checks its service, which binds it when it is not running and repeats the
 * check periodically.
 */
public final class TrickleManager {

    private TrickleManager() {
    }

    public static void start(Context context, boolean isForeground) {
        LonglinkClient.INSTANCE.notifyForeground(isForeground);
        LonglinkClient.INSTANCE.checkServiceAlive();
    }
}
