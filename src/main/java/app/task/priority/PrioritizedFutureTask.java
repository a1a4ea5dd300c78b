/*
 * Adds only the Prioritized type, so getPriority is the method TrackedFutureTask already has. Both
 * constructors pass straight through: one for a runnable with a fixed result, one for a callable.
 */
package app.task.priority;

import java.util.concurrent.Callable;

import app.executor.pool.ThreadPriority;

/**
 * The future of a {@link Prioritized} task: a {@link TrackedFutureTask} that a priority queue
 * orders by the task's priority.
 */
public class PrioritizedFutureTask<V> extends TrackedFutureTask<V> implements Prioritized {

    public PrioritizedFutureTask(Runnable runnable, V result, String name, ThreadPriority priority) {
        super(runnable, result, name, priority);
    }

    public PrioritizedFutureTask(Callable<V> callable, String name, ThreadPriority priority) {
        super(callable, name, priority);
    }
}
