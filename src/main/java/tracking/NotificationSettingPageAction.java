/*
 * Tracking callback that stamps a PageEvent builder with the notification settings page;
 * setNotificationEnabled uses this shared instance for every notification toggle record.
 */
package tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.PageEvent;
import app.proto.model.PageInstance;

public final class NotificationSettingPageAction extends Lambda implements Function1 {
    public static final NotificationSettingPageAction INSTANCE = new NotificationSettingPageAction();

    public NotificationSettingPageAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((PageEvent.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEvent.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // The page is fixed, unlike SetPageInstance, which takes it from the caller.
        builder.setPageInstance(PageInstance.notification_setting_page);
    }
}
