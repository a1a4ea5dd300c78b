/*
 * Builds and inspects the task wrappers used by a priority-aware thread pool, and sizes that pool
 * from the CPU count. Submitted Runnables and Callables are wrapped in adapters or FutureTasks
 * that carry a name, a ThreadPriority and a timestamp. The getters read those values back from
 * whichever wrapper type they meet. The three adapter classes rename the worker thread and raise
 * or lower its Java and OS priority only while the task runs, then restore both. A command
 * typically passes through prepareRunnable (adapt, then stamp the time) or
 * futureOf/futureForCallable, and getQueuedTasks later reports what is still waiting in an
 * executor's queue.
 */
package app.executor.pool

import android.os.Looper
import android.os.Process
import android.os.SystemClock
import app.cpu.CpuInfo
import app.executor.policy.AbstractExecutePolicy
import app.executor.policy.DefaultExecutePolicy
import app.executor.policy.DelayPolicy
import app.executor.policy.DiscardOldPolicy
import app.executor.policy.ExecutePolicy
import app.executor.policy.FixedRateExpPolicy
import app.executor.policy.GoExpPolicy
import app.executor.policy.StopExpPolicy
import app.task.priority.AbstractFutureCallable
import app.task.priority.FutureCallable
import app.task.priority.NamedCallable
import app.task.priority.PriorityEntry
import app.task.priority.PriorityTask
import app.task.priority.Prioritized
import app.task.priority.PrioritizedFutureTask
import app.task.priority.PrioritizedRunnable
import app.task.priority.ScheduledTaskFuture
import app.task.priority.TaskInfo
import app.task.priority.TrackedFutureTask
import com.lorvodex.utils.async.utils.getCreateTime
import com.lorvodex.utils.async.utils.getExtra
import com.lorvodex.utils.async.utils.getName
import com.lorvodex.utils.async.utils.getThreadPriorityByString
import com.lorvodex.utils.async.utils.loge
import io.reactivex.internal.schedulers.ExecutorScheduler.ExecutorWorker
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.ThreadPoolExecutor
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min
import io.reactivex.internal.schedulers.ScheduledDirectTask
import io.reactivex.internal.schedulers.ScheduledRunnable

object LightHelper {


    /**
     * 计算默认线程池大小
     */
    @JvmStatic
    fun defaultPoolSize(): Int {
        // Twice the cached CPU count plus one, e.g. 8 CPUs gives 17.
        return oddCapacity(CpuInfo.getCachedCpuCount())
    }

    /**
     * Pool size derived from the cached CPU count and capped by maxPoolSize, which defaults to 64.
     */
    @JvmStatic
    fun poolSizeFor(maxPoolSize: Int = 64): Int {
        return clampPoolSize(CpuInfo.getCachedCpuCount(), maxPoolSize)
    }

    @JvmStatic
    fun clampPoolSize(cpuCount: Int, maxPoolSize: Int): Int {
        // One more than the CPU count, capped at maxPoolSize but never below 3: 8 CPUs gives 9, 1
        // CPU gives 3, and 100 CPUs with the default cap gives 64. The floor of 3 wins even when
        // maxPoolSize is smaller.
        return max(3, min(1 + cpuCount, maxPoolSize))
    }

    @JvmStatic
    fun oddCapacity(capacity: Int): Int {
        // Always odd for any non-negative input, e.g. 4 gives 9.
        return capacity * 2 + 1
    }

