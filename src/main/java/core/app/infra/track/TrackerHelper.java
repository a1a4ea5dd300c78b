/*
 * Records whether the tracker has started and counts configuration changes from then on, logging
 * each new count.
 */
package core.app.infra.track;

import app.log.AppLogger;

/**
 * The tracker's process state: started once in Application.onCreate; configuration changes are
 * counted while it runs.
 */
public final class TrackerHelper {

    private static final String TAG = "TrackerHelper";
    private static volatile boolean active;
    private static volatile int configChanges;

    private TrackerHelper() {
    }

    public static void start() {
        // Nothing here sets it back to false.
        active = true;
    }

    public static boolean isActive() {
        return active;
    }

    public static void onConfigChanged() {
        // Changes before start are neither counted nor logged.
        if (!active) {
            return;
        }
        configChanges++;
        AppLogger.logDebug(TAG, "configuration changed, " + configChanges + " so far");
    }
}
