/*
 * Base for callables that pools can describe: it keeps a name and a priority, both fixed at
 * construction, and leaves call to subclasses. A null priority becomes MATCH_POOL, so getPriority
 * never returns null.
 */
package app.task.priority;

import java.util.concurrent.Callable;

import app.executor.pool.ThreadPriority;

/**
 * A callable that carries the name and priority the pool monitors report for it.
 */
public abstract class AbstractFutureCallable<V> implements Callable<V> {

    private final String name;
    private final ThreadPriority priority;

    public AbstractFutureCallable(String name, ThreadPriority priority) {
        this.name = name;
        this.priority = priority == null ? ThreadPriority.MATCH_POOL : priority;
    }

    public final String getName() {
        return name;
    }

    public final ThreadPriority getPriority() {
        return priority;
    }
}