    /**
     * Compares two execution policies and returns 0, 1 or -1. It returns 0 only for the same
     * instance, or for two ExecutePolicy values of the same class with equal repeat policies whose
     * exp policies are both StopExpPolicy or have equal next delays. The cases are tested in
     * order, so DelayPolicy is handled before DefaultExecutePolicy.
     */
    @JvmStatic
    fun compareWrapped(one: AbstractExecutePolicy, other: AbstractExecutePolicy): Int {
        if (one === other) {
            return 0
        }

        return when {
            // one 为 DelayPolicy
            one == DelayPolicy.instance -> {
                // DelayPolicy against DefaultExecutePolicy is -1. Against any other policy it is 1
                // only when that policy repeats with DiscardOldPolicy and stops with
                // StopExpPolicy. Any non-default policy is cast, so it must be an ExecutePolicy.
                if (other is DefaultExecutePolicy) {
                    -1
                } else {
                    other as ExecutePolicy
                    if (other.getRepeatPolicy() == DiscardOldPolicy.instance &&
                        other.getExpPolicy() == StopExpPolicy.instance
                    ) 1 else -1
                }
            }
            // other 为 DelayPolicy
            other == DelayPolicy.instance -> {
                if (one is DefaultExecutePolicy) {
                    -1
                } else {
                    one as ExecutePolicy
                    if (one.getRepeatPolicy() == DiscardOldPolicy.instance &&
                        one.getExpPolicy() == StopExpPolicy.instance
                    ) 1 else -1
                }
            }
            // DefaultExecutePolicy yields 1 only against a DiscardOldPolicy plus
            // FixedRateExpPolicy combination, otherwise -1.
            one == DefaultExecutePolicy.instance -> {
                other as ExecutePolicy
                val condition =
                    other.getRepeatPolicy() == DiscardOldPolicy.instance &&
                            other.getExpPolicy() == FixedRateExpPolicy.instance
                if (condition) 1 else -1
            }
            // other 为 DefaultExecutePolicy
            other == DefaultExecutePolicy.instance -> {
                one as ExecutePolicy
                val condition =
                    one.getRepeatPolicy() == DiscardOldPolicy.instance &&
                            one.getExpPolicy() == FixedRateExpPolicy.instance
                if (condition) 1 else -1
            }
            // Different classes or different repeat policies never compare equal.
            one.javaClass != other.javaClass -> -1
            other !is ExecutePolicy -> -1
            one !is ExecutePolicy -> -1
            one.getRepeatPolicy() != other.getRepeatPolicy() -> -1
            else -> {
                val oneExpPolicy = one.getExpPolicy()
                val otherExpPolicy = other.getExpPolicy()
                when {
                    // When neither side is a stop policy, both exp policies are cast to
                    // GoExpPolicy and compared by next delay, e.g. 500 ms against 500 ms gives 0.
                    oneExpPolicy is StopExpPolicy -> {
                        if (otherExpPolicy == StopExpPolicy.instance) 0 else -1
                    }
                    otherExpPolicy == StopExpPolicy.instance -> {
                        -1
                    }
                    else -> {
                        if ((oneExpPolicy as GoExpPolicy).getNextDelayTimeMillis() == (otherExpPolicy as GoExpPolicy).getNextDelayTimeMillis()) 0 else -1
                    }
                }
            }

        }
    }

    /**
     * 将普通Runnable包装为InnerRunnableAdapter，
     * 未指定线程优先级时采用MATCH_POOL
     */
    @JvmStatic
    fun wrapRunnable(runnable: Runnable, name: String?, priority: ThreadPriority = ThreadPriority.MATCH_POOL): Runnable {
        // Without an explicit priority the task keeps the pool thread's priority, because the
        // adapter skips all priority changes for MATCH_POOL.
        return LightHelper.InnerRunnableAdapter(runnable, name, priority)
    }

    /**
     * 包装一个Runnable，该Runnable会等待Future任务完成后再执行
     */
    @JvmStatic
    fun wrapAwaitingFuture(runnable: Runnable, future: Future<*>?): Runnable {
        // Only an InnerRunnableAdapter is accepted, because its inner runnable and name are
        // reused. The result always runs at HIGH, whatever priority the input had.
        return if (runnable is LightHelper.InnerRunnableAdapter) {
            LightHelper.InnerRunnableAdapter(object : Runnable {
                override fun run() {
                    try {
                        // Blocks the worker until the future finishes. A failure or interruption
                        // is only logged, and the finally block still runs the task.
                        future?.get()
                    } catch (e: Exception) {
                        this@LightHelper.loge(throwable = e)
                    } finally {
                        runnable.runnable.run()
                    }
                }
            }, runnable.name, ThreadPriority.HIGH)
        } else {
            throw IllegalArgumentException("The parameter 'runnable' must be the InnerRunnableAdapter")
        }
    }

