/*
 * Swallows every error from the authorization event stream that NotificationEventHandler.init
 * subscribes to, and does nothing with it.
 */
package app.notification3;

import io.reactivex.functions.Consumer;

public final class EventErrorIgnorer<T> implements Consumer<Throwable> {
    public static final EventErrorIgnorer INSTANCE = new EventErrorIgnorer();

    @Override // Consumer
    public final void accept(Throwable it) {
    }
}
