package app.messages;

import app.proto.PageEvent;
import app.proto.model.PageInstance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Page block for the permission tracker event that tags it as the system notification page. It
 * holds no state, so the single INSTANCE serves every call.
 */
public final class NotificationPageAction
        extends Lambda
        implements Function1 {
    public static final NotificationPageAction INSTANCE = new NotificationPageAction();

    public NotificationPageAction() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        invoke((PageEvent.Builder) object);
        return Unit.INSTANCE;
    }

    public final void invoke(PageEvent.Builder builder) {
        builder.setPageInstance(PageInstance.os_notification_page);
    }
}
