/*
 * Builds one line with the grant state of each of PermissionRequester.STARTUP_PERMISSIONS and logs
 * it under its tag. It reads the states from the application context at the time of the call, so
 * the line shows whatever the user answered before.
 */
package core.user.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.lorvodex.utils.XYUtilsCenter;

import app.log.AppLogger;
import core.login.permission.PermissionRequester;

/**
 * Records, after the start-up permission step, which of the start-up permissions the user has
 * granted.
 */
public final class PermissionTracker {
    public static final PermissionTracker INSTANCE = new PermissionTracker();

    private static final String TAG = "PermissionTracker";

    private PermissionTracker() {
    }

    public void trackPermission() {
        Context context = XYUtilsCenter.getApplication();
        // With no application yet, nothing is logged.
        if (context == null) {
            return;
        }
        StringBuilder states = new StringBuilder();
        for (String permission : PermissionRequester.STARTUP_PERMISSIONS) {
            boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (states.length() > 0) {
                states.append(',');
            }
            // Entries are name=boolean pairs joined by commas in the array's order; for example,
            // phone state granted and storage refused give the phone-state name with "=true", a
            // comma, then the storage name with "=false".
            states.append(permission).append('=').append(granted);
        }
        AppLogger.logInfo(TAG, states.toString());
    }
}
