/*
 * Reads the framework dimension navigation_bar_height by name, unless the device reports hardware
 * keys.
 */
package app.core.login.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * The height of the system navigation bar, so that bottom rows of the login pages stay above it.
 */
public final class NavigationBarUtils {

    public static final NavigationBarUtils INSTANCE = new NavigationBarUtils();

    private NavigationBarUtils() {
    }

    /**
     * 0 on a device with hardware navigation keys (no on-screen bar).
     */
    public final int getNavigationBarHeight(Context context) {
        // Either a permanent menu key or a hardware back key counts as hardware keys and gives a
        // height of 0.
        boolean hardwareKeys = ViewConfiguration.get(context).hasPermanentMenuKey()
                || KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (hardwareKeys) {
            return 0;
        }
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the framework has no such dimension.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing resource yields 0 rather than an exception; otherwise the height comes back in
        // pixels.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
