/*
 * One shared counter, under the Companion's lock, records how many activities were created in the
 * process and the class name of the latest, and logs each as count and name.
 */
package lib.core.tracker.activity;

import android.app.Activity;

import app.log.AppLogger;

/**
 * Counts the pages created in this process and logs each, so a crash report's launch log shows
 * the path the user took.
 */
public final class ActivityCreateTracker {
    public static final Companion Companion = new Companion();

    private ActivityCreateTracker() {
    }

    public static final class Companion {
        private int createdCount;
        private String lastCreated;

        private Companion() {
        }

        public synchronized void track(Activity activity) {
            createdCount++;
            // This is the full class name, including the package.
            lastCreated = activity.getClass().getName();
            AppLogger.log("ActivityCreate", createdCount + ": " + lastCreated);
        }

        public synchronized int getCreatedCount() {
            return createdCount;
        }

        /**
         * Null until the first track call.
         */
        public synchronized String getLastCreated() {
            return lastCreated;
        }
    }
}
