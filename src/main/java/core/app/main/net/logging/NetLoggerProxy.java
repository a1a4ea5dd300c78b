/*
 * Passes an info line with the caller's tag straight to AppLogger.logInfo; the class holds no
 * state and cannot be instantiated.
 */
package core.app.main.net.logging;

import app.log.AppLogger;

/**
 * The network layer's log lines, written to the app log under the caller's tag.
 */
public final class NetLoggerProxy {

    private NetLoggerProxy() {
    }

    public static void logInfo(String tag, String msg) {
        AppLogger.logInfo(tag, msg);
    }
}
