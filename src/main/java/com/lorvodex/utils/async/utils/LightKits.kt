/*
 * Runs small jobs on one shared low-priority background thread, and builds thread-pool rejection
 * handlers that log and report a rejection before applying the standard JDK behavior. The handler
 * thread is started in the initializer before the Handler is built from its looper, so posted
 * runnables run one at a time, in posting order, on that single thread. The four policy factories
 * share one shape: log the pool name and a policy label through ThreadManager.onTaskLog, pass the
 * rejected task and the executor's running and waiting task lists to an optional callback, then
 * defer to the superclass. Two tables convert between Android nice values and Java thread
 * priorities.
 */
package com.lorvodex.utils.async.utils

import android.os.Handler
import android.os.Looper
import app.push.dispatch.ThreadManager
import app.cpu.Priority
import app.cpu.RejectPolicyType
import app.executor.pool.NamedHandlerThread
import app.executor.pool.ThreadPriority
import app.task.priority.TaskInfo
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

internal object LightKits {
    /**
     * Its priority comes from Priority.LOW, and it is the only thread that work() ever posts to.
     */
    private val handlerThread = NamedHandlerThread("AsyncHTing", ThreadPriority.fromPriority(Priority.LOW))

    /**
     * Object initializers run in textual order, so this block starts the thread before the handler
     * property below reads its looper.
     */
    init {
        handlerThread.start()
    }

    /**
     * Bound to the background looper, so everything posted here runs on that one thread, in order.
     */
    internal val handler = Handler(handlerThread.looper)

    /**
     * Queues the runnable at the end of the looper's queue; the same instance can later be
     * cancelled with workRemove.
     */
    @JvmStatic
    internal fun work(runnable: Runnable) {
        handler.post(runnable)
    }

    /**
     * The lambda is wrapped in a new Runnable that the caller never holds, so a job posted this
     * way cannot be removed with workRemove.
     */
    @JvmStatic
    internal fun work(body: () -> Unit) {
        handler.post { body.invoke() }
    }

