/*
 * A single static check of the running API level. It is true on API 21 and above, so its answer
 * never changes while the app runs.
 */
package login.base.utils;

import android.os.Build;

/**
 * How the login pages draw under the status bar.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * Whether the pages draw under a transparent status bar, which needs Android 5.0.
     */
    public static boolean isImmersive() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
