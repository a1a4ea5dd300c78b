/*
 * Hands PriorityTask work to lazily built pools: an IO pool, a computation pool, an immediate pool
 * that pushes overflow into IO, and a scheduled pool for delayed and repeating work. It can also
 * hand work to the main thread or to a looper's idle time. Named serial work goes through
 * SerialTaskExecutor, which keeps a queue per name so tasks of one name run one after another, or
 * drops a duplicate. Repeating callables are tracked in shared concurrent maps, keyed by task name
 * for single tasks or by a counter id for multi tasks. Each run reschedules itself with the delay
 * its callable returns, retries by the exception policy after a failure, and clears its entries on
 * a negative delay. Rx schedulers and RxJava system properties are routed to the same pools.
 */
package app.push.dispatch

import android.os.AsyncTask
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.async.threadcheck.WorkThreadOnMainException
import com.lorvodex.utils.async.utils.LightKits
import com.lorvodex.utils.async.utils.getName
import com.lorvodex.utils.async.utils.getThreadPriority
import com.lorvodex.utils.async.utils.logi
import com.lorvodex.utils.async.utils.loge
import app.cpu.CpuInfo
import app.cpu.ExecuteMode
import app.cpu.Priority
import app.cpu.RejectPolicyType
import app.cpu.ThreadType
import app.executor.pool.Executors2
import app.executor.pool.LightHelper
import app.executor.pool.MonitoredThreadPool
import app.executor.pool.NamedHandlerThread
import app.executor.pool.ThreadPriority
import app.executor.policy.DiscardOldPolicy
import app.executor.policy.DiscardPolicy
import app.executor.policy.ExecutePolicy
import app.executor.policy.GoExpPolicy
import app.executor.policy.AbstractExecutePolicy
import app.executor.policy.ExpPolicy
import app.task.listener.MetricsListener
import app.task.priority.NamedCallable
import app.task.priority.PriorityTask
import app.task.priority.TaskInfo
import app.thread.factory.ThreadMarker
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Deque
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min

/**
 * Fields are set in declaration order when the object is first touched, and the init block starts
 * idleThread. The executors are built only when first read, so coreThreads and maxThreads are
 * already set when a factory uses them.
 */
object ThreadManager {

    /**
     * Started in init, so any code holding it can take its looper once the object is loaded.
     */
    val idleThread: HandlerThread = NamedHandlerThread(
        "LightHTing",
        ThreadPriority[Priority.NORMAL]
    )

    /**
     * Bound to the main looper. postDelayed runs tasks through it, and getQueue falls back to its
     * queue when the calling thread has no looper.
     */
    val UIHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Built on first read, for example by the first IO dispatch or by the first task the immediate
     * pool pushes over to IO.
     */
    internal val THREAD_POOL_IO_EXECUTOR: ExecutorService by lazy { IoExecutorFactory.create() }

    private val coreThreads: Int = LightHelper.poolSizeFor()
    /**
     * Capped at 30 whatever LightHelper.defaultPoolSize() returns; the IO pool uses it as its
     * thread ceiling.
     */
    private val maxThreads: Int = min(LightHelper.defaultPoolSize(), 30)

    val THREAD_POOL_COMPUTATION_EXECUTOR: ExecutorService by lazy { ComputationExecutorFactory.create() }
    private val THREAD_POOL_IMMEDIATE_EXECUTOR: ExecutorService by lazy { ImmediateExecutorFactory.create() }
    val THREAD_POOL_CONTINUE_EXECUTOR: ScheduledExecutorService by lazy { ContinueExecutorFactory.create() }

    /**
     * Backs executeSingle and executeSingleWithPolicy; this one instance holds every per-name
     * queue.
     */
    private val serialTaskExecutor = SerialTaskExecutor()

    init {
        idleThread.start()
        // getLooper waits until the started thread has prepared its looper, so this line returns
        // only once idleThread can take messages.
        Handler(idleThread.looper)
        val asyncTaskExecutor = AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor
        // ThreadPoolExecutor.allowCoreThreadTimeOut(true) throws IllegalArgumentException when the
        // keep-alive time is zero, hence the check. With it set, idle AsyncTask core threads end
        // after the keep-alive time.
        if (asyncTaskExecutor.getKeepAliveTime(TimeUnit.SECONDS) > 0) {
            asyncTaskExecutor.allowCoreThreadTimeOut(true)
        }
    }

    /**
     * Holds the policy recorded for a single task name the first time it is scheduled. Later
     * schedules of that name are checked against it, and the entry is removed when the task ends.
     */
    private val singlePolicies: MutableMap<String, AbstractExecutePolicy> = ConcurrentHashMap()
    /**
     * Weak reference to the pending run of each single task, keyed by task name; a cleared
     * reference reads as no pending run.
     */
    private val singleFutures: MutableMap<String, WeakReference<ScheduledFuture<*>>> = ConcurrentHashMap()

    /**
     * Maps a counter id to a task name for repeating multi tasks and for scheduleRunnable tasks.
     * Ids come from taskIdCounter, so two tasks with the same name get separate entries.
     */
    private val multiTaskNames: MutableMap<String, String> = ConcurrentHashMap()
    /**
     * Pending run of each multi task, keyed by the same id as multiTaskNames.
     */
    private val multiFutures: MutableMap<String, WeakReference<ScheduledFuture<*>>> = ConcurrentHashMap()

