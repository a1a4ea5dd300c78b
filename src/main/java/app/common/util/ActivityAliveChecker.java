package app.common.util;

import android.app.Activity;

/**
 * Tells whether an activity can still show UI: it exists, is not finishing and is not destroyed.
 */
public final class ActivityAliveChecker {
    private ActivityAliveChecker() {
    }

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
