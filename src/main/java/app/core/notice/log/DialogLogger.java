/*
 * A stateless singleton that sends every message to AppLogger.logInfo under its fixed TAG, so all
 * dialog log lines share one tag.
 */
package app.core.notice.log;

import app.log.AppLogger;

/**
 * Log of the pushed in-app dialogs, under one tag.
 */
public final class DialogLogger {

    public static final DialogLogger INSTANCE = new DialogLogger();

    public static final String TAG = "NordaLio";

    private DialogLogger() {
    }

    public void log(String message) {
        AppLogger.logInfo(TAG, message);
    }
}