    /**
     * Failure count per classifier. A counter is created at 0 and incremented before use, so the
     * first failure reads 1; counts only grow in this code.
     */
    private val exceptionCounts: MutableMap<String, AtomicInteger> = ConcurrentHashMap()

    /**
     * Shared by scheduleRunnable and GoExpPolicy schedules; it starts at 0, so the first id handed
     * out is "1".
     */
    private val taskIdCounter = AtomicInteger(0)

    /**
     * 30000 ms. It throttles logException per classifier and checkScheduledCount.
     */
    private val logIntervalMillis: Long = TimeUnit.SECONDS.toMillis(30)

    /**
     * -1 means no report has been made yet, which lets the first debug check through.
     */
    private var lastReportTime: Long = -1L

    /**
     * Uptime of the last exception log for each classifier.
     */
    private var lastLogTimes: MutableMap<String, AtomicLong> = ConcurrentHashMap()

    /**
     * Used only by submitSingle.
     */
    private val sSingleThreadExecutor: ExecutorService = Executors2.newSizedPoolWithPriority(
        "BacSG",
        128,
        ThreadPriority.LOW
    )

    @JvmStatic
    @Volatile
    var onTaskLog: ((String, String) -> Unit)? = null

    @JvmStatic
    @Volatile
    var onTaskError: ((String, Throwable) -> Unit)? = null

    @JvmStatic
    @Volatile
    var onError: ((Throwable) -> Unit)? = null

    @JvmStatic
    @Volatile
    var reachMaxPoolSizeCallback: ((String, Int, Int) -> Unit)? = null

    @JvmStatic
    @Volatile
    var reachMaxHandlerThreadSizeCallback: ((String, Int, Int) -> Unit)? = null

    @JvmStatic
    @Volatile
    var onTaskRemoved: ((String) -> Unit)? = null

    @JvmStatic
    @Volatile
    var onTaskException: ((String, String?, Throwable?, Int) -> Unit)? = null

    /**
     * Called by the immediate pool's overflow handler in non-debug builds, with the blocking-queue
     * snapshot from the rejection.
     */
    @JvmStatic
    @Volatile
    var onQueueOverflow: ((List<TaskInfo>) -> Unit)? = null

    /**
     * Called by logException in non-debug builds with the task name, "Single" or "Multi", the
     * failure count and the exception's simple class name.
     */
    @JvmStatic
    @Volatile
    var onExceptionLog: ((String, String, Int, String) -> Unit)? = null

    @JvmStatic
    @Volatile
    var onTaskCost: ((String, Long, String, Int) -> Unit)? = null

    @JvmStatic
    @Volatile
    var onTaskWait: ((String, String, Long, Int) -> Unit)? = null

    @JvmStatic
    @Volatile
    var priorityProvider: ((String) -> Int)? = null

    /**
     * Receives onStatus with the rejected runnable's hash code when the immediate pool overflows
     * in a debug build.
     */
    @JvmStatic
    @Volatile
    var metricsListener: MetricsListener? = null

    /**
     * Registers on the calling thread's looper queue, or on the main queue if that thread has
     * none. The runnable runs once, the next time that queue goes idle; passing the returned
     * handler to removeIdleHandler cancels it before then.
     */
    fun addIdleHandler(runnable: Runnable): MessageQueue.IdleHandler {
        val handler = IdleRunnableHandler(runnable)
        getQueue().addIdleHandler(handler)
        return handler
    }

    private class IdleRunnableHandler(private val runnable: Runnable) :
        MessageQueue.IdleHandler {
        /**
         * Returning false tells MessageQueue to drop the handler after this call, so each
         * registration fires at most once.
         */
        override fun queueIdle(): Boolean {
            runnable.run()
            return false
        }
    }

    private fun getQueue(): MessageQueue {
        return Looper.myLooper()?.queue ?: UIHandler.looper.queue
    }

    /**
     * Runs named work one task at a time. SEQUENCE tasks of a name wait in a per-name deque and
     * start one after another on the immediate pool, while ONLY tasks are dropped if a task of
     * that name is running. The three maps are plain HashMaps and are touched under this
     * instance's monitor through execute and runNext. runningTasks is shared by both modes, so a
     * running SEQUENCE task also blocks ONLY submissions of the same name.
     */
    class SerialTaskExecutor : ThreadMarker {
        private val queues: MutableMap<String, Deque<Runnable>> = HashMap()
        /**
         * Task currently in flight for each name; null or absent means the name is free.
         */
        private val runningTasks: MutableMap<String, Runnable?> = HashMap()
        /**
         * Future of the last submitted task for each name, which runNext reads to decide whether
         * the next task must wait.
         */
        private val futures: MutableMap<String, WeakReference<Future<*>>> = HashMap()

