/*
 * Checks whether the running process has been granted a given Android permission.
 */
package io.sentry.android.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import io.sentry.core.util.Objects;

public final class Permissions {

    public static boolean hasPermission(Context context, String permission) {
        Objects.requireNonNull(context, "The application context is required.");

        // Passing this process's own pid and uid makes the check answer for the app itself.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
