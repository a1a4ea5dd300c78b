/*
 * Static checks that an activity can still take work on its UI thread; both methods give the same
 * answer.
 */
package app.webview;

import android.app.Activity;

/**
 * Checks the web engines make before they touch an activity's UI thread.
 */
public final class WebViewUtils {
    private WebViewUtils() {
    }

    /**
     * True while the activity is neither finishing nor destroyed, so a script may still run on it.
     */
    public static boolean isActivityValid(Activity activity) {
        // The null check comes first, so a null activity gives false without calling isFinishing.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isSafeToRunOnUIBlock(Activity activity) {
        return isActivityValid(activity);
    }
}
