/*
 * Forwards every BusSupport event from the RxBus subscription made in
 * NotificationEventHandler.register to onEventDispatched. That method acts only on follow events
 * and ignores all other types.
 */
package app.notification3;

import app.eventbus.BusSupport;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchEventConsumer<T> implements Consumer<BusSupport> {
    public static final DispatchEventConsumer INSTANCE = new DispatchEventConsumer();

    @Override // Consumer
    public final void accept(BusSupport busEvent) {
        NotificationEventHandler notificationEventHandler = NotificationEventHandler.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull((Object) busEvent, "it");
        notificationEventHandler.onEventDispatched(busEvent);
    }
}
