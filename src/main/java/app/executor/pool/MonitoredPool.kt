/*
 * A scheduled thread pool that tracks which tasks are running, measures how long each waited past
 * its requested delay and how long it ran, and reports these figures through the AsyncConfig
 * callbacks and the monitor. beforeExecute measures the wait, feeding reportPeriodically, and
 * stores a TaskInfo in runningTasks keyed by the runnable's hashCode; afterExecute removes that
 * entry, sorts the outcome and hands the elapsed time to reportTaskCost. The schedule overloads
 * put the task's delay into pendingDelays before calling super.schedule, so that decorateTask,
 * which runs inside that call, finds the entry, deletes it and names the future. submit goes
 * through schedule with zero delay, and the pool is registered with ThreadRegistry at construction
 * and removed on shutdown or shutdownNow.
 */
package app.executor.pool

import android.os.SystemClock
import android.util.SparseLongArray
import app.executor.utils.async.AsyncConfig
import app.executor.pool.LightHelper.callableOf
import app.executor.pool.LightHelper.namedScheduledFuture
import app.push.dispatch.event.TaskEvent
import thread.monitor.ThreadRegistry
import app.cpu.RejectPolicyType
import app.thread.factory.ContextThreadFactory
import app.thread.factory.DefaultThreadFactory
import app.thread.factory.TaskProvider
import app.task.priority.ScheduledTaskFuture
import app.task.priority.TaskInfo
import app.task.priority.TrackedFutureTask
import app.taskstats.ChipDispatcher
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.async.monitor.RunChip
import com.lorvodex.utils.async.utils.LightKits
import com.lorvodex.utils.async.utils.getCreateTime
import com.lorvodex.utils.async.utils.getExtra
import com.lorvodex.utils.async.utils.getName
import com.lorvodex.utils.async.utils.getThreadPriority
import com.lorvodex.utils.async.utils.getThreadPriorityByString
import com.lorvodex.utils.async.utils.isRx
import com.lorvodex.utils.async.utils.loge
import com.lorvodex.utils.async.utils.logi
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * The thread factory depends on threadTimeout, and the rejection handler comes from
 * LightKits.createXYPolicy, which receives policyType and policyCallback.
 */
