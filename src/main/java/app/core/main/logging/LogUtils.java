/*
 * A thin wrapper that sends a message to Logcat at debug level under the given tag.
 */
package app.core.main.logging;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
