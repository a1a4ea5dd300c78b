/*
 * Single-method contract shared by PrioritizedRunnable and PrioritizedFutureTask; PriorityEntry
 * accepts only tasks that are both Runnable and Prioritized.
 */
package app.task.priority;

import app.executor.pool.ThreadPriority;

/**
 * A task that a priority queue orders by its priority: the pools wrap it in a {@link PriorityEntry}
 * so that HIGH work leaves the queue before NORMAL and LOW work.
 */
public interface Prioritized {

    ThreadPriority getPriority();
}
