/*
 * Implements ThreadFactory with a per-factory counter for names; threadGroup() is the one hook a
 * subclass overrides to pick the group.
 */
package app.thread.factory

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Creates the threads of a monitored pool: named "<poolName>-<n>" (n counts from 1 per factory),
 * with the Java priority [priority] and the daemon flag [isDaemon]. Each thread joins the thread
 * group of the thread that creates it, as the JDK's default factory does.
 */
open class DefaultThreadFactory(
    private val poolName: String,
    private val priority: Int,
    private val isDaemon: Boolean = false
) : ThreadFactory {

    private val threadNumber = AtomicInteger(1)

    protected open fun threadGroup(): ThreadGroup? = Thread.currentThread().threadGroup

    override fun newThread(r: Runnable): Thread {
        // A stack size of 0 leaves the JVM default. getAndIncrement makes the first thread "-1"
        // and keeps numbers unique when several callers race.
        val thread = Thread(threadGroup(), r, "$poolName-${threadNumber.getAndIncrement()}", 0L)
        // A new thread inherits daemon status and priority from its creator, so both are set.
        thread.isDaemon = isDaemon
        // setPriority throws on values outside 1..10, so they are clamped instead: 0 gives 1 and
        // 15 gives 10.
        thread.priority = priority.coerceIn(Thread.MIN_PRIORITY, Thread.MAX_PRIORITY)
        return thread
    }
}
