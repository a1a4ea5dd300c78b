package app.executor.pool

import android.os.SystemClock
import app.cpu.RejectPolicyType
import app.executor.pool.LightHelper.futureForCallable
import app.executor.pool.LightHelper.futureOf
import app.executor.pool.LightHelper.prepareRunnable
import app.executor.monitor
import app.executor.onTaskCost
import app.executor.onTaskDelayed
import app.executor.onTaskError
import app.executor.onTaskPriority
import app.executor.onTaskRemoved
import app.push.dispatch.event.TaskEvent
import app.taskstats.ChipDispatcher
import app.task.priority.Prioritized
import app.task.priority.TaskInfo
import app.task.priority.TrackedFutureTask
import app.thread.factory.ContextThreadFactory
import app.thread.factory.DefaultThreadFactory
import app.thread.factory.TaskProvider
import com.lorvodex.utils.async.monitor.RunChip
import com.lorvodex.utils.async.utils.LightKits
import com.lorvodex.utils.async.utils.getCreateTime
import com.lorvodex.utils.async.utils.getExtra
import com.lorvodex.utils.async.utils.getName
import com.lorvodex.utils.async.utils.getThreadPriorityByString
import com.lorvodex.utils.async.utils.isRx
import com.lorvodex.utils.async.utils.loge
import com.lorvodex.utils.async.utils.logi
import thread.monitor.ThreadRegistry
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.FutureTask
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.RunnableFuture
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * A [ThreadPoolExecutor] for managing the asynchronous task execution.
 */
