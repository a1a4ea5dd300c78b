/*
 * A stateless helper that hands each message to AppLogger.logInfo under the fixed tag AdsLog.
 */
package lib.core.ads.log;

import app.log.AppLogger;

/**
 * The ads module's log: every message goes to the app log under one tag.
 */
public final class AdsLog {
    public static final String TAG = "AdsLog";

    private AdsLog() {
    }

    public static void log(String msg) {
        AppLogger.logInfo(TAG, msg);
    }
}
