/*
 * A launch counter backed by preferences that advances at most once per process.
 */
package com.app.main.stats;

import app.util.PrefsUtils;

/**
 * Counts the launches of the app: each process start that reads the count adds one, once, to the
 * count kept in the app's preferences, so the first launch after install reads 1.
 */
public final class LaunchStats {

    private static final String KEY_LAUNCH_COUNT = "app_launch_count";

    private static int launchCount = -1;

    private LaunchStats() {
    }

    public static synchronized int getLaunchCount() {
        if (launchCount < 0) {
            // The value -1 means nothing has been read yet, and synchronized keeps two threads
            // from both incrementing. Example: with 4 stored, the first call writes and returns 5,
            // and every later call returns 5.
            launchCount = PrefsUtils.getInt2(KEY_LAUNCH_COUNT, 0) + 1;
            PrefsUtils.putInt2(KEY_LAUNCH_COUNT, launchCount, false);
        }
        return launchCount;
    }
}
