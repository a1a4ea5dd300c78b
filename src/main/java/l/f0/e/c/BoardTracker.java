/*
 * Static calls that each log one fixed info line under the BoardTracker tag: board_create_success
 * after a new board is saved, and board_edit_success after edits are submitted.
 */
package l.f0.e.c;

import app.log.AppLogger;

/**
 * Records the outcome of the edit board screen: a new board saved, or an existing board's changes
 * submitted.
 */
public final class BoardTracker {
    private static final String TAG = "BoardTracker";

    private BoardTracker() {
    }

    public static void trackSaveSuccess() {
        AppLogger.logInfo(TAG, "board_create_success");
    }

    public static void trackSubmitSuccess() {
        AppLogger.logInfo(TAG, "board_edit_success");
    }
}
