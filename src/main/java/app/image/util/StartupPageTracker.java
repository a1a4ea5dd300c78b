/*
 * Records the first page shown in a launch that isn't a cold start, treating the splash and index
 * screens as pass-through. onActivityVisible turns the shared static flag off at the first other
 * activity and stores its string form; the getters read those statics back.
 */
package app.image.util;

import android.app.Activity;

import com.lorvodex.xhs.activity.SplashActivity;
import com.lorvodex.xhs.app.AppStartupTimeManager;
import com.lorvodex.xhs.index.v2.IndexActivityV2;

public final class StartupPageTracker {
    public static boolean trackingActive = true;
    public static String firstPageName = "";
    public static final StartupPageTracker INSTANCE = new StartupPageTracker();

    public final void onActivityVisible(Activity activity) {
        boolean z = true;
        // Does nothing on a cold start or after tracking has ended, so only the first qualifying
        // activity is recorded.
        if (!AppStartupTimeManager.INSTANCE.getIsColdStarted() && trackingActive) {
            if (!(activity instanceof IndexActivityV2)) {
                if (!(activity instanceof SplashActivity)) {
                    z = false;
                }
                if (!z) {
                    trackingActive = false;
                    firstPageName = String.valueOf(activity);
                    return;
                }
            }
            trackingActive = true;
        }
    }

    public final boolean isTrackingActive() {
        return trackingActive;
    }

    public final String getFirstPageName() {
        return firstPageName;
    }
}
