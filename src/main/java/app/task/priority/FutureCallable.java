/*
 * Builds its TrackedFutureTask once, in the constructor, around this callable with the same name
 * and priority. Callable and future therefore stay paired one to one for the callable's whole
 * life.
 */
package app.task.priority;

import app.executor.pool.ThreadPriority;

/**
 * A callable that owns the future it runs in. A pool handed this callable runs and returns
 * {@link #getFutureTask()} instead of wrapping it in a new future, so whoever holds the callable
 * can wait for, or cancel, the very run the pool makes.
 */
public abstract class FutureCallable<V> extends AbstractFutureCallable<V> {

    private final TrackedFutureTask<V> futureTask;

    public FutureCallable(String name, ThreadPriority priority) {
        super(name, priority);
        this.futureTask = new TrackedFutureTask<>(this, name, priority);
    }

    public final TrackedFutureTask<V> getFutureTask() {
        return futureTask;
    }
}