        /**
         * Called from execute while the lock is held. The callback given to wrapWithCallback
         * clears the running slot, after which a new task with this name is accepted again.
         */
        fun executeDroppingDuplicate(singleName: String, runnable: Runnable) {
            val currentTask = runningTasks[singleName]
            if (currentTask != null) {
                loge("Drop the runnable " + getName(runnable) + " because the same task is running.")
                return
            }
            val wrapped =
                LightHelper.wrapWithCallback(runnable) {
                    // The callback takes the same monitor as execute before writing, because the
                    // map is a plain HashMap.
                    synchronized(this@SerialTaskExecutor) { runningTasks[singleName] = null }
                }
            runningTasks[singleName] = wrapped
            val future = THREAD_POOL_IMMEDIATE_EXECUTOR.submit(wrapped)
            futures[singleName] = WeakReference(future)
        }

        /**
         * Checks the command with LightHelper.checkWrapped, makes sure a deque exists for the
         * name, then dispatches by mode. Modes other than SEQUENCE and ONLY do nothing.
         */
        override fun execute(singleName: String, command: Runnable, serialPolicy: ExecuteMode) {
            synchronized(this@SerialTaskExecutor) {
                LightHelper.checkWrapped(command)
                // 如果当前singleName的任务队列不存在，新建一个
                if (!queues.containsKey(singleName) || queues[singleName] == null) {
                    val deque: Deque<Runnable> = ArrayDeque<Runnable>()
                    queues[singleName] = deque
                }
                // 按照执行策略，将任务offer到队列
                when (serialPolicy) {
                    ExecuteMode.SEQUENCE -> enqueue(singleName, command)
                    ExecuteMode.ONLY -> executeDroppingDuplicate(singleName, command)
                    else -> {}
                }
            }
        }

        /**
         * Only called from execute, inside the lock. The wrapper's callback calls runNext, which
         * chains the queue so that each finishing task starts the next one. If nothing of this
         * name is running, the new task starts at once; otherwise it waits in the deque.
         */
        private fun enqueue(singleName: String, runnable: Runnable) {
            val wrapped = LightHelper.wrapWithCallback(runnable) { runNext(singleName) }

            val deque = queues[singleName]
            deque?.offer(wrapped)

            if (runningTasks[singleName] == null) {
                runNext(singleName)
            }
        }

        /**
         * The monitor is reentrant, so the call from enqueue, which already holds it, does not
         * block. Polling an empty deque sets the running slot to null and stops the chain, so the
         * next enqueue starts a fresh one.
         */
        private fun runNext(singleName: String) {
            synchronized(this@SerialTaskExecutor) {
                val deque = queues[singleName]
                val next = deque?.poll()
                runningTasks[singleName] = next
                val runningTask = runningTasks[singleName] ?: return

                LightHelper.markStartTime(runningTask)

                // Example: A and B are queued under "x". A's callback calls runNext while A's own
                // future is not yet done, so B is wrapped by wrapAwaitingFuture with A's future
                // instead of being submitted bare.
                val reference = futures.remove(singleName)
                // the next task waits for the previous future while that one has not finished
                if (reference != null && reference.get() != null && reference.get()?.isDone != true) {
                    val wrapped: Runnable = LightHelper.wrapAwaitingFuture(runningTask, reference.get())
                    val f = THREAD_POOL_IMMEDIATE_EXECUTOR.submit(wrapped)
                    futures[singleName] = WeakReference(f)
                } else {
                    // A cleared weak reference, or a future that is already done, leads here and
                    // the task is submitted directly.
                    val f = THREAD_POOL_IMMEDIATE_EXECUTOR.submit(runningTask)
                    futures[singleName] = WeakReference(f)
                }
            }
        }
    }

    /**
     * The IO executor: core size is coreThreads * 2 - 1, at most maxThreads threads,
     * a queue of 1024 waiting works and 45 as keep-alive.
     */
    private object IoExecutorFactory {
        /**
         * Example: coreThreads 4 gives 7 core threads under the maxThreads ceiling. At most 1024
         * tasks wait in the queue, and the reject type passed is DISCARD_OLDEST.
         */
        fun create(): ExecutorService {
            return Executors2.newCustomPool(
                coreThreads * 2 - 1, maxThreads,
                LinkedBlockingQueue<Runnable>(1024),
                45,
                "LigIO", false, ThreadPriority.NORMAL, false, RejectPolicyType.DISCARD_OLDEST, null
            )
        }
    }

    /**
     * The compute executor used to process compute work only.
     *
     * - The size of the core thread pool for ComputationExecutor is the CPU Cores / 2, at least 1.
     */
    private object ComputationExecutorFactory {
        fun create(): ScheduledExecutorService {
            // Example: 8 cached CPUs give 4 core threads, while 1 CPU gives 0, which is raised to
            // 1.
            return Executors2.newScheduledPoolWithPriority(
                (CpuInfo.getCachedCpuCount() / 2).coerceAtLeast(1),
                "LigCT", false,
                ThreadPriority.NORMAL
            )
        }
    }

    private object ContinueExecutorFactory {
        fun create(): ScheduledExecutorService {
            // Every task set up by scheduleRunnable and scheduleCallable runs here, including each
            // reschedule and retry, with coreThreads core threads.
            return Executors2.newScheduledPoolWithDelay(coreThreads, "LigCP", true)
        }
    }

    private object ImmediateExecutorFactory {
        fun create(): ImmediateExecutor {
            return ImmediateExecutor()
        }
    }

