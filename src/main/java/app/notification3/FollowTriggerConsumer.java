/*
 * Ignores the string emitted by the Alioth status stream. Every emission records a follow trigger
 * through NotificationEventHandler.
 */
package app.notification3;

import io.reactivex.functions.Consumer;

public final class FollowTriggerConsumer<T> implements Consumer<String> {
    public static final FollowTriggerConsumer INSTANCE = new FollowTriggerConsumer();

    @Override // Consumer
    public final void accept(String it) {
        NotificationEventHandler.INSTANCE.trackNotificationTrigger("trigger_type_follow");
    }
}
