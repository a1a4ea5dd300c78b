/*
 * Passes each value from the interval that startTimer subscribes to on to the manager's onTick,
 * cast to Long.
 */
package app.notification2;

import io.reactivex.functions.Consumer;

public final class FirstTickConsumer implements Consumer {
    private final XYNotificationManager manager;

    public FirstTickConsumer(XYNotificationManager xYNotificationManager) {
        this.manager = xYNotificationManager;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.manager.onTick((Long) obj);
    }
}
