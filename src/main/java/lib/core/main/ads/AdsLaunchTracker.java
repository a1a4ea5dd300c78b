/*
 * Holds, in one shared instance, the class name of the page that last came to the foreground and
 * the moment it did; onForeground writes both fields and the getters read them from any thread.
 */
package lib.core.main.ads;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Remembers when the app last came to the foreground and on which page, for the hot-start splash
 * ad decision.
 */
public final class AdsLaunchTracker {

    public static final AdsLaunchTracker INSTANCE = new AdsLaunchTracker();

    private volatile String foregroundPage = "";
    private volatile long foregroundTime;

    private AdsLaunchTracker() {
    }

    public void onForeground(Activity activity) {
        foregroundPage = activity != null ? activity.getClass().getName() : "";
        // This is the boot-relative clock, which counts deep sleep and is not moved by wall-clock
        // changes, so gaps between stored times stay comparable.
        foregroundTime = SystemClock.elapsedRealtime();
    }

    public String getForegroundPage() {
        return foregroundPage;
    }

    public long getForegroundTime() {
        return foregroundTime;
    }
}