    /**
     * 包装带有回调的Runnable并记录创建时间
     */
    @JvmStatic
    fun wrapAndStart(commandOriWrap: Runnable, schedulerCallback: () -> Unit): Runnable {
        // The cast holds because wrapWithCallback either returns an InnerRunnableAdapter or
        // throws. The timestamp is taken again here so the age starts at scheduling time.
        val runnable = wrapWithCallback(commandOriWrap, schedulerCallback)
        (runnable as LightHelper.InnerRunnableAdapter).createTimeMillis = SystemClock.uptimeMillis()
        return runnable
    }

    /**
     * 获取Callable的名称
     */
    @JvmStatic
    fun <V> getCallableName(callable: Callable<V>): String? {
        // Returns null for any Callable type not listed, and the listed types are checked in this
        // order.
        return when (callable) {
            is NamedCallable -> callable.name
            is AbstractFutureCallable -> callable.name
            is LightHelper.InnerCallableAdapter<*> -> callable.name
            else -> null
        }
    }

    /**
     * 获取队列中的所有任务
     */
    @JvmStatic
    fun getQueuedTasks(executor: ThreadPoolExecutor?): List<TaskInfo>? {
        // Returns null when no executor is given. Otherwise there is one TaskInfo per queued
        // Runnable, in queue order.
        val queue = executor?.queue ?: return null
        return queue.map { runnable ->
            val createTime = runnable.getCreateTime()
            TaskInfo(
                runnable.getName(),
                runnable.getThreadPriorityByString(),
                if (createTime <= 0) -1L else (SystemClock.uptimeMillis() - createTime) / 1000,
                false,
                -1L,
                false,
                runnable.getExtra()
            )
        }
    }

    /**
     * 将Runnable和结果转换为Callable
     */
    @JvmStatic
    fun <T> callableOf(name: String?, priority: ThreadPriority, runnable: Runnable, result: T, isRx: Boolean): Callable<T> {
        // Executors.callable runs the runnable and then returns the given result, so the adapter
        // sees an ordinary Callable.
        val taskRunnable = Executors.callable(runnable, result)
        return LightHelper.InnerCallableAdapter(name, priority, taskRunnable, isRx)
    }

    /**
     * 包装Callable为带优先级的Callable
     */
    @JvmStatic
    fun <T> callableWithName(name: String?, priority: ThreadPriority, callable: Callable<T>, isRx: Boolean): Callable<T> {
        // The constructor throws if the callable is already a NamedCallable.
        return LightHelper.InnerCallableAdapter(name, priority, callable, isRx)
    }

    /**
     * 包装Runnable为FutureTask
     */
    @JvmStatic
    fun <V> futureOf(runnable: Runnable, result: V, defaultXYThreadPriority: ThreadPriority): FutureTask<V> {
        // Branch order matters: any Prioritized runnable, including a PriorityTask that is also
        // Prioritized, becomes a PrioritizedFutureTask. Only a PriorityTask that is not
        // Prioritized reaches the third branch.
        return when (runnable) {
            is Prioritized -> {
                val name = if (runnable is PriorityTask) runnable.name else null
                val priority = if (runnable is PriorityTask) runnable.tPriority else defaultXYThreadPriority
                PrioritizedFutureTask(runnable, result, name, priority)
            }
            is LightHelper.InnerRunnableAdapter -> {
                // The adapter is unwrapped, so the future runs the inner runnable and takes over
                // the adapter's name and priority. The adapter's own rename and priority switching
                // are not used.
                TrackedFutureTask(runnable.runnable, result, runnable.name, runnable.priority)
            }
            is PriorityTask -> {
                TrackedFutureTask(runnable, result)
            }
            else -> {
                // Unknown runnables get no name and the default priority. The last argument marks
                // RxJava ExecutorWorker instances.
                TrackedFutureTask(runnable, result, null, defaultXYThreadPriority, runnable is ExecutorWorker)
            }
        }
    }

