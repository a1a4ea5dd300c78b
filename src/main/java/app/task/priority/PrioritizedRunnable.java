/*
 * Base for runnables placed in a priority queue; subclasses supply run, and the priority is fixed
 * at construction.
 */
package app.task.priority;

import app.executor.pool.ThreadPriority;

/**
 * A plain runnable that a priority queue orders by the priority it is created with.
 */
public abstract class PrioritizedRunnable implements Runnable, Prioritized {

    private final ThreadPriority priority;

    public PrioritizedRunnable(ThreadPriority priority) {
        // A null priority becomes NORMAL, so getPriority never returns null.
        this.priority = priority == null ? ThreadPriority.NORMAL : priority;
    }

    @Override
    public ThreadPriority getPriority() {
        return priority;
    }
}
