/*
 * Reports, on every call, whether the app's notifications are switched off in system settings;
 * isEnabled is true exactly then, read through the app context.
 */
package app.account;

import androidx.core.app.NotificationManagerCompat;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * Whether the notification guide may be offered: only while the app's notifications are switched
 * off (read at each call, so it follows the system setting).
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public boolean isEnabled() {
        return !NotificationManagerCompat.from(XYUtilsCenter.getApp()).areNotificationsEnabled();
    }
}
