/*
 * Calls AppLogger.initXyLog once with a 50 MB cap and a log level chosen from the publish count.
 */
package core.app.main.util.log;

import android.app.Application;

import app.log.AppLogger;
import app.log.LogLevel;
import app.image.util.PublishConfig;

/**
 * Starts the file log before anything else logs, in every build: debug builds (publish count 0 or
 * 1) log to the Android log too and from the debug level on.
 */
public final class LogInitializer {

    /** The largest size of the log files, in MB. */
    public static final long MAX_LOG_MB = 50;

    private LogInitializer() {
    }

    public static void init(Application app) {
        // Example: a count of 1 gives debug on and the DEBUG level; a count of 2 gives debug off
        // and the INFO level only.
        boolean debug = PublishConfig.getMaxCount() == 0 || PublishConfig.getMaxCount() == 1;
        try {
            AppLogger.initXyLog(true, app, MAX_LOG_MB, debug, debug ? LogLevel.DEBUG : LogLevel.INFO);
        } catch (Throwable t) {
            android.util.Log.e("LogInitializer", "log init failed", t);
        }
    }
}
