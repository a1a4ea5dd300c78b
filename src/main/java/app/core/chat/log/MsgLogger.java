/*
 * A shared instance sends every message as an info line under the fixed tag, so the module's lines
 * can be filtered together.
 */
package app.core.chat.log;

import app.log.AppLogger;

/**
 * Log of the message module, under one tag.
 */
public final class MsgLogger {

    public static final MsgLogger INSTANCE = new MsgLogger();

    public static final String TAG = "MsgLog";

    private MsgLogger() {
    }

    public void log(String message) {
        AppLogger.logInfo(TAG, message);
    }
}
