/*
 * Creates the push notification channel at application start. It does this only on Android O and
 * later, and only when no channel with that id exists yet.
 */
package app.pushsdk.helper;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Prepares the system side of pushes: the notification channel that pushes are posted on (id
 * "XHS", the one the notification helper uses), made once at start so that its settings show
 * before the first push.
 */
public final class PushHelper {

    public static final String PUSH_CHANNEL_ID = "XHS";
    private static final String PUSH_CHANNEL_NAME = "消息推送";

    private PushHelper() {
    }

    public static void init(Application application) {
        // Notification channels exist only from API 26 (O). Older versions post without a channel,
        // so there is nothing to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel that already exists is left untouched. A null manager is skipped rather than
        // failing start-up.
        if (manager != null && manager.getNotificationChannel(PUSH_CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
