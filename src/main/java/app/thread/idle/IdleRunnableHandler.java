package app.thread.idle;

import android.os.MessageQueue;

import com.lorvodex.xhs.app.AppThreadUtils;

/**
 * Idle handler that hands its task to {@link AppThreadUtils} when the message queue becomes idle.
 */
public final class IdleRunnableHandler implements MessageQueue.IdleHandler {
    private final Runnable task;

    public IdleRunnableHandler(Runnable task) {
        this.task = task;
    }

    /**
     * The result of runDirectly is returned as-is, so true keeps this handler registered for the
     * next idle pass and false removes it.
     */
    public final boolean queueIdle() {
        return AppThreadUtils.runDirectly(this.task);
    }
}