    /**
     * Has one core thread, up to 30 threads, a 45 s keep-alive and a SynchronousQueue that holds
     * nothing. A task is taken only if a thread is free or a new one can start, so with 30 busy
     * threads the next task goes to the rejection handler.
     */
    class ImmediateExecutor : MonitoredThreadPool(
        1,
        30,
        45,
        TimeUnit.SECONDS,
        SynchronousQueue<Runnable>(),
        "LigImP",
        ThreadPriority.HIGH
    ) {
        init {
            // Lets the single core thread end after 45 idle seconds as well.
            allowCoreThreadTimeOut(true)
            setRejectedExecutionHandler(
                LightKits.createXYPolicy("LigImP", RejectPolicyType.DISCARD, ImmediateOverflowHandler())
            )
        }

        // Overflowed tasks are moved to the IO executor.
        private class ImmediateOverflowHandler :
            (Runnable?, ThreadPoolExecutor?, List<TaskInfo>?, List<TaskInfo>?) -> Unit {

            /**
             * Sends the rejected runnable to the IO pool, then reports it. In debug builds that
             * means a log line and metricsListener.onStatus; otherwise onQueueOverflow receives
             * the queue snapshot.
             */
            fun onRejected(
                runnable: Runnable,
                executor: ThreadPoolExecutor,
                blockingQueue: List<TaskInfo>,
                readyToExecutedByOtherThread: List<TaskInfo>
            ) {
                ThreadManager.THREAD_POOL_IO_EXECUTOR.execute(runnable)
                if (XYUtilsCenter.debug) {
                    ThreadManager.metricsListener?.onStatus(runnable.hashCode())
                    logi("wow, 'ImmediateExecutor' has overflowed, and the task was moved to io.")
                } else {
                    ThreadManager.onQueueOverflow?.invoke(blockingQueue)
                }
            }

            /**
             * Bridges the function type to onRejected. A null runnable or executor throws
             * NullPointerException through !!, and null lists become empty.
             */
            override fun invoke(
                runnable: Runnable?,
                executor: ThreadPoolExecutor?,
                blockingQueue: List<TaskInfo>?,
                readyToExecutedByOtherThread: List<TaskInfo>?
            ) {
                onRejected(runnable!!, executor!!, blockingQueue.orEmpty(), readyToExecutedByOtherThread.orEmpty())
            }
        }

        /**
         * In debug builds, warns when the command's priority is neither HIGH nor MATCH_POOL, then
         * runs it as usual; the check never stops a task.
         */
        override fun execute(command: Runnable) {
            if (XYUtilsCenter.debug && getThreadPriority(command) != ThreadPriority.HIGH && getThreadPriority(
                    command
                ) != ThreadPriority.MATCH_POOL
            ) {
                logi("The immediate/serial runnable's (" + getName(command) + ") priority should be 'high'.")
            }
            super.execute(command)
        }

        /**
         * Same debug-only priority warning as execute, given before delegating.
         */
        override fun <T> submit(task: Runnable, result: T): Future<T> {
            if (XYUtilsCenter.debug && getThreadPriority(task) != ThreadPriority.HIGH && getThreadPriority(
                    task
                ) != ThreadPriority.MATCH_POOL
            ) {
                logi("The immediate/serial callable's (" + getName(task) + ") priority should be 'high'.")
            }
            return super.submit(task, result)
        }

        /**
         * Same debug-only priority warning as execute, given before delegating.
         */
        override fun submit(task: Runnable): Future<*> {
            if (XYUtilsCenter.debug && getThreadPriority(task) != ThreadPriority.HIGH && getThreadPriority(
                    task
                ) != ThreadPriority.MATCH_POOL
            ) {
                logi("The immediate/serial runnable's (" + getName(task) + ") priority should be 'high'.")
            }
            return super.submit(task)
        }

        /**
         * Same debug-only priority warning for callables, given before delegating.
         */
        override fun <T> submit(task: Callable<T>): Future<T> {
            if (XYUtilsCenter.debug && getThreadPriority(task) != ThreadPriority.HIGH && getThreadPriority(
                    task
                ) != ThreadPriority.MATCH_POOL
            ) {
                logi("The immediate/serial callable's (" + getName(task) + ") priority should be 'high'.")
            }
            return super.submit(task)
        }
    }

    @JvmStatic
    fun idleSignal(): Observable<Unit> {
        val subject = PublishSubject.create<Unit>()
        val idleHandler: MessageQueue.IdleHandler = addIdleHandler {
            subject.onNext(Unit)
        }
        return subject.doOnDispose { getQueue().removeIdleHandler(idleHandler) }
    }

    @JvmStatic
    fun scheduleRunnable(runnable: PriorityTask, delay: Long): ScheduledFuture<*> {
        val taskName = runnable.name
        // 生成id作为key，任务名放到map里面
        val id = taskIdCounter.incrementAndGet().toString()
        multiTaskNames[id] = taskName

        val newTask = object : PriorityTask(runnable.name, runnable.tPriority, runnable.extra) {
            override fun execute() {
                try {
                    runnable.run()
                    multiTaskNames.remove(id)
                    multiFutures.remove(id)
                } catch (e: Exception) {
                    multiTaskNames.remove(id)
                    multiFutures.remove(id)
                    throw e
                }
            }
        }

        val scheduledFuture: ScheduledFuture<*> = THREAD_POOL_CONTINUE_EXECUTOR
            .schedule(newTask, delay, TimeUnit.MILLISECONDS)

        multiFutures[id] = WeakReference(scheduledFuture)
        return scheduledFuture
    }

