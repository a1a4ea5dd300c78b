/*
 * Holds the binder, controller and component produced by NotificationItemBuilder together, handing
 * all three to BaseRouter; it adds no behaviour of its own.
 */
package app.notification.binder.component;

import app.core.widgets.adapter.linker.base.BaseRouter;
import app.notification.binder.component.NotificationItemBuilder.NotificationComponent;

public final class NotificationItemResult extends BaseRouter<
        MsgNotificationBinder,
        NotificationController,
        NotificationItemResult,
        NotificationComponent
        > {
    public NotificationItemResult(MsgNotificationBinder binder, NotificationController controller, NotificationComponent component) {
        super(binder, controller, component);
    }
}
