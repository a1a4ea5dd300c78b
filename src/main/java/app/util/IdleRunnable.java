/*
 * Adapts a Runnable to a MessageQueue idle handler; the boolean from ThreadUtils.runNow decides
 * whether the handler stays registered.
 */
package app.util;

import android.os.MessageQueue;

public final class IdleRunnable implements MessageQueue.IdleHandler {
    private final Runnable task;

    public IdleRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final boolean queueIdle() {
        return ThreadUtils.runNow(this.task);
    }
}
