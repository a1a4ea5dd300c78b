/*
 * Wraps a Runnable or Callable in a FutureTask that records a name, a priority that is never null
 * (null becomes MATCH_POOL), extra data taken only from a NamedCallable, and the uptime when it
 * was built. run() first picks a thread name with taskThreadName. Unless the priority is
 * MATCH_POOL, it then moves the thread's Java priority and nice value to the task's. It runs the
 * work, and in a finally block puts back only what it changed, so the next task on that pool
 * thread starts from the pool's own state. On the main thread none of this happens and the work
 * simply runs.
 */
package app.task.priority;

import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.regex.Pattern;

import app.executor.pool.ThreadPriority;

/**
 * The future the pools create for submitted work. It carries the task's name, priority and extra
 * data for the pool monitors, and the time it was queued. While it runs on a pool thread the
 * thread takes the task's name and priority, and gets both back afterwards, the same way
 * PriorityTask does. A future flagged force-async (RxJava work) marks the thread with an
 * "Rx-" prefix instead.
 */
public class TrackedFutureTask<V> extends FutureTask<V> {

    /**
     * Pool thread names end with "-number"; the task name replaces that tail while the task runs.
     */
    static final Pattern POOL_THREAD_NAME = Pattern.compile("^[\\S]+-[\\d]+$");

    private final String name;
    private final ThreadPriority priority;
    private final Map<String, String> extra;
    private final boolean forceAsync;
    /**
     * Volatile so a value written through setEnqueueTime on one thread is seen by getEnqueueTime
     * on another without locking.
     */
    private volatile long enqueueTime;

    /**
     * For a task that names itself when it runs, such as a PriorityTask: the future has no name
     * and leaves the thread's priority as the pool set it.
     */
    public TrackedFutureTask(Runnable runnable, V result) {
        this(runnable, result, null, ThreadPriority.MATCH_POOL, false);
    }

    public TrackedFutureTask(Runnable runnable, V result, String name, ThreadPriority priority) {
        this(runnable, result, name, priority, false);
    }

    public TrackedFutureTask(Runnable runnable, V result, String name, ThreadPriority priority, boolean forceAsync) {
        super(runnable, result);
        this.name = name;
        // Replacing null with MATCH_POOL lets run() test with a plain != and keeps getTId and
        // getAId from ever being called on null.
        this.priority = priority == null ? ThreadPriority.MATCH_POOL : priority;
        this.extra = null;
        this.forceAsync = forceAsync;
        this.enqueueTime = SystemClock.uptimeMillis();
    }

    /**
     * For a {@link NamedCallable}, which names its thread itself when called.
     */
    public TrackedFutureTask(Callable<V> callable) {
        this(callable, null, ThreadPriority.MATCH_POOL, false);
    }

    public TrackedFutureTask(Callable<V> callable, String name, ThreadPriority priority) {
        this(callable, name, priority, false);
    }

    public TrackedFutureTask(Callable<V> callable, String name, ThreadPriority priority, boolean forceAsync) {
        super(callable);
        this.name = name;
        this.priority = priority == null ? ThreadPriority.MATCH_POOL : priority;
        // Only a NamedCallable supplies extra data; every Runnable-based future and any other
        // Callable reports null.
        this.extra = callable instanceof NamedCallable ? ((NamedCallable<?>) callable).getExtra() : null;
        this.forceAsync = forceAsync;
        this.enqueueTime = SystemClock.uptimeMillis();
    }

    public String getName() {
        return name;
    }

    public ThreadPriority getPriority() {
        return priority;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    /**
     * True for work that RxJava schedules, which the monitors report apart from named tasks.
     */
    public boolean isForceAsync() {
        return forceAsync;
    }

    public boolean isForce() {
        return forceAsync;
    }

    /**
     * Uptime in milliseconds when the task was created or last queued.
     */
    public long getEnqueueTime() {
        return enqueueTime;
    }

    public void setEnqueueTime(long enqueueTime) {
        this.enqueueTime = enqueueTime;
    }

    @Override
    public void run() {
        // On the main thread the future neither renames nor reprioritizes, so the main thread's
        // name and priority are never touched.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            super.run();
            return;
        }
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        // Computed before anything changes, so the finally block knows whether a rename happened;
        // null means the name stays.
        String newName = taskThreadName(oldName, name, forceAsync);
        if (newName != null) {
            thread.setName(newName);
        }
        // The Java priority and the nice value are saved separately because the finally block
        // restores each one on its own.
        int tid = Process.myTid();
        int oldNice = Process.getThreadPriority(tid);
        int oldJavaPriority = thread.getPriority();
        boolean changePriority = priority != ThreadPriority.MATCH_POOL;
        if (changePriority) {
            if (oldJavaPriority != priority.getTId()) {
                thread.setPriority(priority.getTId());
            }
            // The nice value is read again rather than taken from oldNice, because on Android
            // setting the Java priority also moves it. setThreadPriority is called only if the
            // value still differs from getAId.
            if (Process.getThreadPriority(tid) != priority.getAId()) {
                Process.setThreadPriority(tid, priority.getAId());
            }
        }
        try {
            super.run();
        } finally {
            if (newName != null) {
                thread.setName(oldName);
            }
            if (changePriority) {
                // The Java priority is put back even if it already matched. The nice value is
                // compared first, so an unchanged one costs no extra call.
                thread.setPriority(oldJavaPriority);
                if (Process.getThreadPriority(tid) != oldNice) {
                    Process.setThreadPriority(tid, oldNice);
                }
            }
        }
    }

    /**
     * The name a pool thread called {@code threadName} takes while it runs the task, or null to
     * keep it: Rx work gets an "Rx-" prefix; a named task replaces the "-number" tail of a pool
     * thread name ("io-12" running "fetch" becomes "iofetch") or is appended to any other name. A
     * blank task name, or a thread that already carries the task name, keeps its name.
     */
    static String taskThreadName(String threadName, String taskName, boolean forceAsync) {
        // Rx work ignores the task name and never returns null, so "io-3" becomes "Rx-io-3"
        // whatever the task is called.
        if (forceAsync) {
            return "Rx-" + threadName;
        }
        // The endsWith test stops a thread that already carries the name, such as "iofetch"
        // running "fetch" again, from growing to "iofetchfetch".
        if (taskName == null || taskName.trim().isEmpty() || threadName.endsWith(taskName)) {
            return null;
        }
        if (POOL_THREAD_NAME.matcher(threadName).matches()) {
            // The cut is at the first '-', so a name with several dashes loses more than its
            // number: "a-b-7" running "x" becomes "ax".
            return threadName.substring(0, threadName.indexOf('-')) + taskName;
        }
        return threadName + taskName;
    }

    @Override
    public String toString() {
        return "TrackedFutureTask(name=" + name + ", priority=" + priority + ", forceAsync=" + forceAsync
                + ", enqueueTime=" + enqueueTime + ")";
    }
}
