/*
 * Wraps a RunnableScheduledFuture and passes every scheduling, cancelling, result and run call
 * straight to it, adding a name and two timestamps that the wrapped future does not carry. The
 * creation time is taken from SystemClock.uptimeMillis() in the constructor, while the start time
 * stays 0 until a caller sets it. Because compareTo, getDelay and isPeriodic all delegate, the
 * wrapper orders and behaves in a delay queue exactly like the wrapped future.
 */
package app.task.priority;

import android.os.SystemClock;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduledTaskFuture<V> implements RunnableScheduledFuture<V> {
    public long createTimeMillis;
    /**
     * Remains 0 until setStartTimeMillis is called; it uses whatever clock the caller passes.
     */
    public long startTimeMillis;
    public final RunnableScheduledFuture<V> future;
    public final String name;

    public final long getCreateTimeMillis() {
        return this.createTimeMillis;
    }

    public final void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public final long getStartTimeMillis() {
        return this.startTimeMillis;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Ordering comes from the wrapped future, so a wrapper compares the same way its inner future
     * would against another Delayed.
     */
    public int compareTo(Delayed o) {
        return this.future.compareTo(o);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    public V get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        return this.future.get(timeout, unit);
    }

    public long getDelay(TimeUnit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        return this.future.getDelay(unit);
    }

    public boolean isCancelled() {
        return this.future.isCancelled();
    }

    public boolean isDone() {
        return this.future.isDone();
    }

    public boolean isPeriodic() {
        return this.future.isPeriodic();
    }

    /**
     * Running the wrapper runs the wrapped future, so its result, exception and cancellation state
     * live in that future and are read back through get and isDone.
     */
    public void run() {
        this.future.run();
    }

    public ScheduledTaskFuture(RunnableScheduledFuture<V> runnableScheduledFuture,
                               String name,
                               boolean isForceAsync) {
        // Null future or name makes the Intrinsics checks throw before anything is stored.
        Intrinsics.checkParameterIsNotNull(runnableScheduledFuture, "runnableScheduledFuture");
        Intrinsics.checkParameterIsNotNull(name, "name");

        this.future = runnableScheduledFuture;
        this.name = name;
        this.createTimeMillis = SystemClock.uptimeMillis();
    }
}
