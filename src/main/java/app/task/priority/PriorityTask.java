/*
 * Runs a subclass's execute() as a Runnable while temporarily giving the worker thread the task's
 * name and the Java and Android (Process) priorities carried by its ThreadPriority, then restores
 * the old name and priorities in a finally block. On the main looper's thread execute() is called
 * directly and nothing is changed. A ThreadPriority of MATCH_POOL leaves both priorities as the
 * pool set them. createTimeMillis is stamped from SystemClock.uptimeMillis() when the task is
 * built and can be overwritten; name, priority, extra and that time are shown by toString.
 */
package app.task.priority;

import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import java.util.Map;
import java.util.regex.Pattern;

import app.executor.pool.ThreadPriority;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PriorityTask implements Runnable {

    public final String name;
    public final ThreadPriority tPriority;

    public final Map<String, String> extra;
    /**
     * Milliseconds of uptime since boot, not wall-clock time, so it can only be compared with
     * other uptime readings.
     */
    public long createTimeMillis;

    /**
     * Wraps execute() in one Function0 so that the main-thread path and the worker path invoke the
     * same action.
     */
    private final Function0<Unit> createExecuteAction() {
        return new Function0<Unit>() {
            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        };
    }

    public abstract void execute();

    public final long getCreateTimeMillis() {
        return this.createTimeMillis;
    }

    public final void setCreateTimeMillis(long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    public final Map<String, String> getExtra() {
        return this.extra;
    }

    public final String getName() {
        return this.name;
    }

    public final ThreadPriority getTPriority() {
        return this.tPriority;
    }

    public final void run() {
        String name = this.name;
        ThreadPriority tPriority = this.tPriority;
        boolean forceAsync = false;

        Function0<Unit> executeAction = createExecuteAction();
        // On the main thread the task runs without touching the thread's name or priority
        if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            executeAction.invoke();
            return;
        }

        Thread currentThread = Thread.currentThread();
        Intrinsics.checkExpressionValueIsNotNull(currentThread, "Thread.currentThread()");
        String oldName = currentThread.getName();
        // The thread is renamed only when its current name differs from the task name, and the
        // finally block checks the same condition before renaming it back.
        if (!Intrinsics.areEqual(name, oldName)) {
            if (forceAsync) {
                Thread thread = Thread.currentThread();
                Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
                thread.setName("Rx-" + oldName);
            } else {
                boolean nameBlank;
                // A null or whitespace-only task name leaves the thread name untouched.
                if (name != null && !StringsKt.isBlank((CharSequence) name)) {
                    nameBlank = false;
                } else {
                    nameBlank = true;
                }

                if (!nameBlank) {
                    // Pool thread names end with "-<number>"; that suffix is replaced by the task name
                    Pattern poolNamePattern = Pattern.compile("^[\\S]+-[\\d]+$");
                    if (poolNamePattern.matcher(oldName).matches()) {
                        Intrinsics.checkExpressionValueIsNotNull(oldName, "oldName");

                        // Finds the last dash, so with a task named "Upload" the name
                        // "pool-3-thread-2" becomes prefix "pool-3-thread" plus "Upload", giving
                        // "pool-3-threadUpload" with no dash between them.
                        int dashIndex = StringsKt.lastIndexOf(oldName, "-", kotlin.text.StringsKt.getLastIndex(oldName), false);
                        Thread thread = Thread.currentThread();
                        Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");

                        String prefix = oldName.substring(0, dashIndex);
                        Intrinsics.checkExpressionValueIsNotNull(prefix, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        thread.setName(prefix + name);
                    } else {
                        Thread thread = Thread.currentThread();
                        Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
                        thread.setName(oldName + name);
                    }
                }
            }
        }

        // Two separate priorities are handled: the Java Thread priority, which is compared with
        // getTId(), and the Process priority of this thread id, which is compared with getAId().
        int tid = Process.myTid();
        int oldThreadPriority = Process.getThreadPriority(tid);
        Thread priorityThread = Thread.currentThread();
        Intrinsics.checkExpressionValueIsNotNull(priorityThread, "Thread.currentThread()");
        int oldPriority = priorityThread.getPriority();
        boolean tIdSame;
        if (oldPriority == tPriority.getTId()) {
            tIdSame = true;
        } else {
            tIdSame = false;
        }
        // The Java priority is changed only when it differs and the task does not ask to match the
        // pool; tIdSame records whether a change was needed so that the finally block can undo it.
        if (!tIdSame && tPriority != ThreadPriority.MATCH_POOL) {
            Thread thread = Thread.currentThread();
            Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
            thread.setPriority(tPriority.getTId());
        }

        // After a Java priority change the Process priority is read again, because the setPriority
        // call above may have moved it; without a change the reading taken earlier is reused.
        int currentThreadPriority;
        if (tIdSame) {
            currentThreadPriority = oldThreadPriority;
        } else {
            currentThreadPriority = Process.getThreadPriority(tid);
        }

        boolean aIdSame;
        if (currentThreadPriority == tPriority.getAId()) {
            aIdSame = true;
        } else {
            aIdSame = false;
        }

        if (!aIdSame && tPriority != ThreadPriority.MATCH_POOL)
            Process.setThreadPriority(tid, tPriority.getAId());

        // The finally block restores name and priorities even when execute() throws, so a pooled
        // thread is not left carrying this task's settings.
        try {
            executeAction.invoke();
        } finally {
            if (!Intrinsics.areEqual(name, oldName)) {
                if (forceAsync) {
                    Thread thread = Thread.currentThread();
                    Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
                    thread.setName(oldName);
                } else {
                    boolean nameBlank;
                    if (name != null && !StringsKt.isBlank((CharSequence) name)) {
                        nameBlank = false;
                    } else {
                        nameBlank = true;
                    }

                    if (!nameBlank) {
                        Thread thread = Thread.currentThread();
                        Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
                        thread.setName(oldName);
                    }
                }
            }

            // Undoes the Java priority change only if one was made above.
            if (!tIdSame && tPriority != ThreadPriority.MATCH_POOL) {
                Thread thread = Thread.currentThread();
                Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
                thread.setPriority(oldPriority);
            }

            // When the Java priority was not touched, the Process priority is taken to be
            // getAId(), which it either already was or was just set to above; otherwise it is read
            // back from the system.
            int latestThreadPriority;
            if (tIdSame)
                latestThreadPriority = tPriority.getAId();
            else
                latestThreadPriority = Process.getThreadPriority(tid);

            // Puts back the Process priority the thread had before the task when it now differs.
            if (oldThreadPriority != latestThreadPriority && tPriority != ThreadPriority.MATCH_POOL)
                Process.setThreadPriority(tid, oldThreadPriority);
        }

    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XYRunnable(name='");
        builder.append(this.name)
                .append("', tPriority=")
                .append(this.tPriority)
                .append(", extra=")
                .append(this.extra)
                .append(", createTimeMillis=")
                .append(this.createTimeMillis)
                .append(')');

        return builder.toString();
    }

    /**
     * Name and priority must be non-null; the Intrinsics checks throw on null.
     */
    public PriorityTask(String name,
                        ThreadPriority tPriority,
                        Map<String, String> extra) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(tPriority, "tPriority");

        this.createTimeMillis = SystemClock.uptimeMillis();
        this.name = name;
        this.tPriority = tPriority;
        this.extra = extra;
    }

    /**
     * Default-argument bridge: when bit value 2 is set in mask, MATCH_POOL replaces the passed
     * priority.
     */
    public PriorityTask(String name, ThreadPriority tPriority, Map extra, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & (1 << 1)) != 0 ? ThreadPriority.MATCH_POOL : tPriority, extra);
    }


    /** A task that runs at the priority of the pool it is given to. */
    public PriorityTask(String name) {
        this(name, ThreadPriority.MATCH_POOL);
    }

    public PriorityTask(String name, ThreadPriority tPriority) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(tPriority, "tPriority");

        this.createTimeMillis = SystemClock.uptimeMillis();
        this.name = name;
        this.tPriority = tPriority;
        // This constructor carries no extra map, so getExtra() returns null.
        this.extra = null;
    }

    public PriorityTask(String name, ThreadPriority tPriority, int mask, DefaultConstructorMarker marker) {
        // Same mask rule as the other bridge: bit value 2 selects MATCH_POOL.
        this(name, (mask & (1 << 1)) != 0 ? ThreadPriority.MATCH_POOL : tPriority);
    }
}