    /**
     * 包装Callable为FutureTask
     */
    @JvmStatic
    fun <V> futureForCallable(callable: Callable<V>, defaultXYThreadPriority: ThreadPriority): FutureTask<V> {
        // Same precedence as futureOf: Prioritized is tested first, then unwrapping
        // InnerCallableAdapter, then NamedCallable.
        return when (callable) {
            is Prioritized -> {
                val name = if (callable is NamedCallable<*>) callable.name else null
                val priority = if (callable is NamedCallable<*>) callable.priority else defaultXYThreadPriority
                PrioritizedFutureTask(callable, name, priority)
            }
            is LightHelper.InnerCallableAdapter -> {
                TrackedFutureTask(callable.callable, callable.name, callable.priority)
            }
            is NamedCallable -> {
                TrackedFutureTask(callable)
            }
            is FutureCallable -> {
                // A FutureCallable already owns its FutureTask, which is returned as is instead of
                // a new wrapper.
                callable.futureTask
            }
            else -> {
                // Rx 的任务沿用默认优先级并标记为 Rx，其余任务采用 MATCH_POOL
                val priority = when (callable) {
                    is ScheduledDirectTask -> defaultXYThreadPriority
                    is ScheduledRunnable -> defaultXYThreadPriority
                    else -> ThreadPriority.MATCH_POOL
                }
                val isRx = callable is ScheduledDirectTask || callable is ScheduledRunnable
                // The callable is wrapped without a name.
                TrackedFutureTask(callable, null, priority, isRx)
            }
        }
    }

    @JvmStatic
    fun <V> namedScheduledFuture(runnableScheduledFuture: RunnableScheduledFuture<V>, name: String): RunnableScheduledFuture<V> {
        // Gives a scheduled future a name by wrapping it in ScheduledTaskFuture.
        return ScheduledTaskFuture(runnableScheduledFuture, name, true)
    }

    @JvmStatic
    fun checkWrapped(command: Runnable) {
        // 检查包装过的Runnable类型
        if (command is PriorityTask || command is InnerRunnableAdapter) {
            return
        } else {
            throw IllegalArgumentException("The parameter 'runnable' must be the XYRunnable or InnerRunnableAdapter")
        }
    }

    @JvmStatic
    fun getCreateTime(r: Runnable): Long {
        // The specific wrappers are checked before the generic RunnableScheduledFuture, so
        // ScheduledTaskFuture still reports its time. Types that carry no timestamp report 0,
        // which getQueuedTasks shows as -1.
        return when (r) {
            is PriorityEntry<*> -> r.getEnqueueTime()
            is InnerRunnableAdapter -> r.createTimeMillis
            is PriorityTask -> r.createTimeMillis
            is InnerExecutorWorkerAdapter -> r.createTimeMillis
            is TrackedFutureTask<*> -> r.getEnqueueTime()
            is ScheduledTaskFuture<*> -> r.getCreateTimeMillis()
            is RunnableScheduledFuture<*> -> 0L
            is ExecutorWorker -> {
                loge(info = "Note:ExecutorScheduler.ExecutorWorker was lost, need to be wrapped")
                0L
            }

            else -> {
                loge(info = "Note:${r.javaClass}:${r.getName()}'track was lost.")
                0L
            }
        }
    }

    @JvmStatic
    fun wrapWithCallback(commandOriWrap: Runnable, schedulerCallback: () -> Unit): Runnable {
        // The callback sits in a finally block, so it runs even when the task throws. Both
        // branches return a HIGH-priority InnerRunnableAdapter that keeps the original name.
        return when (commandOriWrap) {
            is PriorityTask -> LightHelper.InnerRunnableAdapter(object : Runnable {
                override fun run() {
                    try {
                        // A PriorityTask is run whole. An InnerRunnableAdapter is unwrapped below,
                        // so its own priority is replaced by HIGH.
                        commandOriWrap.run()
                    } finally {
                        schedulerCallback()
                    }
                }
            }, commandOriWrap.name, ThreadPriority.HIGH)

            is LightHelper.InnerRunnableAdapter -> LightHelper.InnerRunnableAdapter(object : Runnable {
                override fun run() {
                    try {
                        commandOriWrap.runnable.run()
                    } finally {
                        schedulerCallback()
                    }
                }
            }, commandOriWrap.name, ThreadPriority.HIGH)

            else -> throw IllegalArgumentException("The parameter 'runnable' must be the XYRunnable or InnerRunnableAdapter")
        }
    }

