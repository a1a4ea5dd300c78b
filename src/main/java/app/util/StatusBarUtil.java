/*
 * Sets the window's status bar color through one shared instance, on API 23 and above only.
 */
package app.util;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class StatusBarUtil {
    public static final StatusBarUtil instance = new StatusBarUtil();

    public final void setStatusBarColor(Window window, int color) {
        if (Build.VERSION.SDK_INT >= 23) {
            window.setStatusBarColor(color);
            View decorView = window.getDecorView();
            // 8192 = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (dark status bar icons)
            decorView.setSystemUiVisibility(8192);
        }
    }
}
