/*
 * call wraps the subclass's execute. Off the main thread it renames the thread through
 * TrackedFutureTask.taskThreadName and, unless the priority is MATCH_POOL, sets both the Java
 * priority and the process-level thread priority from the task's ThreadPriority. It then runs
 * execute and restores everything in a finally block. The creation time and the extra map are only
 * kept for others to read.
 */
package app.task.priority;

import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.Callable;

import app.executor.pool.ThreadPriority;

/**
 * The callable counterpart of PriorityTask: while {@link #execute()} runs on a pool thread
 * the thread takes the task's name and priority, and gets both back afterwards, also when it
 * throws. On the main thread the work runs as it is.
 */
public abstract class NamedCallable<V> implements Callable<V> {

    private final String name;
    private final ThreadPriority priority;
    private final Map<String, String> extra;
    private final long createTimeMillis;

    public NamedCallable(String name, ThreadPriority priority, Map<String, String> extra) {
        this.name = name;
        // A null priority becomes MATCH_POOL, which below means the thread keeps the priority the
        // pool gave it.
        this.priority = priority == null ? ThreadPriority.MATCH_POOL : priority;
        this.extra = extra;
        // uptimeMillis stops while the device sleeps, so this time is comparable only with other
        // uptime readings.
        this.createTimeMillis = SystemClock.uptimeMillis();
    }

    public NamedCallable(String name, ThreadPriority priority) {
        this(name, priority, null);
    }

    public abstract V execute() throws Exception;

    public final String getName() {
        return name;
    }

    public final ThreadPriority getPriority() {
        return priority;
    }

    public final Map<String, String> getExtra() {
        return extra;
    }

    public final long getCreateTimeMillis() {
        return createTimeMillis;
    }

    @Override
    public final V call() throws Exception {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return execute();
        }
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        String newName = TrackedFutureTask.taskThreadName(oldName, name, false);
        // A null name from taskThreadName leaves the thread's name alone, and nothing is restored
        // for it afterwards.
        if (newName != null) {
            thread.setName(newName);
        }
        int tid = Process.myTid();
        // Both priorities are read before any change, so the finally block can put them back.
        int oldNice = Process.getThreadPriority(tid);
        int oldJavaPriority = thread.getPriority();
        boolean changePriority = priority != ThreadPriority.MATCH_POOL;
        if (changePriority) {
            // Each setter runs only when the value differs; a thread already at the target value
            // is not touched.
            if (oldJavaPriority != priority.getTId()) {
                thread.setPriority(priority.getTId());
            }
            if (Process.getThreadPriority(tid) != priority.getAId()) {
                Process.setThreadPriority(tid, priority.getAId());
            }
        }
        try {
            return execute();
        } finally {
            if (newName != null) {
                thread.setName(oldName);
            }
            if (changePriority) {
                // The Java priority is always put back; the process-level priority only when it
                // differs from the saved one at the end of execute.
                thread.setPriority(oldJavaPriority);
                if (Process.getThreadPriority(tid) != oldNice) {
                    Process.setThreadPriority(tid, oldNice);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "XYCallable(name='" + name + "', priority=" + priority + ", extra=" + extra + ")";
    }
}
