package app.threadpool

import app.executor.pool.Executors2
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadPools {
    /**
     * 创建线程池,存在[size]个线程的线程池
     * @param threadName 线程名字
     */
    @JvmStatic
    fun newFixedNamedPool(size: Int, threadName: String): ExecutorService {
        // Fixed-size pool threads never time out and live until shutdown.
        return Executors.newFixedThreadPool(size, NamedThreadFactory(threadName))
    }

    /**
     * Creates a thread pool that creates new threads as needed, but
     * will reuse previously constructed threads when they are
     * available.  These pools will typically improve the performance
     * of programs that execute many short-lived asynchronous tasks.
     * Calls to {@code execute} will reuse previously constructed
     * threads if available. If no existing thread is available, a new
     * thread will be created and added to the pool. Threads that have
     * not been used for sixty seconds are terminated and removed from
     * the cache. Thus, a pool that remains idle for long enough will
     * not consume any resources. Note that pools with similar
     * properties but different details (for example, timeout parameters)
     * may be created using {@link ThreadPoolExecutor} constructors.
     */
    @JvmStatic
    fun newCachedPool(threadFactory: ThreadFactory): ExecutorService {
        val executorService = Executors.newCachedThreadPool(threadFactory) as ThreadPoolExecutor
        // allowCoreThreadTimeOut(true) throws IllegalArgumentException when keep-alive is zero,
        // hence the check; a cached pool has no core threads, so its threads already end after 60
        // idle seconds.
        if (executorService.getKeepAliveTime(TimeUnit.SECONDS) > 0) {
            executorService.allowCoreThreadTimeOut(true)
        }
        return executorService
    }

    /**
     * Creates a thread pool that creates new threads as needed, but
     * will reuse previously constructed threads when they are
     * available, and names its threads with [name] when it is given.
     */
    @JvmStatic
    fun newCachedNamedPool(isAllowCoreThreadTimeout: Boolean, name: String?): ExecutorService {
        val executorService: ThreadPoolExecutor = if (name == null) {
            Executors.newCachedThreadPool() as ThreadPoolExecutor
        } else {
            Executors.newCachedThreadPool(NamedThreadFactory(name)) as ThreadPoolExecutor
        }
        // Same guard as newCachedPool; with a null name the default thread factory is used.
        if (executorService.getKeepAliveTime(TimeUnit.SECONDS) > 0 && isAllowCoreThreadTimeout) {
            executorService.allowCoreThreadTimeOut(true)
        }
        return executorService
    }

    /**
     * Creates a thread pool that can schedule commands to run after a
     * given delay, or to execute periodically.
     *
     * @param corePoolSize the number of threads to keep in the pool,
     * even if they are idle
     * @param threadFactory the factory to use when the executor
     * creates a new thread
     * @return a newly created scheduled thread pool
     * @throws IllegalArgumentException if {@code corePoolSize < 0}
     */
    @JvmStatic
    fun newScheduledPool(corePoolSize: Int, threadFactory: ThreadFactory): ScheduledExecutorService {
        // The cast holds because ScheduledThreadPoolExecutor extends ThreadPoolExecutor.
        val executorService = Executors.newScheduledThreadPool(corePoolSize, threadFactory) as ThreadPoolExecutor
        // Keep-alive must be set before core timeout is allowed, which rejects zero; idle core
        // threads then end after 45 seconds and are created again when work arrives.
        executorService.setKeepAliveTime(45, TimeUnit.SECONDS)
        executorService.allowCoreThreadTimeOut(true)
        return executorService as ScheduledExecutorService
    }

    /**
     * Creates a thread pool that can schedule commands to run after a
     * given delay, or to execute periodically.
     *
     * @param corePoolSize the number of threads to keep in the pool,even if they are idle
     */
    @JvmStatic
    fun newScheduledNamedPool(corePoolSize: Int, isAllowCoreThreadTimeout: Boolean, name: String?): ScheduledExecutorService {
        val executorService: ThreadPoolExecutor = if (name == null) {
            Executors.newScheduledThreadPool(corePoolSize) as ThreadPoolExecutor
        } else {
            Executors.newScheduledThreadPool(corePoolSize, NamedThreadFactory(name)) as ThreadPoolExecutor
        }
        // Without the flag, core threads stay alive for the life of the pool.
        if (isAllowCoreThreadTimeout) {
            executorService.setKeepAliveTime(45, TimeUnit.SECONDS)
            executorService.allowCoreThreadTimeOut(true)
        }
        return executorService as ScheduledExecutorService
    }

    /**
     * return a thread factory with name for all of thread in ThreadPoolExecutor
     */
    @JvmStatic
    fun namedThreadFactory(name: String): ThreadFactory {
        return NamedThreadFactory(name)
    }

    /**
     * return a thread pool executor with handler,cacheOnDemand
     */
    @JvmStatic
    fun newConfiguredPool(corePoolSize: Int,
        maximumPoolSize: Int,
        keepAliveTime: Long,
        unit: TimeUnit,
        workQueue: BlockingQueue<Runnable>,
        handler: RejectedExecutionHandler,
        cacheOnDemand: Boolean,
        name: String?): ThreadPoolExecutor {
        val executorService = if (name == null) {
            // The constructor throws IllegalArgumentException if corePoolSize is negative,
            // maximumPoolSize is not positive or is below corePoolSize, or keepAliveTime is
            // negative.
            ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler)
        } else {
            ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, NamedThreadFactory(name), handler)
        }
        // Core threads time out only when asked and keepAliveTime is positive, since zero would
        // throw.
        if (keepAliveTime > 0 && cacheOnDemand) {
            executorService.allowCoreThreadTimeOut(true)
        }
        return executorService
    }

    /**
     * return a thread pool executor
     */
    @JvmStatic
    fun newQueuedPool(corePoolSize: Int,
        maximumPoolSize: Int,
        keepAliveTime: Long,
        unit: TimeUnit?,
        workQueue: BlockingQueue<Runnable>?,
        threadFactory: ThreadFactory?): ThreadPoolExecutor {
        // A null unit, workQueue or threadFactory makes the constructor throw
        // NullPointerException.
        val executorService = ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory)
        // Any positive keepAliveTime also lets core threads time out here, while
        // newNamedQueuedPool also needs cacheOnDemand.
        if (keepAliveTime > 0) {
            executorService.allowCoreThreadTimeOut(true)
        }
        return executorService
    }

    /**
     * return a thread pool executor with handler
     */
    @JvmStatic
    fun newQueuedPoolWithHandler(
        corePoolSize: Int,
        maximumPoolSize: Int,
        keepAliveTime: Long,
        unit: TimeUnit?,
        workQueue: BlockingQueue<Runnable>?,
        threadFactory: ThreadFactory?,
        handler: RejectedExecutionHandler?
    ): ThreadPoolExecutor {
        val executorService = ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler)
        if (keepAliveTime > 0) {
            executorService.allowCoreThreadTimeOut(true)
        }
        return executorService
    }

    /**
     * return a thread pool executor with name
     */
    @JvmStatic
    fun newNamedQueuedPool(corePoolSize: Int,
        maximumPoolSize: Int,
        keepAliveTime: Long,
        unit: TimeUnit?,
        workQueue: BlockingQueue<Runnable>?,
        cacheOnDemand: Boolean,
        name: String?): ThreadPoolExecutor {
        val executorService = if (name == null) {
            ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue)
        } else {
            ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, NamedThreadFactory(name))
        }
        if (keepAliveTime > 0 && cacheOnDemand) {
            executorService.allowCoreThreadTimeOut(true)
        }
        return executorService
    }

    /**
     * return a single thread pool executor,action in this pool will be in a queue.
     *  @param  threadFactory the factory to use when creating new threads
     */
    @JvmStatic
    fun newSerialExecutor(
        threadFactory: ThreadFactory
    ) : ExecutorService {
        // Core 0 and max 1 with an unbounded queue: execute() starts a worker whenever none is
        // running, the queue never fills so a second thread is never added, and tasks run one at a
        // time in submission order; the thread ends after 45 idle seconds.
        return Executors2.CoreTimeoutExecutorService(
            ThreadPoolExecutor(0, 1, 45, TimeUnit.SECONDS, LinkedBlockingQueue(), threadFactory), false)
    }

    /**
     * return A single threaded scheduled thread pool executor.
     */
    @JvmStatic
    fun newSingleScheduledPool(isAllowCoreThreadTimeout: Boolean, name: String?): ScheduledExecutorService {
        // A scheduled executor grows only to its core size, because its delay queue is unbounded,
        // so this keeps a single thread.
        val executor = if (name == null) ScheduledThreadPoolExecutor(1) else
            ScheduledThreadPoolExecutor(1, NamedThreadFactory(name))
        if (isAllowCoreThreadTimeout) {
            executor.setKeepAliveTime(45, TimeUnit.SECONDS)
            executor.allowCoreThreadTimeOut(true)
        }
        return Executors2.DelegatingScheduledExecutorService(executor)
    }

    /**
     * return A single threaded scheduled thread pool executor.
     */
    @JvmStatic
    fun newSingleScheduledPoolWithFactory(threadFactory: ThreadFactory): ScheduledExecutorService {
        // Keep-alive comes before allowCoreThreadTimeOut, which throws when keep-alive is zero.
        val executor = ScheduledThreadPoolExecutor(1, threadFactory).apply {
            setKeepAliveTime(45, TimeUnit.SECONDS)
            allowCoreThreadTimeOut(true)
        }
        return Executors2.DelegatingScheduledExecutorService(executor)
    }
}
