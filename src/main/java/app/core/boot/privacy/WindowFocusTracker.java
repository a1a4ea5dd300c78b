/*
 * Reports leaving the app by turning off the screen. Each focus change of a page is recorded. A
 * loss of focus while PowerManager says the screen is no longer interactive calls the page's exit
 * callback with "screen_off". Getting focus back, or losing it with the screen on, as under a
 * dialog, is only recorded.
 */
package app.core.boot.privacy;

import android.content.Context;
import android.os.PowerManager;

import com.lorvodex.utils.XYUtilsCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reports leaving the app by locking the screen: a page whose window loses focus while the screen
 * is no longer interactive gets the exit callback with the reason "screen_off".
 */
public final class WindowFocusTracker {
    public static final WindowFocusTracker instance = new WindowFocusTracker();
    public static final String REASON_SCREEN_OFF = "screen_off";

    private String lastPage;
    private boolean lastFocus;

    private WindowFocusTracker() {
    }

    public void track(boolean hasFocus, String pageName, Function2<? super String, ? super Boolean, Unit> exitCallback) {
        // Both values are stored before any check, so getLastPage and hasFocus reflect this call
        // even when nothing is reported.
        lastPage = pageName;
        lastFocus = hasFocus;
        if (hasFocus) {
            return;
        }
        PowerManager power = (PowerManager) XYUtilsCenter.getApp().getSystemService(Context.POWER_SERVICE);
        // A null PowerManager is treated as an interactive screen, so nothing is reported.
        if (power != null && !power.isInteractive()) {
            // false fills the "Home key" slot of the shared callback shape; a screen lock is never
            // reported as a Home key.
            exitCallback.invoke(REASON_SCREEN_OFF, false);
        }
    }

    public String getLastPage() {
        return lastPage;
    }

    public boolean hasFocus() {
        return lastFocus;
    }
}