    /**
     * 获取Callable的优先级
     */
    @JvmStatic
    fun <V> getCallablePriority(callable: Callable<V>): ThreadPriority? {
        // Mirrors getCallableName and returns null for unlisted Callable types.
        return when (callable) {
            is NamedCallable -> callable.priority
            is AbstractFutureCallable -> callable.priority
            is LightHelper.InnerCallableAdapter<*> -> callable.priority
            else -> null
        }
    }

    /**
     * 获取Runnable的额外信息
     */
    @JvmStatic
    fun getRunnableExtra(runnable: Runnable): Map<String, String>? {
        // Only NamedCallable, PriorityTask and TrackedFutureTask carry extras. Every other type,
        // including InnerRunnableAdapter, yields null.
        return when (runnable) {
            is LightHelper.InnerRunnableAdapter -> null
            is NamedCallable<*> -> runnable.extra
            is PriorityTask -> runnable.extra
            is Thread -> null
            is TrackedFutureTask<*> -> runnable.extra
            else -> null
        }
    }

    /**
     * 包装Callable
     */
    @JvmStatic
    fun <V> wrapCallable(callable: Callable<V>): Callable<V> {
        // Calling this more than once is harmless: NamedCallable and InnerCallableAdapter come
        // back unchanged, and only other callables get a new unnamed MATCH_POOL adapter.
        return when {
            callable is NamedCallable -> {
                // 如果已经是 XYCallable，直接返回
                callable
            }
            callable is LightHelper.InnerCallableAdapter<*> -> {
                // 如果已经是 InnerCallableAdapter，直接返回
                callable
            }
            else -> {
                LightHelper.InnerCallableAdapter(
                    name = null,
                    priority = ThreadPriority.MATCH_POOL,
                    callable = callable,
                    isRx = callable is ScheduledDirectTask || callable is ScheduledRunnable
                )
            }
        }
    }

    /**
     * 获取Runnable的名称
     */
    @JvmStatic
    fun getRunnableName(runnable: Runnable): String? {
        return when (runnable) {
            is LightHelper.InnerRunnableAdapter -> runnable.name
            is NamedCallable<*> -> runnable.name
            is PriorityTask -> runnable.name
            is Thread -> runnable.name
            is TrackedFutureTask<*> -> {
                // An unnamed TrackedFutureTask flagged as forced async is reported as "Rx".
                // Otherwise it is null.
                val name = runnable.getName()
                when {
                    name != null -> name
                    runnable.isForceAsync() -> "Rx"
                    else -> null
                }
            }

            is ScheduledTaskFuture<*> -> runnable.getName()
            else -> null
        }
    }

    /**
     * 获取Runnable的优先级
     */
    @JvmStatic
    fun getRunnablePriority(runnable: Runnable): ThreadPriority? {
        // Unlike the Callable getter, an unknown type defaults to MATCH_POOL rather than null. A
        // plain Thread's Java priority is mapped through fromInt.
        return when (runnable) {
            is LightHelper.InnerRunnableAdapter -> runnable.priority
            is NamedCallable<*> -> runnable.priority
            is PriorityTask -> runnable.tPriority
            is Thread -> ThreadPriority.fromInt(runnable.priority)
            is TrackedFutureTask<*> -> runnable.getPriority()
            else -> ThreadPriority.MATCH_POOL
        }
    }

    /**
     * 获取Runnable的优先级名称
     */
    @JvmStatic
    fun getPriorityName(runnable: Runnable): String? {
        // Maps the resolved priority to a lowercase label. Any value outside the four listed gives
        // null.
        return when (getRunnablePriority(runnable)) {
            ThreadPriority.HIGH -> "high"
            ThreadPriority.NORMAL -> "normal"
            ThreadPriority.LOW -> "low"
            ThreadPriority.MATCH_POOL -> "matchPool"
            else -> null
        }
    }

