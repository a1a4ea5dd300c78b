/*
 * Discards every error from the message red-dot stream subscribed in
 * NotificationEventHandler.init, without logging it.
 */
package app.notification3;

import io.reactivex.functions.Consumer;

public final class LocationErrorIgnorer<T> implements Consumer<Throwable> {
    public static final LocationErrorIgnorer INSTANCE = new LocationErrorIgnorer();

    @Override // Consumer
    public final void accept(Throwable it) {
    }
}
