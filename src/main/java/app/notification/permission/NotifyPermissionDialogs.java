/*
 * A static helper that builds and shows one alert dialog per call.
 */
package app.notification.permission;

import android.app.Activity;

import com.lorvodex.redview.dialog.DMCAlertDialogBuilder;
import com.lorvodex.xhs.R;

import app.notification.NotificationHelper;

/**
 * The dialogs shown when the system does not let the app post notifications.
 */
public final class NotifyPermissionDialogs {
    private NotifyPermissionDialogs() {
    }

    /**
     * Tells the user that notifications are off for the app and offers the system settings page
     * where they can be turned on.
     */
    public static void showDialog(Activity activity) {
        // The activity is both the dialog's context and the target of the settings shortcut, so it
        // must still be running when this is called.
        DMCAlertDialogBuilder builder = new DMCAlertDialogBuilder(activity);
        builder.setTitle(R.string.notify_permission_dialog_title);
        builder.setMessage(R.string.notify_permission_dialog_message);
        builder.setNegativeButton(R.string.cancel, null);
        // The lambda captures the activity, so the dialog keeps a reference to it; the settings
        // page opens only from the positive button.
        builder.setPositiveButton(R.string.notify_permission_dialog_open, (dialog, which) -> NotificationHelper.openAppSettings(activity));
        builder.show();
    }
}