    /**
     * 判断是否为Rx任务
     */
    @JvmStatic
    fun isRxTask(runnable: Runnable): Boolean {
        // Only a TrackedFutureTask can be reported as an Rx task, through its forced-async flag.
        return when (runnable) {
            is LightHelper.InnerRunnableAdapter -> false
            is NamedCallable<*> -> false
            is PriorityTask -> false
            is Thread -> false
            is TrackedFutureTask<*> -> runnable.isForceAsync()
            else -> false
        }
    }

    /**
     * 标记开始时间
     */
    @JvmStatic
    fun markStartTime(command: Runnable) {
        // Overwrites the stored time with the current uptime, so queue age counts from this call.
        // A type that cannot hold a time is only logged.
        when (command) {
            is PriorityEntry<*> -> command.setEnqueueTime(SystemClock.uptimeMillis())
            is InnerRunnableAdapter -> command.createTimeMillis = SystemClock.uptimeMillis()
            is PriorityTask -> command.createTimeMillis = SystemClock.uptimeMillis()
            is InnerExecutorWorkerAdapter -> command.createTimeMillis = SystemClock.uptimeMillis()
            is TrackedFutureTask<*> -> command.setEnqueueTime(SystemClock.uptimeMillis())
            else -> {
                loge(
                    info = "Note:${command.javaClass}:${command.getName()} don't support, " +
                            (if (command is ExecutorWorker) "ExecutorScheduler.ExecutorWorker was lost, and you need to wrap it." else "")
                )
            }
        }
    }

    /**
     * 准备可执行的任务
     */
    @JvmStatic
    fun prepareRunnable(command: Runnable): Runnable {
        // Adapting comes first so the timestamp lands on the wrapper that will actually be queued.
        val runnable = adaptRunnable(command)
        this.markStartTime(runnable)
        return runnable
    }

    /**
     * 适配Runnable
     */
    @JvmStatic
    fun adaptRunnable(runnable: Runnable): Runnable {
        // Prioritized types become PriorityEntry. Wrappers already carrying tracking data pass
        // through unchanged, and an RxJava ExecutorWorker gets its own adapter. Anything else
        // becomes an unnamed MATCH_POOL InnerRunnableAdapter.
        return when (runnable) {
            is PrioritizedRunnable -> PriorityEntry(runnable)
            is PrioritizedFutureTask<*> -> PriorityEntry(runnable)
            is Prioritized -> PriorityEntry(runnable)
            is InnerRunnableAdapter, is PriorityTask -> runnable
            is ExecutorWorker -> InnerExecutorWorkerAdapter(runnable)
            is ScheduledRunnable, is TrackedFutureTask<*> -> runnable
            else -> wrapRunnable(runnable, null)
        }
    }

    @JvmStatic
    fun ensureAdapted(command: Runnable): Runnable {
        // Delegates to adaptRunnable. The type test is made on Any because InnerCallableAdapter
        // does not implement Runnable.
        return when (command as Any) {
            is InnerCallableAdapter<*> -> command
            else -> adaptRunnable(command)
        }
    }

