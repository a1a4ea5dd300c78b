/*
 * Builds an intent for this app's notification settings screen, adding the extras each Android
 * level expects, and starts it. If no activity on the device can handle that intent, it opens the
 * general settings screen instead and returns false.
 */
package app.messages;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationHelper {
    static {
        new NotificationHelper();
    }

    /**
     * Opens the notification settings of this app; returns false when only the general settings screen could be opened.
     */
    public static final boolean openNotificationSettings(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        Intent intent = new Intent();
        int localIntent = 21;
        // On API 26 and up the screen reads the package from Settings.EXTRA_APP_PACKAGE. On API 21
        // to 25 it reads the "app_package" and "app_uid" extras instead. Below 21 the app details
        // page is opened through a "package:" data URI.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            Intrinsics.checkExpressionValueIsNotNull(intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()), "intent.putExtra(\"android…GE\", context.packageName)");
        } else if (Build.VERSION.SDK_INT >= localIntent) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            Intrinsics.checkExpressionValueIsNotNull(intent.putExtra("app_uid", context.getApplicationInfo().uid), "intent.putExtra(\"app_uid…text.applicationInfo.uid)");
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        boolean flag = true;
        // When resolveActivity returns null, no activity matches the built intent, so the generic
        // settings intent is started in its place and the result becomes false.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            flag = false;
            intent = new Intent("android.settings.SETTINGS");
        }
        context.startActivity(intent);
        return flag;
    }

}
