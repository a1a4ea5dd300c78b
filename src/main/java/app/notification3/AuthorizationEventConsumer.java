/*
 * Passes the trigger type of each event from AuthorizationTracker's subject to
 * trackNotificationTrigger. That call throws unless NotificationEventHandler.init has already
 * stored the application.
 */
package app.notification3;

import com.lorvodex.xhs.notification.NotificationAuthorizationEvent;

import io.reactivex.functions.Consumer;

public final class AuthorizationEventConsumer<T> implements Consumer<NotificationAuthorizationEvent> {
    public static final AuthorizationEventConsumer INSTANCE = new AuthorizationEventConsumer();

    @Override // Consumer
    public final void accept(NotificationAuthorizationEvent event) {
        NotificationEventHandler.INSTANCE.trackNotificationTrigger(event.getTriggerType());
    }
}