    @JvmStatic
    fun scheduleCallable(
        callable: NamedCallable<Long>,
        initialDelay: Long = 0L,
        scheduledPolicy: ExecutePolicy = ExecutePolicy()
    ): String? {
        if (initialDelay < 0) return null
        val taskName = callable.name
        var classifier = ""
        val repeatPolicy = scheduledPolicy.repeatPolicy
        if (repeatPolicy is DiscardOldPolicy) {
            // 如果是Single的任务，检查是否存在ScheduledPolicy，防止错误地进行调度
            val match = singlePolicies[taskName]
            if (match != null) {
                // A compareWrapped result of 1 only logs, -1 throws, and any other value is
                // accepted; the stored policy is kept in every case.
                val result = LightHelper.compareWrapped(scheduledPolicy, match)
                when (result) {
                    1 -> {
                        loge("Task:$taskName Risk Scheduled Policy:expect:$scheduledPolicy, but was:${singlePolicies[taskName]}")
                    }

                    -1 -> {
                        throw IllegalArgumentException(
                            "Task:$taskName " +
                            "Mismatched scheduledPolicy, expect:$scheduledPolicy, but was:${singlePolicies[taskName]}"
                        )
                    }
                    else -> {}
                }
            } else {
                singlePolicies[taskName] = scheduledPolicy
            }
            // Single tasks are keyed by name, so all schedules of one name share one slot.
            classifier = taskName
            // Single Task的定时任务cancel策略和执行策略都在这里处理
            try {
                // cancel(true) keeps a pending run from starting and interrupts one already in
                // progress; a cleared reference gives null, and nothing is cancelled.
                val future: ScheduledFuture<*>? = singleFutures.remove(taskName)?.get()
                val success = future?.cancel(true)
                if (success == true) {
                    logi("'$taskName' single task was be cancelled successfully.")
                }
            } catch (e : InterruptedException) {
                logi("execute schedule cancel exception catch: ${e.message}")
            }
        } else if (repeatPolicy is DiscardPolicy) {
            // 如果是SingleTask的任务，检查是否存在ScheduledPolicy，防止错误地进行调度
            val match = singlePolicies[taskName]
            if (match != null) {
                val result = LightHelper.compareWrapped(scheduledPolicy, match)
                when (result) {
                    1 -> {
                        loge("Task:$taskName Risk Scheduled Policy:expect:$scheduledPolicy, but was:${singlePolicies[taskName]}")
                    }

                    -1 -> {
                        throw IllegalArgumentException(
                            "Task:$taskName " +
                                "Mismatched scheduledPolicy, expect:$scheduledPolicy, but was:${singlePolicies[taskName]}"
                        )
                    }

                    else -> {}
                }
            } else {
                singlePolicies[taskName] = scheduledPolicy
            }
            // Single Task的定时任务cancel策略一般是在上一个任务没执行完的情况下不新建任务
            val future = singleFutures[taskName]?.get()
            if (future != null && !future.isDone) {
                logi("$taskName scheduled task didn't be finished.")
                return null
            }
            classifier = taskName

            // 可以新建任务的情况，清除之前执行完毕的任务
            if (future?.isDone == true) {
                singleFutures.remove(taskName)
            }
        } else if (repeatPolicy is GoExpPolicy) {
            // Multi任务用自增id作为key，映射到任务名
            classifier = taskIdCounter.incrementAndGet().toString()
            multiTaskNames[classifier] = taskName
        }
        // Each run calls the callable and reschedules itself through scheduleMulti or
        // scheduleSingle with the returned delay; a negative delay ends the chain. On exception
        // the failure is counted and possibly logged, the expPolicy decides on a retry, and the
        // exception is rethrown.
        val newTask = object : PriorityTask(callable.name, callable.priority, callable.extra) {
            override fun execute() {
                // Non-single policies take the multi branch and return from it; single policies
                // fall through to the second try.
                if (repeatPolicy !is DiscardOldPolicy && repeatPolicy !is DiscardPolicy) {
                    try {
                        val nextDelay = callable.call()
                        scheduleMulti(this, nextDelay, classifier)
                        return
                    } catch (ex: Exception) {
                        // Example: the first failure creates the counter at 0 and returns 1, and
                        // the third failure returns 3, the first count logException reports.
                        val repeatTimes = if (exceptionCounts[classifier] != null) {
                            exceptionCounts[classifier]?.incrementAndGet() ?: 0
                        } else {
                            exceptionCounts[classifier] = AtomicInteger(0)
                            exceptionCounts[classifier]?.incrementAndGet() ?: 0
                        }
                        logException(false, classifier, taskName, repeatTimes, ex)
                        scheduleMultiWithPolicy(this, scheduledPolicy.expPolicy, classifier)
                        throw ex
                    }
                }
                try {
                    val nextDelay = callable.call()
                    scheduleSingle(this, taskName, nextDelay)
                } catch (ex: Exception) {
                    val repeatTimes = if (exceptionCounts[classifier] != null) {
                        exceptionCounts[classifier]?.incrementAndGet() ?: 0
                    } else {
                        exceptionCounts[classifier] = AtomicInteger(0)
                        exceptionCounts[classifier]?.incrementAndGet() ?: 0
                    }
                    logException(true, classifier, taskName, repeatTimes, ex)
                    scheduleSingleWithPolicy(this, taskName, scheduledPolicy.expPolicy)
                    throw ex
                }
            }
        }

        // Single policies use singleFutures keyed by name; all others use multiFutures keyed by
        // the classifier.
        val futureMap = if (repeatPolicy is DiscardPolicy || repeatPolicy is DiscardOldPolicy) singleFutures else multiFutures
        // The empty placeholder goes in before scheduling, so a run that fires at once can already
        // replace or remove the entry. replace then matches only this exact WeakReference object,
        // since WeakReference compares by identity.
        val slot = WeakReference<ScheduledFuture<*>>(null)
        futureMap[classifier] = slot
        val sf = THREAD_POOL_CONTINUE_EXECUTOR
            .schedule(newTask, initialDelay, TimeUnit.MILLISECONDS)

        // A run that already rescheduled or ended has replaced or removed the slot; keep its entry.
        futureMap.replace(classifier, slot, WeakReference(sf))

        checkScheduledCount()
        return classifier
    }

