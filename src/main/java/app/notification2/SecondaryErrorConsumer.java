/*
 * Receives the error of showPendingNotification's interval subscription and hands it, cast to
 * Throwable, to handleError, which prints it and empties the queue.
 */
package app.notification2;

import io.reactivex.functions.Consumer;

public final class SecondaryErrorConsumer implements Consumer {
    private final XYNotificationManager manager;

    public SecondaryErrorConsumer(XYNotificationManager xYNotificationManager) {
        this.manager = xYNotificationManager;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.manager.handleError((Throwable) obj);
    }
}
