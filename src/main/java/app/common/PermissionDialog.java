package app.common;

import android.app.Activity;
import android.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Explains why the app needs a permission before it goes on with the action that needs it: the
 * user goes on (the action runs) or cancels (nothing happens).
 */
public final class PermissionDialog {

    private PermissionDialog() {
    }

    /**
     * type names the permission asked for (the caller's request type); onGranted runs when the
     * user goes on.
     */
    public static void show(Activity activity, int type, String title, String description, final Function0<Unit> onGranted) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onGranted.invoke())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