    /**
     * Called from a run. A delay of 0 or more schedules the next run, stores it, and then cancels
     * the future stored before under this name. A negative delay ends the task and drops its
     * policy and future, so a different policy can be registered next time.
     */
    private fun scheduleSingle(executable: PriorityTask, classifier: String, delayMillis: Long) {
        if (delayMillis >= 0L) {
            val sf = THREAD_POOL_CONTINUE_EXECUTOR
                .schedule(executable, delayMillis, TimeUnit.MILLISECONDS)
            val oldFuture = singleFutures[classifier]?.get()
            singleFutures[classifier] = WeakReference(sf)
            if (oldFuture != null) {
                try {
                    oldFuture.cancel(true)
                } catch (e : InterruptedException) {
                }
            }
        } else {
            singlePolicies.remove(classifier)
            singleFutures.remove(classifier)
        }
    }

    /**
     * Retry after a failure. Only a GoExpPolicy with a positive nextDelayTimeMillis schedules
     * another run; any other expPolicy ends the task and clears both entries. The future stored
     * before the call is cancelled in either case.
     */
    private fun scheduleSingleWithPolicy(executable: PriorityTask, classifier: String, retryPolicy: ExpPolicy) {
        val oldFuture = singleFutures[classifier]?.get()
        if (retryPolicy is GoExpPolicy && retryPolicy.nextDelayTimeMillis > 0) {
            val sf = THREAD_POOL_CONTINUE_EXECUTOR
                .schedule(executable, retryPolicy.nextDelayTimeMillis, TimeUnit.MILLISECONDS)
            singleFutures[classifier] = WeakReference(sf)
        } else {
            singleFutures.remove(classifier)
            singlePolicies.remove(classifier)
        }

        if (oldFuture != null) {
            try {
                oldFuture.cancel(true)
            } catch (e : InterruptedException) {
            }
        }
    }

    /**
     * Multi counterpart of scheduleSingle, keyed by the id classifier; a negative delay removes
     * the id from multiTaskNames and multiFutures.
     */
    private fun scheduleMulti(executable: PriorityTask, delayMillis: Long, classifier: String) {
        if (delayMillis >= 0L) {
            val sf = THREAD_POOL_CONTINUE_EXECUTOR
                .schedule(executable, delayMillis, TimeUnit.MILLISECONDS)
            val oldFuture = multiFutures[classifier]
            multiFutures[classifier] = WeakReference(sf)
            if (oldFuture != null) {
                try {
                    oldFuture.get()?.cancel(true)
                } catch (e : InterruptedException) {
                }
            }
        } else {
            multiTaskNames.remove(classifier)
            multiFutures.remove(classifier)
        }
    }

    /**
     * Multi counterpart of scheduleSingleWithPolicy, with the same rule that only a GoExpPolicy
     * with a positive delay retries.
     */
    private fun scheduleMultiWithPolicy(executable: PriorityTask, retryPolicy: ExpPolicy, classifier: String) {
        val oldFuture = multiFutures[classifier]
        if (retryPolicy is GoExpPolicy && retryPolicy.nextDelayTimeMillis > 0) {
            val sf = THREAD_POOL_CONTINUE_EXECUTOR
                .schedule(executable, retryPolicy.nextDelayTimeMillis, TimeUnit.MILLISECONDS)
            multiFutures[classifier] = WeakReference(sf)
        } else {
            multiTaskNames.remove(classifier)
            multiFutures.remove(classifier)
        }

        if (oldFuture != null) {
            try {
                oldFuture.get()?.cancel(true)
            } catch (e : InterruptedException) {
            }
        }
    }

    @JvmStatic
    fun newHandlerThread(name: String, priority: Int = 10): HandlerThread {
        synchronized(ThreadManager::class.java) {
            return NamedHandlerThread(name, priority)
        }
    }

    @JvmStatic
    fun executeSingle(singleName: String, runnable: PriorityTask) {
        executeSingleWithPolicy(singleName, runnable, ExecuteMode.SEQUENCE)
    }

