/*
 * Pairs each activity's resume with its pause. The orientation at resume is stored per activity in
 * a weak map; on pause the entry is removed and compared with the current orientation, and the new
 * one is logged when they differ.
 */
package lib.core.share.ui.screen;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.WeakHashMap;

import app.log.AppLogger;

/**
 * Reports the screen changes (portrait to landscape and back) made on the pages that may turn: the
 * orientation at resume is kept, and a page that pauses in another orientation is logged.
 */
public final class ScreenChangeReporter {
    public static final Companion Companion = new Companion();

    private ScreenChangeReporter() {
    }

    public static final class Companion {
        /**
         * Weak keys let an activity that never paused drop out of the map instead of being held in
         * it.
         */
        private final WeakHashMap<Activity, Integer> orientationAtResume = new WeakHashMap<>();

        private Companion() {
        }

        public void onActivityResumed(Activity activity, boolean canScreenChange) {
            if (canScreenChange) {
                orientationAtResume.put(activity, orientationOf(activity));
            }
        }

        public void onActivityPaused(Activity activity, boolean canScreenChange) {
            // The entry is removed before the check, so it goes even when canScreenChange is false
            // at pause.
            Integer atResume = orientationAtResume.remove(activity);
            if (canScreenChange && atResume != null && atResume != orientationOf(activity)) {
                // Anything but landscape, including an undefined orientation, is logged as
                // portrait.
                String to = orientationOf(activity) == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";
                AppLogger.log("ScreenChange", activity.getClass().getSimpleName() + " turned to " + to);
            }
        }

        private static int orientationOf(Activity activity) {
            return activity.getResources().getConfiguration().orientation;
        }
    }
}
