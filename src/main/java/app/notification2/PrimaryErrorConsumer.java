/*
 * Receives the terminal error of startTimer's interval subscription and hands it, cast to
 * Throwable, to onError, which prints it and empties the queue.
 */
package app.notification2;

import io.reactivex.functions.Consumer;

public final class PrimaryErrorConsumer implements Consumer {
    private final XYNotificationManager manager;

    public PrimaryErrorConsumer(XYNotificationManager xYNotificationManager) {
        this.manager = xYNotificationManager;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.manager.onError((Throwable) obj);
    }
}