    @JvmStatic
    fun executeSingleWithPolicy(
        singleName: String,
        runnable: PriorityTask,
        serialPolicy: ExecuteMode
    ) {
        // A blank name throws before anything is queued.
        if (singleName.isBlank()) {
            throw IllegalArgumentException("singleName can't be blank")
        } else {
            serialTaskExecutor.execute(singleName, runnable, serialPolicy)
        }
    }

    @JvmStatic
    fun executeOn(command: PriorityTask, runType: ThreadType = ThreadType.IO) {
        when (runType) {
            ThreadType.IO -> THREAD_POOL_IO_EXECUTOR.execute(command)
            ThreadType.IMMEDIATE -> THREAD_POOL_IMMEDIATE_EXECUTOR.submit(command)
            ThreadType.COMPUTATION -> THREAD_POOL_COMPUTATION_EXECUTOR.execute(command)
        }
    }

    @JvmStatic
    fun execute(command: PriorityTask) {
        executeOn(command, ThreadType.COMPUTATION)
    }

    @JvmStatic
    fun executeIo(command: PriorityTask) {
        executeOn(command, ThreadType.IO)
    }

    @JvmStatic
    fun executeImmediate(command: PriorityTask) {
        executeOn(command, ThreadType.IMMEDIATE)
    }

    @JvmStatic
    fun submitTask(runnable: PriorityTask, runType: ThreadType): Future<*> {
        return when (runType) {
            ThreadType.IO -> THREAD_POOL_IO_EXECUTOR.submit(runnable)
            ThreadType.IMMEDIATE -> THREAD_POOL_IMMEDIATE_EXECUTOR.submit(runnable)
            ThreadType.COMPUTATION -> THREAD_POOL_COMPUTATION_EXECUTOR.submit(runnable)
        }
    }

    @JvmStatic
    fun runOnIdle(r: Runnable) {
        addIdleHandler(r)
    }

    @JvmStatic
    fun submitSingle(runnable: PriorityTask): Future<*> {
        // Goes to sSingleThreadExecutor rather than SerialTaskExecutor, so no per-name ordering
        // applies.
        return sSingleThreadExecutor.submit(runnable)
    }

    @JvmStatic
    fun submitCompute(runnable: PriorityTask): Future<*> {
        return submitTask(runnable, ThreadType.COMPUTATION)
    }

    @JvmStatic
    fun submitIo(runnable: PriorityTask): Future<*> {
        return submitTask(runnable, ThreadType.IO)
    }

    /** Rx schedulers */

    @JvmStatic
    fun computationScheduler(): Scheduler {
        // Each call wraps the executor in a new Scheduler, and that Rx work shares the computation
        // pool with execute.
        return Schedulers.from(THREAD_POOL_COMPUTATION_EXECUTOR)
    }

    @JvmStatic
    fun immediateScheduler(): Scheduler {
        // Rx work here can spill over to IO through the immediate pool's rejection handler.
        return Schedulers.from(THREAD_POOL_IMMEDIATE_EXECUTOR)
    }

    @JvmStatic
    fun ioScheduler(): Scheduler {
        return Schedulers.from(THREAD_POOL_IO_EXECUTOR)
    }

    /**
     * A scheduler over the IO executor for work a pipeline hands off (file writes, uploads).
     */
    @JvmStatic
    fun createScheduler(): Scheduler {
        return Schedulers.from(THREAD_POOL_IO_EXECUTOR)
    }

    @JvmStatic
    fun backgroundScheduler(): Scheduler {
        // Same IO executor as ioScheduler.
        return Schedulers.from(THREAD_POOL_IO_EXECUTOR)
    }

    @JvmStatic
    fun workerScheduler(): Scheduler {
        // Delegates to ioWorkerScheduler, so the work also lands on the IO pool.
        return ioWorkerScheduler()
    }

    /**
     * Runs the task on the main thread after delayMillis.
     */
    @JvmStatic
    fun postDelayed(task: PriorityTask, delayMillis: Long) {
        // Handler measures the delay in uptime, so time the device spends in deep sleep does not
        // count.
        UIHandler.postDelayed(task, delayMillis)
    }

    /**
     * Debug builds report work that should run off the main thread but was called on it.
     */
    @JvmStatic
    fun checkThread() {
        // Release builds skip the check entirely. The frame at index 3 is logged as the caller, or
        // an empty string when the trace is shorter.
        if (XYUtilsCenter.debug && LightKits.isMainThread()) {
            val caller = Thread.currentThread().stackTrace.getOrNull(3)?.toString() ?: ""
            loge("work thread task on the main thread: $caller", WorkThreadOnMainException(caller))
        }
    }

    @JvmStatic
    fun singleScheduler(): Scheduler {
        // RxJava's shared single-thread scheduler, not one of this object's pools.
        return Schedulers.single()
    }

    @JvmStatic
    fun ioWorkerScheduler(): Scheduler {
        return Schedulers.from(THREAD_POOL_IO_EXECUTOR)
    }

    @JvmStatic
    fun singleThreadScheduler(): Scheduler {
        // Same shared Rx scheduler as singleScheduler.
        return Schedulers.single()
    }