    /**
     * 该Callable运行时会更改Thread的优先级和名称
     */
    class InnerCallableAdapter<V>(
        val name: String?,
        val priority: ThreadPriority,
        val callable: Callable<V>,
        private val isRx: Boolean
    ) : Callable<V> {
        /**
         * Taken once at construction and read only by toString.
         */
        private val createTimeMillis = SystemClock.uptimeMillis()

        init {
            // Rejects NamedCallable, which the getters and wrapCallable already handle directly.
            if (callable is NamedCallable<*>) {
                throw IllegalArgumentException("If you pass the parameter 'XYCallable', please use the class 'XYCallable' directly.")
            }
        }

        fun asInvokable(): () -> V = { callable.call() }

        override fun call(): V {
            val taskName = this@InnerCallableAdapter.name
            val taskPriority = this@InnerCallableAdapter.priority
            val isForceAsync = this@InnerCallableAdapter.isRx
            val invoke = asInvokable()
            // On the main thread the callable runs as is: no rename and no priority change.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                return invoke()
            }

            val thread = Thread.currentThread()
            val name = thread.name
            if (taskName != name) {
                // Rx tasks are renamed "Rx-" plus the current name even without a task name. A
                // blank or null task name leaves the thread name alone.
                if (isForceAsync) {
                    Thread.currentThread().name = "Rx-$name"
                } else if (!taskName.isNullOrBlank()) {
                    val regex = "^[\\S]+-[\\d]+$"
                    // Names shaped like "pool-3" keep the text before the first hyphen, so
                    // "pool-3" with task "Upload" becomes "poolUpload". Other names get the task
                    // name appended.
                    if (Pattern.matches(regex, name)) {
                        val start = name.indexOf("-")
                        Thread.currentThread().name = name.substring(0, start) + taskName
                    } else {
                        Thread.currentThread().name = name + taskName
                    }
                }
            }
            // Two priorities are handled separately: the Java Thread priority (tId) and the OS
            // thread priority set through Process (aId). MATCH_POOL skips both changes.
            val tId = Process.myTid()
            val oldPriority = Process.getThreadPriority(tId)
            val oldThreadPriority = Thread.currentThread().priority
            val ts = oldThreadPriority == taskPriority.tId
            if (!ts && taskPriority != ThreadPriority.MATCH_POOL) Thread.currentThread().priority = taskPriority.tId
            // The OS priority is read again after the Java priority change, because that change
            // may have moved it as well.
            val oldThreadPoolPriority = if (ts) oldPriority else Process.getThreadPriority(tId)
            val sk = oldThreadPoolPriority == taskPriority.aId
            if (!sk && taskPriority != ThreadPriority.MATCH_POOL) Process.setThreadPriority(tId, taskPriority.aId)
            try {
                return invoke()
            } finally {
                // The original name is restored under the same conditions that caused the rename.
                if (taskName != name) {
                    if (isForceAsync) {
                        Thread.currentThread().name = name
                    } else if (!taskName.isNullOrBlank()) {
                        Thread.currentThread().name = name
                    }
                }
                if (!ts && taskPriority != ThreadPriority.MATCH_POOL) Thread.currentThread().priority = oldThreadPriority
                // If the Java priority needed no change, the OS priority is taken to be aId
                // without reading it. The saved value is restored only when it differs.
                val currentProcessPriority = if (ts) taskPriority.aId else Process.getThreadPriority(tId)
                if (oldPriority != currentProcessPriority && taskPriority != ThreadPriority.MATCH_POOL) Process.setThreadPriority(tId, oldPriority)
            }
        }

