/*
 * Pairs each task priority with a Java thread priority and an Android nice value. It maps the
 * app's Priority levels, or a raw Java priority, onto those pairs.
 */
package app.executor.pool

import android.os.Process
import app.cpu.Priority

/**
 * The priority a task runs at: [tId] is the Java thread priority and [aId] the Linux nice value
 * (android.os.Process) that goes with it. MATCH_POOL leaves the pool thread as it is.
 */
enum class ThreadPriority(val tId: Int, val aId: Int) {
    /**
     * With NORM_PRIORITY 5 these give Java priorities 7, 5 and 4 and nice values -4, 0 and 10. A
     * lower nice value gets more CPU.
     */
    HIGH(Thread.NORM_PRIORITY + 2, Process.THREAD_PRIORITY_DISPLAY),
    NORMAL(Thread.NORM_PRIORITY, Process.THREAD_PRIORITY_DEFAULT),
    LOW(Thread.NORM_PRIORITY - 1, Process.THREAD_PRIORITY_BACKGROUND),
    /**
     * Holds the same numbers as NORMAL, so code that must tell the two apart has to compare the
     * constant itself.
     */
    MATCH_POOL(Thread.NORM_PRIORITY, Process.THREAD_PRIORITY_DEFAULT);

    companion object {

        @JvmStatic
        operator fun get(priority: Priority): ThreadPriority = fromPriority(priority)

        @JvmStatic
        fun fromPriority(priority: Priority): ThreadPriority = when (priority) {
            Priority.HIGH -> HIGH
            Priority.NORMAL -> NORMAL
            Priority.LOW -> LOW
        }

        /**
         * The level a Java thread priority falls in: above normal is HIGH, below it LOW.
         */
        @JvmStatic
        fun fromInt(javaPriority: Int): ThreadPriority = when {
            // E.g. 10 or 6 gives HIGH, 1 gives LOW and 5 gives NORMAL. MATCH_POOL never comes from
            // here or from fromPriority.
            javaPriority > Thread.NORM_PRIORITY -> HIGH
            javaPriority < Thread.NORM_PRIORITY -> LOW
            else -> NORMAL
        }
    }
}
