/*
 * Forwards a tag and a message unchanged to AppLogger.log and keeps no state.
 */
package core.app.main.trace;

import app.log.AppLogger;

/**
 * A tagged line in the app log.
 */
public final class TagLog {

    private TagLog() {
    }

    public static void log(String tag, String msg) {
        AppLogger.log(tag, msg);
    }
}
