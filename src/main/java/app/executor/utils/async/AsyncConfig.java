/*
 * Stores six callbacks in static volatile fields, each with a plain getter and setter. A setter
 * replaces the previous hook, and null switches it off. The types are Kotlin's Function
 * interfaces, so Kotlin lambdas fit directly. AsyncHooks re-exposes the getters as Kotlin
 * properties.
 */
package app.executor.utils.async;

import app.task.listener.MetricsListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * The hooks through which the scheduled pools report: the app sets them once at start-up and the
 * pools read them on every report. An unset hook is null and that report is skipped.
 */
public final class AsyncConfig {

    /**
     * Volatile so a hook set on one thread is seen by the next read on any pool thread, without
     * locking.
     */
    private static volatile MetricsListener monitor;
    /**
     * The Long and Integer are boxed because Kotlin function interfaces take object types. E.g.
     * ("io", 1200L, "SingleSchedule", 3) reports three waits totalling 1200 ms.
     */
    private static volatile Function4<String, Long, String, Integer, Unit> onTaskDelayed;
    private static volatile Function1<String, Unit> onTaskRemoved;
    private static volatile Function1<String, Integer> onTaskPriority;
    /**
     * The task name arrives as a String that AsyncHooks declares nullable.
     */
    private static volatile Function4<String, String, Long, Integer, Unit> onTaskCost;
    private static volatile Function2<String, Throwable, Unit> onTaskError;

    private AsyncConfig() {
    }

    /**
     * Receives task results, run times and waits (debug builds).
     */
    public static MetricsListener getMonitor() {
        return monitor;
    }

    public static void setMonitor(MetricsListener listener) {
        monitor = listener;
    }

    /**
     * (pool, total wait in ms, "SingleSchedule" or "MultiSchedule", number of waits), about once a
     * minute per pool.
     */
    public static Function4<String, Long, String, Integer, Unit> getOnTaskDelayed() {
        return onTaskDelayed;
    }

    public static void setOnTaskDelayed(Function4<String, Long, String, Integer, Unit> callback) {
        onTaskDelayed = callback;
    }

    /**
     * A message about a task that waited far too long.
     */
    public static Function1<String, Unit> getOnTaskRemoved() {
        return onTaskRemoved;
    }

    public static void setOnTaskRemoved(Function1<String, Unit> callback) {
        onTaskRemoved = callback;
    }

    /**
     * The run-time limit in ms for the tasks of a pool; a pool without a limit uses 5000 ms.
     */
    public static Function1<String, Integer> getOnTaskPriority() {
        return onTaskPriority;
    }

    public static void setOnTaskPriority(Function1<String, Integer> callback) {
        onTaskPriority = callback;
    }

    /**
     * (pool, task name, run time in ms, limit in ms) for a task that ran past its pool's limit.
     */
    public static Function4<String, String, Long, Integer, Unit> getOnTaskCost() {
        return onTaskCost;
    }

    public static void setOnTaskCost(Function4<String, String, Long, Integer, Unit> callback) {
        onTaskCost = callback;
    }

    /**
     * (description, error) for a task that failed in a release build.
     */
    public static Function2<String, Throwable, Unit> getOnTaskError() {
        return onTaskError;
    }

    public static void setOnTaskError(Function2<String, Throwable, Unit> callback) {
        onTaskError = callback;
    }
}