    /**
     * Sets the RxJava thread priorities and computation thread counts,
     * and installs a scheduler init handler backed by the IO executor.
     */
    @JvmStatic
    fun configureRxPriorities() {
        // An unset or non-numeric property reads as -1, which differs from the target and is
        // overwritten. Every priority ends at 5, except rx1 newthread, which ends at 4.
        val rxJava2ComputationPriority = Integer.getInteger("rx2.computation-priority", -1)
        if (rxJava2ComputationPriority == null || rxJava2ComputationPriority != 5) {
            System.setProperty("rx2.computation-priority",  "5")
        }

        val rxJava2IoPriority = Integer.getInteger("rx2.io-priority", -1)
        if (rxJava2IoPriority ==null || rxJava2IoPriority != 5) {
            System.setProperty("rx2.io-priority", "5")
        }

        val rxJava2NewThreadPriority = Integer.getInteger("rx2.newthread-priority", -1)
        if (rxJava2NewThreadPriority ==null || rxJava2NewThreadPriority != 5) {
            System.setProperty("rx2.newthread-priority", "5")
        }

        val rxJava1ComputationPriority = Integer.getInteger("rx1.computation-priority", -1)
        if (rxJava1ComputationPriority ==null || rxJava1ComputationPriority != 5) {
            System.setProperty("rx1.computation-priority", "5")
        }

        val rxJava1IoPriority = Integer.getInteger("rx1.io-priority", -1)
        if (rxJava1IoPriority == null || rxJava1IoPriority  != 5) {
            System.setProperty("rx1.io-priority", "5")
        }

        val rxJava1NewThreadPriority = Integer.getInteger("rx1.newthread-priority", -1)
        if (rxJava1NewThreadPriority == null || rxJava1NewThreadPriority  != 4) {
            System.setProperty("rx1.newthread-priority", "4")
        }

        // A value of zero or less, or one above half the cached CPU count (unless it is 1), is
        // replaced by half the CPUs, at least 1. Example: with 8 CPUs, a value of 6 gives 6 > 4,
        // so "4" is written, while a value of 1 is kept.
        var computationThreads = Integer.getInteger("rx2.computation-threads", -1) ?: -1
        if (computationThreads <= 0 ||
            (computationThreads > 1 && computationThreads > CpuInfo.getCachedCpuCount() / 2)) {
            System.setProperty("rx2.computation-threads", (CpuInfo.getCachedCpuCount() / 2).coerceAtLeast(1).toString())
        }

        computationThreads = Integer.getInteger("rx1.computation-threads", -1) ?: -1
        if (computationThreads <= 0 ||
            (computationThreads > 1 && computationThreads > CpuInfo.getCachedCpuCount() / 2)) {
            System.setProperty("rx1.computation-threads", (CpuInfo.getCachedCpuCount() / 2).coerceAtLeast(1).toString())
        }

        // From here on, each Schedulers.io() call returns a wrapper over the IO pool instead of
        // Rx's own IO scheduler.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(THREAD_POOL_IO_EXECUTOR) }
    }

    @JvmStatic
    private fun logException(
        isSingle: Boolean,
        classifier: String,
        taskName: String,
        exceptionCount: Int,
        exception: Throwable
    ) {
        // Logs from the third failure on, at most once per 30 s per classifier. Example: failures
        // 3 and 4 arriving 10 s apart log only the first; a failure 31 s after that logs again.
        if (exceptionCount < 3) return
        val lastLogTime = lastLogTimes[classifier]
        if (lastLogTime == null || (SystemClock.uptimeMillis() - lastLogTime.get() > logIntervalMillis)) {
            lastLogTimes[classifier] = AtomicLong(SystemClock.uptimeMillis())
            if (XYUtilsCenter.debug) {
                loge(
                    "${if (isSingle) "*Single*" else "*Multi*"} Task:$taskName, the exception happens $exceptionCount times.",
                    exception,
                    "AsyncLog-ThreadManager",
                    true
                )
            } else {
                onExceptionLog?.invoke(
                    taskName,
                    if (isSingle) "Single" else "Multi",
                    exceptionCount,
                    exception.javaClass.simpleName
                )
            }
        }
    }

    @JvmStatic
    private fun checkScheduledCount() {
        // Debug only, at most once per 30 s. When the two future maps hold 16 or more entries
        // together, it logs the counts, then dumps the single policies by name and each multi id
        // with its name's length and text.
        if (!XYUtilsCenter.debug) return
        val now = SystemClock.uptimeMillis()
        if (lastReportTime <= 0 || (SystemClock.uptimeMillis() - lastReportTime > logIntervalMillis)) {
            lastReportTime = now
        } else {
            return
        }

        val singleCount = singleFutures.size
        val multiCount = multiFutures.size

        if (singleCount + multiCount < 16) return

        loge(
            "scheduled tasks count maybe more. " +
                    "singleTaskCount:$singleCount, multiTaskCount:$multiCount"
        )
        val content: StringBuilder = StringBuilder("")
        if (singlePolicies.isNotEmpty()) {
            content.append("SingleTask:")
        }
        singlePolicies.map {
            content.append("\n${it.key}:${it.value}")
            content
        }
        if (multiTaskNames.isNotEmpty()) {
            content.append("MultiTask:")
        }

        multiTaskNames.map {
            content.append("\n${it.key}(${it.value.length}):${it.value}")
            content
        }
        loge(content.toString())
    }
}