open class MonitoredThreadPool(
    corePoolSize: Int,
    maximumPoolSize: Int,
    keepAliveTime: Long,
    unit: TimeUnit,
    workQueue: BlockingQueue<Runnable>,
    private val poolName: String,
    private val priority: ThreadPriority = ThreadPriority.NORMAL,
    policyType: RejectPolicyType = RejectPolicyType.DISCARD_OLDEST,
    isDaemon: Boolean = false,
    useContextThreadFactory: Boolean = false,
    policyCallback: ((r: Runnable?, e: ThreadPoolExecutor?, exceptQT: List<TaskInfo>?, highQT: List<TaskInfo>?) -> Unit)? = null
) : ThreadPoolExecutor(
    corePoolSize,
    maximumPoolSize,
    keepAliveTime,
    unit,
    workQueue,
    if (useContextThreadFactory) {
        /**
         * The thread factory is picked once, at construction. Both choices get the pool name, the
         * priority's tId and the daemon flag, so every worker thread this pool creates carries
         * them.
         */
        ContextThreadFactory(poolName, priority.tId, isDaemon)
    } else {
        DefaultThreadFactory(poolName, priority.tId, isDaemon)
    },
    LightKits.createXYPolicy(poolName, policyType, policyCallback)
),
    TaskProvider {
    // Holds the start time, in nanoseconds, of the task on the current worker thread.
    // beforeExecute and afterExecute run on the same worker thread for a given task, so
    // afterExecute reads the value that beforeExecute set. It is set only while the debug flag is
    // on.
    private val startNanosLocal = ThreadLocal<Long>()
    // This counter and failedCount only change in afterExecute, and only when the debug flag is
    // on.
    private val completedCount = AtomicInteger(0)
    private val failedCount = AtomicInteger(0)
    // This is a plain list, so every access goes through recordWaitTime's synchronized block. It
    // holds only the samples of the current reporting window and is emptied after each report.
    private val waitTimes = mutableListOf<Long>()
    // A value of 0 means no wait sample has been recorded yet. Otherwise it is the uptime at which
    // the current 60-second reporting window began.
    private var lastReportMillis = AtomicLong(0)
    // Entries are keyed by the runnable's hashCode. beforeExecute adds an entry and afterExecute
    // removes it. The map is concurrent because all worker threads write to it at once.
    private val runningTasks: MutableMap<Int, TaskInfo> = ConcurrentHashMap()

    // Thread-priority validation and registration happen before any task can run. The pool is
    // registered under its name and its identity hash, and shutdown and shutdownNow later remove
    // that same pair.
    init {
        if (priority == ThreadPriority.MATCH_POOL) {
            throw IllegalArgumentException("Don't set 'MatchPool' as the thread pool's priority.")
        }
        ThreadRegistry.addToPool(poolName, hashCode())
        if (keepAliveTime > 0) {
            allowCoreThreadTimeOut(true)
        }
    }

    // Returns the milliseconds since the runnable's creation time, or -1 when no positive creation
    // time exists. For example, created at 1000 and started at 7500 gives 6500. When debug is on,
    // that is over 5000, so it is logged and, for a non-Rx runnable with a non-blank name, also
    // reported through onTaskRemoved.
    private fun measureWaitTime(runnableName: String?, runnable: Runnable): Long {
        val createTimeMs = runnable.getCreateTime()
        if (createTimeMs > 0) {
            val durationMs = SystemClock.uptimeMillis() - createTimeMs
            if (com.lorvodex.utils.XYUtilsCenter.debug) {
                if (durationMs > 5_000) {
                    loge("Pool:$poolName runnable waiting too much:$durationMs")
                    if (!isRx(runnable)) {
                        if (getName(runnable).isNullOrBlank().not()) {
                            onTaskRemoved?.invoke("$runnableName Pool:$poolName Cost too much to wait:$durationMs")
                        }
                    }
                }
                monitor?.recordDuration(runnableName, durationMs)
            }
            recordWaitTime(durationMs)
            return durationMs
        }
        return -1
    }

    // Returns a snapshot of the running tasks. The fifth value is the number of whole seconds
    // since beforeExecute stamped enqueueTime. For example, stamped at 10_000 and read at 13_500
    // gives 3, because integer division drops the remainder.
    override fun getTasks(): List<TaskInfo> {
        val timeNow = SystemClock.uptimeMillis()
        return runningTasks.map {
            it.value.let {
                TaskInfo(it.name, it.priority, it.waitTime, it.isRunning, (timeNow - it.enqueueTime) / 1000, it.isRx, it.extra)
            }
        }.toList()
    }

    // Wait samples are batched into windows. The first call starts the window. The first sample at
    // or after 60_000 ms past the window start is still added, and then the average and count are
    // reported. For example, samples 100, 200 and 600 report 300 with count 3. The group is
    // "Single" only when both the core size and the maximum size are at most 1.
    private fun recordWaitTime(duration: Long) {
        synchronized(this) {
            if (lastReportMillis.get() == 0L) {
                lastReportMillis.set(SystemClock.uptimeMillis())
            }
            waitTimes.add(duration)
            val checkDuration = SystemClock.uptimeMillis() - lastReportMillis.get()
            val intervalSeconds = 60L
            if (checkDuration >= TimeUnit.SECONDS.toMillis(intervalSeconds)) {
                lastReportMillis.set((SystemClock.uptimeMillis()))
                val groupName =
                    if (corePoolSize <= 1 && maximumPoolSize <= 1) {
                        "Single"
                    } else {
                        "Multi"
                    }
                onTaskDelayed?.invoke(
                    poolName,
                    waitTimes.average().toLong(),
                    groupName,
                    waitTimes.size
                )
                waitTimes.clear()
            }
        }
    }

    // A Prioritized task in a non-priority queue is still executed. The mismatch is only reported
    // through onTaskRemoved.
    private fun checkPriorityQueue(runnable: Runnable) {
        if (runnable is Prioritized && queue !is PriorityBlockingQueue) {
            onTaskRemoved?.invoke("Expect Priority, but not the priority queue.")
        }
    }

    // The checks are posted to LightKits.handler, so they run off the worker thread. A null
    // elapsed time means no start was recorded. Rx tasks are only logged above 5000 ms. Other
    // tasks use the per-pool threshold, or 5000 by default: with a threshold of 5000, an elapsed
    // 7200 calls onTaskCost(pool, name, 7200, 5000).
    private fun reportRunTime(poolName: String, runName: String?, isRx: Boolean, elapsedMs: Long?) {
        com.lorvodex.utils.async.utils.LightKits.handler.post {
            if (elapsedMs == null) {
                logi(String.format("Invalid elapseMs from '%s-pool-monitor %s'", poolName, runName))
                return@post
            }
            if (isRx) {
                if (elapsedMs > 5000) {
                    logi("RxTask poolName:$poolName runName:$runName Cost too much to run:$elapsedMs")
                }
            } else {
                val threshold = onTaskPriority?.invoke(poolName) ?: 5000
                if (elapsedMs > threshold) {
                    onTaskCost?.invoke(poolName, runName, elapsedMs, threshold)
                }
            }
            monitor?.recordValue(runName, elapsedMs)
        }
    }

    override fun afterExecute(r: Runnable, throwable: Throwable?) {
        // The entry is removed before the debug check, so getTasks stops listing the task even
        // when debug is off.
        runningTasks.remove(r.hashCode())
        if (!com.lorvodex.utils.XYUtilsCenter.debug) return
        var hasErrors = false
        val runName = getName(r)
        // This flag tells result events for force-async TrackedFutureTasks apart from other
        // runnables.
        val normalDispatcher = r is TrackedFutureTask<*> && r.isForceAsync
        if (throwable != null) {
            failedCount.incrementAndGet()
            hasErrors = true
            monitor?.onResult(
                TaskEvent(
                    poolName, r.hashCode(), getName(r), normalDispatcher,
                    true
                )
            )
            logi("*Normal* $runName Happens Errors:${throwable.message}")
        } else {
            // A FutureTask stores its exception instead of throwing it, so throwable is null here.
            // get() on a finished, non-cancelled task returns without blocking and rethrows the
            // stored failure as an exception, which is caught below.
            if (r is FutureTask<*>) {
                if (r.isDone && !r.isCancelled) {
                    try {
                        r.get()
                        completedCount.incrementAndGet()
                        monitor?.onResult(
                            TaskEvent(
                                poolName, r.hashCode(), getName(r), normalDispatcher,
                                false
                            )
                        )
                    } catch (e: Exception) {
                        failedCount.incrementAndGet()
                        hasErrors = true
                        if (com.lorvodex.utils.XYUtilsCenter.debug) {
                            monitor?.onResult(
                                TaskEvent(
                                    poolName, r.hashCode(), getName(r), normalDispatcher,
                                    true
                                )
                            )
                            logi("*Normal* $runName Happens Errors:${e.message}")
                        } else {
                            onTaskError?.invoke("NormalPool Runnable Error", e)
                        }
                    }
                } else {
                    // Cancelled or unfinished futures are counted as completed without calling
                    // get(). For a cancelled task, get() would throw a CancellationException.
                    completedCount.incrementAndGet()
                    monitor?.onResult(
                        TaskEvent(
                            poolName, r.hashCode(), getName(r), normalDispatcher,
                            false
                        )
                    )
                }
            } else {
                completedCount.incrementAndGet()
                monitor?.onResult(
                    TaskEvent(
                        poolName, r.hashCode(), getName(r), normalDispatcher,
                        false
                    )
                )
            }
        }

        val startNs = startNanosLocal.get()
        val endNs = System.nanoTime()
        // The elapsed time stays null when beforeExecute recorded no start on this thread, for
        // example because debug was off then.
        val elapsedMs = if (startNs != null) TimeUnit.NANOSECONDS.toMillis((endNs - startNs)) else null

        reportRunTime(poolName, runName, isRx(r), elapsedMs)

        // A run record is queued only when a start time exists. It is marked failed if either the
        // thrown throwable or the future's stored exception occurred.
        if (startNs != null) {
            ChipDispatcher.enqueue(
                RunChip(
                    poolName,
                    runName ?: "",
                    startNs,
                    endNs,
                    throwable != null || hasErrors
                )
            )
        }
    }

    // Making this final keeps the call in init from running a subclass override before the
    // subclass is initialised.
    final override fun allowCoreThreadTimeOut(allowCoreThreadTimeout: Boolean) {
        super.allowCoreThreadTimeOut(allowCoreThreadTimeout)
    }

    override fun beforeExecute(t: Thread, r: Runnable) {
        // The wait time is measured when a worker picks up the task, so it covers the time from
        // creation to start.
        val waitTimeMs = measureWaitTime(getName(r), r)
        // The wait is stored in whole seconds, so both -1 and anything under 1000 ms become 0.
        // Here enqueueTime marks the start of the run, not the submission.
        runningTasks[r.hashCode()] = TaskInfo(
            name = getName(r),
            priority = getThreadPriorityByString(r),
            waitTime = waitTimeMs / 1000,
            isRunning = true,
            enqueueTime = SystemClock.uptimeMillis(),
            isRx = false,
            extra = getExtra(r)
        )
        if (com.lorvodex.utils.XYUtilsCenter.debug) {
            startNanosLocal.set(System.nanoTime())
        }
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun execute(command: Runnable) {
        // The priority check looks at the command as given, before prepareRunnable produces what
        // is actually passed to the base executor.
        checkPriorityQueue(command)
        super.execute(prepareRunnable(command))
    }

    // This is final so the identity hash used as the ThreadRegistry key in init and in shutdown
    // cannot be changed by a subclass.
    final override fun hashCode(): Int {
        return super.hashCode()
    }

    // submit and invokeAll build their futures through these methods, so those futures carry this
    // pool's priority. A null argument throws, as the base executor contract requires.
    override fun <T> newTaskFor(runnable: Runnable?, value: T): RunnableFuture<T> {
        if (runnable == null) throw NullPointerException()
        return futureOf(runnable, value, priority)
    }

    override fun <T> newTaskFor(callable: Callable<T>?): RunnableFuture<T> {
        if (callable == null) throw NullPointerException()
        return futureForCallable(callable, priority)
    }

    override fun purge() {
        super.purge()
        logi("purge")
    }

    override fun shutdown() {
        // The counts are logged before shutting down. Completed, active and queued counts come
        // from the base executor, not from completedCount.
        logi(String.format("%s is going to shutdown. Executed tasks: %d, Running tasks: %d, Pending tasks: %d",
            poolName, completedTaskCount, activeCount, queue.size))
        // Deregistration happens before the shutdown starts, so the registry drops the pool while
        // queued tasks may still be running.
        ThreadRegistry.removeFromPool(poolName, hashCode())
        super.shutdown()
    }

    override fun shutdownNow(): MutableList<Runnable> {
        logi(String.format("%s is going to immediately shutdown. Executed tasks: %d, Running tasks: %d, Pending tasks: %d",
            poolName, completedTaskCount, activeCount, queue.size))
        ThreadRegistry.removeFromPool(poolName, hashCode())
        // Returns the queued tasks that never started, as handed back by the base executor.
        return super.shutdownNow()
    }

    override fun terminated() {
        // Runs once, after the shutdown has finished and all worker threads have ended.
        super.terminated()
        logi("terminated")
    }
}
