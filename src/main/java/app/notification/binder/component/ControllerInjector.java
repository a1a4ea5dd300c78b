/*
 * Static setters that write the activity and notification type straight into a
 * NotificationController's public fields during component injection.
 */
package app.notification.binder.component;

import com.lorvodex.foundation.framework.v2.XhsActivity;

public final class ControllerInjector {

    public static void injectActivity(NotificationController instance, XhsActivity activity) {
        instance.activity = activity;
    }

    public static void injectNotificationType(NotificationController instance, String notificationType) {
        instance.notificationType = notificationType;
    }
}
