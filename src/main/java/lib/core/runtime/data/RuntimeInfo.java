/*
 * Formats the Java heap in use (total minus free) and its ceiling in kilobytes, plus the estimated
 * count of active threads in the current thread's group.
 */
package lib.core.runtime.data;

/**
 * A one-line summary of the process's memory and threads, attached to crash reports.
 */
public final class RuntimeInfo {

    private RuntimeInfo() {
    }

    public static String getSummary() {
        Runtime runtime = Runtime.getRuntime();
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        return "heap_used=" + usedKb + "KB;heap_max=" + runtime.maxMemory() / 1024 + "KB;threads=" + Thread.activeCount();
    }
}