        override fun toString(): String {
            return "InnerCallableAdapter(name=$name, priority=$priority, callable=$callable, isRx=$isRx, createTimeMillis=\$/*/**/*/createTimeMillis)"
        }
    }

    /**
     * 该Runnable运行时会更改Thread的优先级和名称
     */
    class InnerRunnableAdapter(val runnable: Runnable, val name: String?, val priority: ThreadPriority) : Runnable {
        /**
         * Set at construction, then overwritten by wrapAndStart and markStartTime. It is the time
         * getCreateTime reports.
         */
        var createTimeMillis = SystemClock.uptimeMillis()

        init {
            // Rejects PriorityTask, which adaptRunnable and the getters already handle directly.
            if (runnable is PriorityTask) {
                throw IllegalArgumentException("If you pass the parameter 'XYRunnable', please use the class 'XYRunnable' directly.")
            }
        }

        fun asCallback(): () -> Unit = { runnable.run() }

        override fun run() {
            val taskName = this@InnerRunnableAdapter.name
            val taskPriority = this@InnerRunnableAdapter.priority
            val callback = asCallback()
            // Tasks on the main looper run directly and leave that thread's name and priority
            // untouched.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                callback()
                return
            }

            val thread = Thread.currentThread()
            val name = thread.name
            if (taskName != name) {
                if (!taskName.isNullOrBlank()) {
                    val regex = "^[\\S]+-[\\d]+$"
                    // Same naming rule as the callable adapter: "worker-7" with task "Sync"
                    // becomes "workerSync", and other names get the task name appended.
                    if (Pattern.matches(regex, name)) {
                        val start = name.indexOf("-")
                        Thread.currentThread().name = name.substring(0, start) + taskName
                    } else {
                        Thread.currentThread().name = name + taskName
                    }
                }
            }
            val tId = Process.myTid()
            val oldPriority = Process.getThreadPriority(tId)
            val oldThreadPriority = Thread.currentThread().priority
            val ts = oldThreadPriority == taskPriority.tId
            // The Java priority changes only when it differs from tId and the task is not
            // MATCH_POOL, and the finally block undoes it under the same test.
            if (!ts && taskPriority != ThreadPriority.MATCH_POOL) Thread.currentThread().priority = taskPriority.tId
            val oldThreadPoolPriority = if (ts) oldPriority else Process.getThreadPriority(tId)
            val sk = oldThreadPoolPriority == taskPriority.aId
            if (!sk && taskPriority != ThreadPriority.MATCH_POOL) Process.setThreadPriority(tId, taskPriority.aId)
            try {
                callback()
            } finally {
                if (taskName != name) {
                    if (!taskName.isNullOrBlank()) {
                        Thread.currentThread().name = name
                    }
                }
                if (!ts && taskPriority != ThreadPriority.MATCH_POOL) Thread.currentThread().priority = oldThreadPriority
                val currentProcessPriority = if (ts) taskPriority.aId else Process.getThreadPriority(tId)
                // Restores the OS priority saved before the task, even if the task itself changed
                // it while running.
                if (oldPriority != currentProcessPriority && taskPriority != ThreadPriority.MATCH_POOL) Process.setThreadPriority(tId, oldPriority)
            }
        }

        override fun toString(): String {
            return "InnerRunnableAdapter(runnable=$runnable, name=$name, priority=$priority, createTimeMillis=$createTimeMillis)"
        }
    }

    /**
     * 该Runnable运行时会更改Thread的优先级和名称
     */
    class InnerExecutorWorkerAdapter(
        val executorWorker: ExecutorWorker,
        private val priority: ThreadPriority = ThreadPriority.MATCH_POOL
    ) : Runnable {
        var createTimeMillis = SystemClock.uptimeMillis()

        fun asCallback(): () -> Unit = { executorWorker.run() }


        override fun run() {
            val taskPriority = this@InnerExecutorWorkerAdapter.priority
            val callback = asCallback()
            if (Looper.getMainLooper() == Looper.myLooper()) {
                callback()
                return
            }

            val thread = Thread.currentThread()
            val name = thread.name
            // Any non-main thread running the worker gets the "Rx-" prefix, with no task name
            // involved, and the finally block puts the original name back.
            if (name != null) Thread.currentThread().name = "Rx-$name"
            val tId = Process.myTid()
            val oldPriority = Process.getThreadPriority(tId)
            val oldThreadPriority = Thread.currentThread().priority
            val ts = oldThreadPriority == taskPriority.tId
            if (!ts && taskPriority != ThreadPriority.MATCH_POOL) Thread.currentThread().priority = taskPriority.tId
            val oldThreadPoolPriority = if (ts) oldPriority else Process.getThreadPriority(tId)
            val sk = oldThreadPoolPriority == taskPriority.aId
            if (!sk && taskPriority != ThreadPriority.MATCH_POOL) Process.setThreadPriority(tId, taskPriority.aId)
            try {
                callback()
            } finally {
                if (name != null) Thread.currentThread().name = name
                if (!ts && taskPriority != ThreadPriority.MATCH_POOL) Thread.currentThread().priority = oldThreadPriority
                val currentProcessPriority = if (ts) taskPriority.aId else Process.getThreadPriority(tId)
                if (oldPriority != currentProcessPriority && taskPriority != ThreadPriority.MATCH_POOL) Process.setThreadPriority(tId, oldPriority)
            }
        }
    }
}
