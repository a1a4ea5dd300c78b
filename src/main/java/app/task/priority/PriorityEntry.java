/*
 * Wraps a task so a PriorityBlockingQueue can order it. compareTo ranks by priority and breaks
 * ties with a sequence number, taken from a shared counter when the entry is made; run just runs
 * the task. The enqueue time starts at creation and can be reset through its setter.
 */
package app.task.priority;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

import app.executor.pool.ThreadPriority;

/**
 * The element a pool puts into its PriorityBlockingQueue for a {@link Prioritized} task: HIGH work
 * comes out before NORMAL work (MATCH_POOL counts as NORMAL) and NORMAL before LOW; tasks of equal
 * priority come out in the order they were queued.
 */
public final class PriorityEntry<T extends Runnable & Prioritized> implements Runnable, Comparable<PriorityEntry<?>> {

    /**
     * Shared by all entries, so sequence numbers are unique across every pool in the process.
     */
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final T task;
    private final long sequence;
    private volatile long enqueueTime;

    public PriorityEntry(T task) {
        this.task = task;
        this.sequence = SEQUENCE.getAndIncrement();
        this.enqueueTime = SystemClock.uptimeMillis();
    }

    public T getTask() {
        return task;
    }

    public long getEnqueueTime() {
        return enqueueTime;
    }

    public void setEnqueueTime(long enqueueTime) {
        this.enqueueTime = enqueueTime;
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public int compareTo(PriorityEntry<?> other) {
        // Lower rank sorts first: HIGH (0) against LOW (2) compares negative, so HIGH leaves the
        // queue first. For two NORMAL entries with sequence 4 and 7, the one numbered 4 comes out
        // first.
        int byPriority = Integer.compare(rank(task.getPriority()), rank(other.task.getPriority()));
        return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
    }

    private static int rank(ThreadPriority priority) {
        if (priority == ThreadPriority.HIGH) {
            return 0;
        }
        if (priority == ThreadPriority.LOW) {
            return 2;
        }
        // NORMAL, MATCH_POOL and any other value, null included, rank 1.
        return 1;
    }

    @Override
    public String toString() {
        return "PriorityEntry(task=" + task + ", priority=" + task.getPriority() + ")";
    }
}
