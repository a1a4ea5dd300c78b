/*
 * Captures the creating thread's group and context class loader once, at construction, and puts
 * both on every thread it makes. The name, priority and daemon flag still come from
 * DefaultThreadFactory.
 */
package app.thread.factory

/**
 * A [DefaultThreadFactory] whose threads all get the context of the thread that created the
 * factory: its thread group and its context class loader. Pools whose threads time out and are
 * created again later use it, so that a thread started from whatever thread submits work still
 * runs with the pool owner's context.
 */
class ContextThreadFactory(
    poolName: String,
    priority: Int,
    isDaemon: Boolean = false
) : DefaultThreadFactory(poolName, priority, isDaemon) {

    private val group: ThreadGroup? = Thread.currentThread().threadGroup
    private val contextClassLoader: ClassLoader? = Thread.currentThread().contextClassLoader

    /**
     * super.newThread calls this, so each thread lands in the captured group rather than the group
     * of whichever thread asks for it.
     */
    override fun threadGroup(): ThreadGroup? = group

    override fun newThread(r: Runnable): Thread {
        val thread = super.newThread(r)
        thread.contextClassLoader = contextClassLoader
        return thread
    }
}