class MonitoredPool(
    corePoolSize: Int,
    private val poolName: String,
    isDaemon: Boolean = false,
    policyType: RejectPolicyType = RejectPolicyType.DISCARD_OLDEST,
    xyThreadPriority: ThreadPriority = ThreadPriority.NORMAL,
    threadTimeout: Boolean = false,
    policyCallback: ((Runnable?, ThreadPoolExecutor?, List<TaskInfo>?, List<TaskInfo>?) -> Unit)? = null,
) : ScheduledThreadPoolExecutor(
    corePoolSize,
    if (threadTimeout) {
        ContextThreadFactory(poolName, xyThreadPriority.tId, isDaemon = isDaemon)
    } else {
        DefaultThreadFactory(poolName, xyThreadPriority.tId, isDaemon = isDaemon)
    },
    LightKits.createXYPolicy(poolName, policyType, policyCallback)
), TaskProvider {

    // Holds the worker thread's start stamp, which beforeExecute sets only in debug mode;
    // afterExecute reads and clears it on the same thread, and a missing value gives a null
    // elapsed time.
    private val startNanos = ThreadLocal<Long>()
    // This counter and failedCount are raised only on the debug path of afterExecute.
    private val completedCount = AtomicInteger(0)
    private val failedCount = AtomicInteger(0)

    // Maps a task's hashCode to its requested delay in microseconds; schedule writes entries and
    // decorateTask removes them, and every access locks on the array because SparseLongArray is
    // not thread-safe.
    private val pendingDelays = SparseLongArray()

    /* fallback priority for submitted tasks that carry none of their own */
    private val priority = xyThreadPriority

    /* cache wait times and report periodically */
    private val waitTimes: MutableList<Long> = ArrayList()
    // Zero means no sample has arrived yet, so the next sample starts the 60-second window.
    private var lastReportTime: AtomicLong = AtomicLong(0)

    // Concurrent because workers write it in beforeExecute and afterExecute while getTasks may
    // read it from another thread.
    private val runningTasks: MutableMap<Int, TaskInfo> = ConcurrentHashMap()

    init {
        // MATCH_POOL cannot be the pool's own priority, because that priority is the fallback that
        // submit gives to tasks carrying none of their own.
        if (priority == ThreadPriority.MATCH_POOL) {
            throw IllegalArgumentException("Don't set 'MatchPool' as the thread pool's priority.")
        }
        setKeepAliveTime(45, TimeUnit.SECONDS)
        // With core timeout allowed, even core threads end after 45 idle seconds, so an idle pool
        // can shrink to zero threads.
        allowCoreThreadTimeOut(true)
        // The same poolName and hashCode pair is passed to removeFromPool in shutdown and
        // shutdownNow.
        ThreadRegistry.addToPool(poolName, hashCode())
    }

    // Returns copies, with the fifth field turned into whole seconds since enqueueTime; for
    // example, enqueued at 10000 ms and read at 13500 ms gives 3.
    override fun getTasks(): List<TaskInfo> {
        val copy = ArrayList<TaskInfo>(runningTasks.size)
        runningTasks.forEach {
            copy.add(
                TaskInfo(
                    it.value.name,
                    it.value.priority,
                    it.value.waitTime,
                    it.value.isRunning,
                    (SystemClock.uptimeMillis() - it.value.enqueueTime) / 1000,
                    it.value.isRx,
                    it.value.extra
                )
            )
        }
        return copy.toList()
    }

    /**
     * collects wait times and reports them at most once a minute.
     */
    @Synchronized
    private fun reportPeriodically(wait: Long) {
        // initialize
        if (lastReportTime.get() == 0L) {
            // Setting the baseline on the first sample means the first report comes at least 60
            // seconds after that sample.
            lastReportTime.set(SystemClock.uptimeMillis())
        }

        waitTimes.add(wait)

        // Once 60000 ms have passed since the last report, all cached waits are summed and sent
        // with their count; for example, waits of 200, 300 and 0 send total 500 and size 3.
        if (SystemClock.uptimeMillis() - lastReportTime.get() >= TimeUnit.SECONDS.toMillis(60)) {
            lastReportTime.set(SystemClock.uptimeMillis())
            // The label reflects the pool's configured sizes, not how many threads are currently
            // alive.
            val scheduleType = if (corePoolSize > 1 || maximumPoolSize > 1) {
                "MultiSchedule"
            } else {
                "SingleSchedule"
            }

            val size = waitTimes.size
            val totalWait = waitTimes.sum()
            waitTimes.clear()
            AsyncConfig.getOnTaskDelayed()?.invoke(poolName, totalWait, scheduleType, size)
        }
    }

    private fun measureWait(name: String?, runnable: Runnable): Long {

        /*
         * no creation time recorded, nothing to measure.
         */
        val createTime = runnable.getCreateTime()
        if (createTime <= 0L) return -1L

        if (runnable !is ScheduledTaskFuture<*>) return -1L

        val nowTime = SystemClock.uptimeMillis()
        // startTimeMillis holds the delay requested in schedule, so only the time past that delay
        // counts as waiting; for example, created at 1000, delay 2000 and started at 3500 gives
        // 500.
        val wait = nowTime - createTime - runnable.startTimeMillis

        // In debug mode a wait over 5000 ms is logged, and for non-Rx tasks with a name it is also
        // reported through the task-removed callback.
        if (XYUtilsCenter.debug && wait > 5000) {
            loge("*scheduled* Pool:$poolName runnable waiting too much:$wait")
            if (!runnable.isRx() && (!name.isNullOrBlank())) {
                AsyncConfig.getOnTaskRemoved()?.invoke("*scheduled* $poolName $name Cost too much to wait:$wait")
            }
        }

        if (XYUtilsCenter.debug) {
            AsyncConfig.getMonitor()?.recordDuration(name, wait)
        }

        // Only tasks that pass both checks above reach the periodic report; the others return -1.
        reportPeriodically(wait)
        return wait
    }

    /**
     * report execute cost of a finished task.
     */
    private fun reportTaskCost(threadPoolName: String, runName: String?, isRx: Boolean, elapsedMs: Long?) {
        // Reporting runs later on LightKits.handler, not inline in afterExecute.
        LightKits.handler.post {
            // elapsedMs is null when no start stamp was set on this thread, so only a log line is
            // written.
            if (elapsedMs == null) {
                logi(String.format("Invalid elapseMs from '%s-pool-monitor %s'", threadPoolName, runName))
                return@post
            }

            if (isRx) {
                if (elapsedMs > 5000) {
                    logi(
                        "*Scheduled* RxTask poolName:$threadPoolName runName:$runName Cost too much to run:$elapsedMs"
                    )
                }
            } else {
                // The per-pool threshold comes from the priority callback and defaults to 5000 ms
                // when no callback is set or it gives null.
                val realTimeout = AsyncConfig.getOnTaskPriority()?.invoke(threadPoolName) ?: 5000

                if (elapsedMs > realTimeout) {
                    // distribute blocking warning
                    AsyncConfig.getOnTaskCost()
                        ?.invoke(threadPoolName, runName, elapsedMs, realTimeout)
                }
            }

            // Both Rx and non-Rx costs are recorded, whether or not a threshold was crossed.
            AsyncConfig.getMonitor()?.recordValue(runName, elapsedMs)
        }
    }

    override fun afterExecute(r: Runnable, throwable: Throwable?) {
        // Removal comes before the debug check, so runningTasks is cleaned up in every mode.
        runningTasks.remove(r.hashCode())
        if (!XYUtilsCenter.debug) return
        val name = r.getName()
        var errorHappened = false

        when {

            throwable != null -> {
                failedCount.getAndIncrement()
                AsyncConfig.getMonitor()
                    ?.onResult(TaskEvent(poolName, r.hashCode(), r.getName(), r is TrackedFutureTask<*> && r.isForce(), true))
                logi("*Scheduled* $name Happens Errors:${throwable.message}")
                errorHappened = true
            }

            r is FutureTask<*> -> {
                // A cancelled or unfinished future is counted as completed, with no error flag.
                if (r.isCancelled || !r.isDone) {
                    completedCount.getAndIncrement()
                    AsyncConfig.getMonitor()?.onResult(TaskEvent(poolName, r.hashCode(), r.getName(), r is TrackedFutureTask<*> && r.isForce(), false))
                } else {
                    try {
                        // The future is already done here, so get() does not block; it rethrows
                        // the task's failure, which the catch counts as an error.
                        r.get()
                        completedCount.getAndIncrement()
                        AsyncConfig.getMonitor()
                            ?.onResult(TaskEvent(poolName, r.hashCode(), r.getName(), false, false))
                    } catch (exception: Exception) {
                        // 捕获并处理异常
                        failedCount.getAndIncrement()
                        errorHappened = true
                        if (XYUtilsCenter.debug) {
                            AsyncConfig.getMonitor()
                                ?.onResult(TaskEvent(poolName, r.hashCode(), r.getName(), false, true))
                            logi("*Scheduled* $name Happens Errors:${exception.message}")
                        } else {
                            AsyncConfig.getOnTaskError()?.invoke("SchedulePool Runnable Error", exception)
                        }
                    }
                }
            }

            /*
             * case of plain Runnable.
             */
            else -> {
                completedCount.getAndIncrement()
                AsyncConfig.getMonitor()?.onResult(TaskEvent(poolName, r.hashCode(), r.getName(), r is TrackedFutureTask<*> && r.isForce(), false))
            }
        }

        // clear local thread variables.
        val timestampNanos = startNanos.get()
        val endTimeNanos = System.nanoTime()
        // Nanoseconds are truncated to whole milliseconds; for example, 12300000 ns gives 12 ms.
        val elapsedMs = timestampNanos?.let { endTimeNanos - it }?.let { TimeUnit.NANOSECONDS.toMillis(it) }
        // Worker threads are reused, so the stamp is removed here to keep the next task from
        // inheriting it.
        startNanos.remove()

        reportTaskCost(poolName, name, r.isRx(), elapsedMs)

        // enqueue chip timeline.
        if (timestampNanos != null) {
            // The timeline chip is queued only when a start stamp exists, so its start and end
            // times are real.
            ChipDispatcher.enqueue(RunChip(poolName, name ?: "", timestampNanos, endTimeNanos, errorHappened))
        }
    }

    override fun beforeExecute(t: Thread, r: Runnable) {
        // record task execution wait time
        val name = r.getName()
        val waitTime = measureWait(name, r)
        // saving running task
        val task = TaskInfo(name, r.getThreadPriorityByString(), waitTime / 1000, true, SystemClock.uptimeMillis(), false, r.getExtra())
        runningTasks[r.hashCode()] = task

        // record task time for executing
        if (XYUtilsCenter.debug) {
            // Taken last, so the time spent measuring and recording is not counted as run time.
            startNanos.set(System.nanoTime())
        }
    }

    /**
     * Names the future after the pool and the task, for tasks queued through [schedule].
     */
    override fun <V> decorateTask(runnable: Runnable?, future: RunnableScheduledFuture<V>?): RunnableScheduledFuture<V> {
        if (runnable == null || future == null) throw NullPointerException()
        val realName = runnable.getName()
        val poolName = this.poolName
        // A missing entry means the task did not come through this class's schedule overloads, for
        // example the fixed-rate calls, so the future is returned unchanged.
        val pendingDelay = synchronized(pendingDelays) { pendingDelays.get(runnable.hashCode(), -1L) }
        if (pendingDelay == -1L) return future
        synchronized(pendingDelays) { pendingDelays.delete(runnable.hashCode()) }
        // The name is the pool name plus "-" and the task name when that name is not blank; for
        // example, "io" and "load" give "io-load", while a null name gives "io".
        return namedScheduledFuture(future,
            "$poolName${realName?.takeIf { !it.isNullOrBlank() }?.run { "-$this" } ?: ""}")
    }

    // Same lookup and naming as the Runnable variant, keyed by the wrapped callable's hashCode.
    override fun <V> decorateTask(callable: Callable<V>?, future: RunnableScheduledFuture<V>?): RunnableScheduledFuture<V> {
        if (callable == null || future == null) throw NullPointerException()
        val realName = callable.getName()
        val poolName = this.poolName
        val pendingDelay = synchronized(pendingDelays) { pendingDelays.get(callable.hashCode(), -1L) }
        if (pendingDelay == -1L) return future
        synchronized(pendingDelays) { pendingDelays.delete(callable.hashCode()) }
        return namedScheduledFuture(future,
            "$poolName${realName?.takeIf { !it.isNullOrBlank() }?.run { "-$this" } ?: ""}")
    }

    public override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    // Delegating keeps this value the key that is registered with ThreadRegistry and later
    // removed.
    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun purge() {
        super.purge()
        logi("*Scheduled* purge")
    }

    override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> {
        // The adapted command is what super.schedule hands to decorateTask, so its hashCode must
        // be the key stored here.
        val realCommand = LightHelper.ensureAdapted(command)
        // The entry must exist before super.schedule, because decorateTask reads it during that
        // call.
        synchronized(pendingDelays) {
            pendingDelays.put(
                realCommand.hashCode(),
                unit.toMicros(if (delay < 0) 0 else delay)
            )
        }
        val scheduledFuture = super.schedule(realCommand, delay, unit)
        (scheduledFuture as? ScheduledTaskFuture<*>)?.startTimeMillis = unit.toMillis(delay)
        return scheduledFuture
    }

    override fun <V> schedule(
        callable: Callable<V>,
        delay: Long,
        unit: TimeUnit
    ): ScheduledFuture<V> {
        // Keyed by the wrapped callable, the same object that super.schedule passes to
        // decorateTask.
        val realCallable = LightHelper.wrapCallable(callable)
        synchronized(pendingDelays) {
            pendingDelays.put(
                realCallable.hashCode(),
                unit.toMicros(if (delay < 0) 0 else delay)
            )
        }

        val scheduledFuture = super.schedule(realCallable, delay, unit)
        (scheduledFuture as? ScheduledTaskFuture<*>)?.startTimeMillis = unit.toMillis(delay)
        return scheduledFuture
    }

    override fun scheduleAtFixedRate(
        command: Runnable,
        initialDelay: Long,
        period: Long,
        unit: TimeUnit
    ): ScheduledFuture<*> {
        // No pendingDelays entry is written, so decorateTask leaves periodic futures unnamed.
        return super.scheduleAtFixedRate(command, initialDelay, period, unit)
    }

    override fun scheduleWithFixedDelay(
        command: Runnable,
        initialDelay: Long,
        delay: Long,
        unit: TimeUnit
    ): ScheduledFuture<*> {
        return super.scheduleWithFixedDelay(command, initialDelay, delay, unit)
    }

    override fun shutdown() {
        logi(
            String.format(
                "*Scheduled* %s is going to shutdown. Executed tasks: %d, Running tasks: %d, Pending tasks: %d",
                poolName, completedTaskCount,
                activeCount, queue.size
            )
        )
        // The pool is unregistered before super.shutdown, while queued tasks may still run.
        ThreadRegistry.removeFromPool(poolName, hashCode())
        super.shutdown()
    }

    override fun shutdownNow(): List<Runnable> {
        logi(
            String.format(
                "*Scheduled* %s is going to immediately shutdown. Executed tasks: %d, Running tasks: %d, Pending tasks: %d",
                poolName,
                completedTaskCount, activeCount, queue.size
            )
        )
        ThreadRegistry.removeFromPool(poolName, hashCode())
        return super.shutdownNow()
    }

    override fun <T> submit(task: Runnable, result: T): Future<T> {
        val realName = task.getName()
        // A task with no priority of its own takes the pool's priority.
        val taskPriority = task.getThreadPriority() ?: this.priority
        // Routing through schedule with zero delay gives submitted tasks the same delay entry,
        // naming and wait measurement as scheduled ones.
        return schedule(callableOf<T>(
            realName, taskPriority, task, result, false
        ), 0, TimeUnit.NANOSECONDS)
    }

    override fun terminated() {
        super.terminated()
        logi("*Scheduled* terminated")
    }

}