    /**
     * Removes only pending posts of this exact Runnable instance; a job that is already running is
     * not interrupted.
     */
    @JvmStatic
    internal fun workRemove(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    /**
     * Exposes the background looper so callers can build their own Handlers that run on the same
     * thread.
     */
    @JvmStatic
    internal fun getLooper(): Looper {
        return handlerThread.looper
    }

    /**
     * 判断线程是否是主线程
     */
    @JvmStatic
    fun isMainThread(): Boolean {
        // Compares loopers, so a background thread that never prepared a Looper gets null here and
        // yields false.
        return Looper.myLooper() == Looper.getMainLooper()
    }

    /**
     * After logging "CallerRuns", the superclass runs the task on the submitting thread unless the
     * executor is shut down.
     */
    @JvmStatic
    fun getXYCallerRunsPolicy(
        poolName: String,
        rejectBack: ((Runnable?, ThreadPoolExecutor?, List<TaskInfo>?, List<TaskInfo>?) -> Unit)? = null
    ): ThreadPoolExecutor.CallerRunsPolicy {
        return object : ThreadPoolExecutor.CallerRunsPolicy() {
            override fun rejectedExecution(r: Runnable?, e: ThreadPoolExecutor?) {
                ThreadManager.onTaskLog?.invoke(poolName, "CallerRuns")
                // The callback fires only for a non-null task; the task lists are read through
                // e?., so they reach the callback as null when e is null.
                if (r != null)
                    rejectBack?.invoke(r, e, e?.onRunTaskList, e?.waitingTaskList)
                // The callback runs before the superclass, so for this policy it runs before the
                // task itself.
                super.rejectedExecution(r, e)
            }
        }
    }

    /**
     * Same shape as the other factories, but after logging "Discard" the superclass drops the task
     * silently.
     */
    @JvmStatic
    fun getXYDiscardPolicy(
        poolName: String,
        rejectCallback: ((Runnable?, ThreadPoolExecutor?, List<TaskInfo>?, List<TaskInfo>?) -> Unit)? = null
    ): ThreadPoolExecutor.DiscardPolicy {
        return object : ThreadPoolExecutor.DiscardPolicy() {
            override fun rejectedExecution(r: Runnable?, e: ThreadPoolExecutor?) {
                ThreadManager.onTaskLog?.invoke(poolName, "Discard")
                if (r != null)
                    rejectCallback?.invoke(r, e, e?.onRunTaskList, e?.waitingTaskList)
                super.rejectedExecution(r, e)
            }
        }
    }

    /**
     * After the callback, the superclass removes the head of the executor's queue and submits
     * again, and that submit can be rejected and re-enter this handler.
     */
    @JvmStatic
    fun getXYDiscardOldestPolicy(
        poolName: String,
        rejectCallback: ((Runnable?, ThreadPoolExecutor?, List<TaskInfo>?, List<TaskInfo>?) -> Unit)? = null
    ): ThreadPoolExecutor.DiscardOldestPolicy {
        return object : ThreadPoolExecutor.DiscardOldestPolicy() {
            override fun rejectedExecution(r: Runnable?, e: ThreadPoolExecutor?) {
                ThreadManager.onTaskLog?.invoke(poolName, "DiscardOldest")
                if (r != null)
                    rejectCallback?.invoke(r, e, e?.onRunTaskList, e?.waitingTaskList)
                super.rejectedExecution(r, e)
            }
        }
    }


    /**
     * Logging and the callback come first because the superclass throws RejectedExecutionException
     * to the submitter, ending this method.
     */
    @JvmStatic
    fun getXYAbortPolicy(
        poolName: String,
        rejectCallback: ((Runnable?, ThreadPoolExecutor?, List<TaskInfo>?, List<TaskInfo>?) -> Unit)? = null
    ): ThreadPoolExecutor.AbortPolicy {
        return object : ThreadPoolExecutor.AbortPolicy() {
            override fun rejectedExecution(r: Runnable?, e: ThreadPoolExecutor?) {
                ThreadManager.onTaskLog?.invoke(poolName, "Abort")
                if (r != null)
                    rejectCallback?.invoke(r, e, e?.onRunTaskList, e?.waitingTaskList)
                super.rejectedExecution(r, e)
            }
        }
    }

    /**
     * 创建自定义拒绝策略
     */
    @JvmStatic
    internal fun createXYPolicy(
        poolName: String,
        policyType: RejectPolicyType = RejectPolicyType.DISCARD_OLDEST,
        rejectCallback: ((Runnable?, ThreadPoolExecutor?, List<TaskInfo>?, List<TaskInfo>?) -> Unit)? = null
    ): RejectedExecutionHandler {
        // The when has no else branch, so it must name every RejectPolicyType value, and a new
        // value needs a branch here; with no type given, the default is DISCARD_OLDEST.
        return when (policyType) {
            RejectPolicyType.DISCARD_OLDEST ->
                getXYDiscardOldestPolicy(poolName, rejectCallback)
            RejectPolicyType.ABORT -> getXYAbortPolicy(poolName, rejectCallback)
            RejectPolicyType.DISCARD -> getXYDiscardPolicy(poolName, rejectCallback)
            RejectPolicyType.CALLER_RUNS -> getXYCallerRunsPolicy(poolName, rejectCallback)
        }
    }


    // 将android线程优先级[-20,19]转换为java线程优先级[1,10]，值越大优先级越高
    @JvmStatic
    fun threadPriority(androidPriority: Int): Int {
        // The buckets are uneven. For example, Android -10 falls in -20..-8 and maps to 10, while
        // 5 falls in 1..10 and maps to 4; values outside -20..19 throw.
        return when (androidPriority) {
            in -20..-8 -> 10
            in -7..-6 -> 9
            -5 -> 8
            -4 -> 7
            in -3..-2 -> 6
            in -1..0 -> 5
            in 1..10 -> 4
            in 11..13 -> 3
            in 14..16 -> 2
            in 17..19 -> 1
            else -> throw IllegalArgumentException("priority must be from -20 to 19")
        }
    }

    // 将java线程优先级[1,10]转换为android线程优先级
    @JvmStatic
    fun androidThreadPriority(
        priority: Int
    ): Int {
        // Each Java priority maps to the bucket end nearest 19 in threadPriority's table, so
        // converting 1..10 there and back is exact. Android -10 becomes 10 and then -8.
        return when (priority) {
            10 -> -8
            9 -> -6
            8 -> -5
            7 -> -4
            6 -> -2
            5 -> 0
            4 -> 10
            3 -> 13
            2 -> 16
            1 -> 19
            else -> throw IllegalArgumentException("priority must be from 1 to 10")
        }
    }
}
