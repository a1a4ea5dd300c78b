/*
 * Forwards each tick of the interval started by showPendingNotification to onTimerTick, which,
 * like onTick, only calls showNext.
 */
package app.notification2;

import io.reactivex.functions.Consumer;

public final class SecondTickConsumer implements Consumer {
    private final XYNotificationManager manager;

    public SecondTickConsumer(XYNotificationManager xYNotificationManager) {
        this.manager = xYNotificationManager;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.manager.onTimerTick((Long) obj);
    }
}
