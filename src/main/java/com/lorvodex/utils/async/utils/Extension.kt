/*
 * Provides top-level helpers for a thread-pool layer: blocks run against a RandomAccessFile or
 * under an exclusive file lock, lookups of task names, priorities and metadata through
 * LightHelper, a queue-size monitor for ThreadPoolExecutor, and logging. The file helpers turn I/O
 * failures into null instead of throwing. Logging is posted to LightKits.handler and then
 * forwarded to ThreadManager.onTaskException; when asked, it also goes through reportError to
 * ThreadManager.onError. The functions at the end take the task or the logging object as a plain
 * argument and delegate to the receiver forms.
 */
package com.lorvodex.utils.async.utils

import com.lorvodex.utils.XYUtilsCenter
import app.push.dispatch.ThreadManager
import app.executor.pool.LightHelper
import app.executor.pool.ThreadPriority
import app.thread.factory.TaskProvider
import app.task.priority.TaskInfo
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor

/**
 * Errors reach ThreadManager.onError only when XYUtilsCenter.debug is false and a handler is set;
 * otherwise they are dropped.
 */
fun reportError(throwable: Throwable) {
    if (!XYUtilsCenter.debug) {
        ThreadManager.onError?.invoke(throwable)
    }
}

// Runs body and always closes this file afterwards; I/O failures yield null.
inline fun <T> RandomAccessFile.tryClose(logErrors: Boolean, body: () -> T) = try {
    // The result type becomes T? because the catch branches yield null. Exceptions other than
    // IOException still propagate, but the finally block closes the file first.
    body()
} catch (e: FileNotFoundException) {
    if (logErrors) {
        loge(throwable = e)
    }
    null
} catch (e: IOException) {
    if (logErrors) {
        loge(throwable = e)
    }
    null
} finally {
    // A failure on close is only logged. It does not replace the value already produced by body or
    // by a catch branch.
    try {
        close()
    } catch (e: IOException) {
        if (logErrors) {
            loge(throwable = e)
        }
    }
}

// Runs body while holding an exclusive lock on this file; returns null if the lock cannot be taken.
inline fun <T> File.lock(body: () -> T): T? {
    // These are declared outside the try so that finally can release whatever was opened before a
    // failure.
    var fos: FileOutputStream? = null
    var channel: FileChannel? = null
    var lock: FileLock? = null
    return try {
        // FileOutputStream creates the file or truncates it, so the file can serve only as a lock
        // marker, not as a store of data.
        fos = FileOutputStream(this)
        channel = fos.channel
        // channel.lock() blocks until an exclusive lock is granted. An IOException thrown by body
        // itself is also caught below and yields null.
        lock = channel.lock()
        body()
    } catch (e: FileNotFoundException) {
        null
    } catch (e: IOException) {
        null
    } catch (e: InterruptedException){
        null
    } finally {
        // Resources are released in reverse order of acquisition. Each step has its own try so
        // that one failure does not skip the later closes.
        try {
            lock?.release()
        } catch (e: IOException) {
        }
        try {
            channel?.close()
        } catch (e: IOException) {
        }
        try {
            fos?.close()
        } catch (e: IOException) {
        }
    }
}

/**
 * The receiver is used only for the loge tag. An invalid mode (anything other than "r", "rw",
 * "rws" or "rwd") gives IllegalArgumentException, which yields null.
 */
fun Any.createRandomAccessFile(name: String, mode: String, logErrors: Boolean): RandomAccessFile? =
    try {
        RandomAccessFile(name, mode)
    } catch (e: SecurityException) {
        if (logErrors) {
            loge(throwable = e)
        }
        null
    } catch (e: IllegalArgumentException) {
        if (logErrors) {
            loge(throwable = e)
        }
        null
    } catch (e: FileNotFoundException) {
        if (logErrors) {
            loge(throwable = e)
        }
        null
    }

fun <V> Callable<V>.getName(): String? = LightHelper.getCallableName(this)
/**
 * When LightHelper has no priority recorded for the task, the pool's own priority (MATCH_POOL) is
 * assumed.
 */
fun <V> Callable<V>.getThreadPriority(): ThreadPriority = LightHelper.getCallablePriority(this) ?: ThreadPriority.MATCH_POOL


fun Runnable.getName(): String? = LightHelper.getRunnableName(this)
fun Runnable.getThreadPriority(): ThreadPriority = LightHelper.getRunnablePriority(this) ?: ThreadPriority.MATCH_POOL
fun Runnable.getThreadPriorityByString(): String? = LightHelper.getPriorityName(this)
fun Runnable.getCreateTime(): Long = LightHelper.getCreateTime(this)
fun Runnable.getExtra(): Map<String, String>? = LightHelper.getRunnableExtra(this)

fun Runnable.isRx(): Boolean = LightHelper.isRxTask(this)
val ThreadPoolExecutor.waitingTaskList: List<TaskInfo>? get() = LightHelper.getQueuedTasks(this)

/**
 * Running tasks are available only from executors that implement TaskProvider; any other executor
 * returns null.
 */
val ThreadPoolExecutor.onRunTaskList: List<TaskInfo>? get() {
    if (this is TaskProvider) {
        return tasks
    }
    return null
}

/**
 * Maps Thread.State to short display labels for task dumps.
 */
val Thread.xYState: String
    get() = when (state) {
        Thread.State.NEW -> "New"
        Thread.State.BLOCKED -> "Blocked"
        Thread.State.RUNNABLE -> "Runnable"
        Thread.State.WAITING -> "Waiting"
        Thread.State.TERMINATED -> "Terminated"
        Thread.State.TIMED_WAITING -> "TimeWaiting"
        else -> "UNKNOWN"
    }

// Warns when the pool's queue grows too large or a bounded queue is close to full.
fun ThreadPoolExecutor.monitorOverFlowList(poolName: String, runName: String, isScheduledPool: Boolean = false) {
    // Queues holding 10 or fewer tasks are never checked further.
    val queueSize = queue.size
    if (queueSize <= 10) {
        return
    }

    // A scheduled pool with an unbounded maximum warns once 50 tasks are queued. Other scheduled
    // pools return without any check.
    if (isScheduledPool && maximumPoolSize == Integer.MAX_VALUE) {
        if (queueSize >= 50) {
            loge(String.format("${"*scheduled* ".takeIf { isScheduledPool } ?: ""}queue maybe too much ---···> %s-pool-monitor %s, queue size %d", poolName, runName, queueSize))
            ThreadManager.onTaskRemoved?.invoke("$runName queue maybe too much, queue size: $queueSize")
        }
        return
    } else if (isScheduledPool) {
        return
    }

    if (isScheduledPool || maximumPoolSize != Integer.MAX_VALUE) {
        // Load rate is size / (size + remaining capacity). For example, 95 queued with 5 slots
        // left gives 0.95, which is above 0.9 and warns. Queues that are not LinkedBlockingQueue
        // are not measured.
        if (queue is LinkedBlockingQueue<*>) {
            val linkedBlockingQueue = queue as LinkedBlockingQueue<*>
            val loadQueueSizeRate = queueSize * 1.0f / (queueSize + linkedBlockingQueue.remainingCapacity())
            if (loadQueueSizeRate > 0.9f) {
                loge(String.format("${"*scheduled* ".takeIf { isScheduledPool } ?: ""}queue maybe overflow ---···> %s-pool-monitor %s, queue load rate %.2f", poolName, runName, loadQueueSizeRate))
                ThreadManager.onTaskRemoved?.invoke("$runName queue will overflow queue Load Rate: $loadQueueSizeRate")
            }
        }
    } else if (queueSize >= 250) {
        loge(String.format("${"*scheduled* ".takeIf { isScheduledPool } ?: ""}queue maybe too much ---···> %s-pool-monitor %s, queue size %d", poolName, runName, queueSize))
        ThreadManager.onTaskRemoved?.invoke("$runName queue maybe too much, queue size: $queueSize")
    }
}

/**
 * The default tag uses the receiver's simple class name, for example "AsyncLog-Foo". The message
 * is forwarded with level 1 on the handler's thread.
 */
fun Any.logi(info: String, customTag: String = "AsyncLog-${javaClass.simpleName}") {
    LightKits.handler.post {
        ThreadManager.onTaskException?.invoke(customTag, info, null, 1)
    }
}

/**
 * Forwards with level 0. Only with isReport is it also reported: a throwable is wrapped with info,
 * or "" when info is null, and otherwise only non-blank info is reported.
 */
fun Any.loge(info: String? = null, throwable: Throwable? = null, customTag: String = "AsyncLog-${javaClass.simpleName}", isReport: Boolean = false) {
    LightKits.handler.post {
        ThreadManager.onTaskException?.invoke(customTag, info, throwable, 0)
        if (!isReport) {
            return@post
        }
        if (throwable != null) {
            reportError(XYTrackedError(info ?: "", throwable))
        } else if (!info.isNullOrBlank()) {
            reportError(InfoTrackedError(info))
        }
    }
}

fun Map<String, String>.log(tag: String, enabled: Boolean): Map<String, String> {
    if (!enabled) {
        if (enabled) {
            logi("\t[$tag]:")
            forEach { (key, value) ->
                when {
                    key.length < 8 -> logi("\t$key\t\t\t: $value")
                    key.length < 16 -> logi("\t$key\t\t: $value")
                    else -> logi("\t$key\t: $value")
                }
            }
        }
    }
    else {
        // Logs a header, then one line per entry. Keys under 8 characters get three tabs, under 16
        // two, and otherwise one, so the values roughly line up. The time spent is logged last.
        var start = System.nanoTime()
        if (enabled) {
            logi("\t[$tag]:")
            forEach { (key, value) ->
                when {
                    key.length < 8 -> logi("\t$key\t\t\t: $value")
                    key.length < 16 -> logi("\t$key\t\t: $value")
                    else -> logi("\t$key\t: $value")
                }
            }
        }

        val cost = System.nanoTime() - start
        // Nanoseconds divided by 1,000,000 give milliseconds; for example, 2,500,000 ns prints
        // "2.50 millis".
        logi(String.format("\t$tag Cost: %.2f millis\n\n", cost / 1000000.0f))
    }
    // The same map is returned so that the call can be chained.
    return this
}

/**
 * When enabled, body is timed and the duration logged, and its result is returned unchanged. If
 * body throws, nothing is logged.
 */
fun <T> Any.cost(info: String, enabled: Boolean, body: () -> T): T {
    if (!enabled) {
        return body()
    }

    var start = System.nanoTime()
    val message = body()
    val cost = System.nanoTime() - start

    logi(String.format("\t$info Cost: %.2f millis\n\n", cost / 1000000.0f))

    return message
}

/*
 * The same lookups in the call form the pools use, getName(runnable); the JVM names differ from
 * the receiver forms above, which compile to the same static signatures.
 */
@JvmName("nameOf")
fun getName(runnable: Runnable): String? = runnable.getName()

@JvmName("nameOfCallable")
fun <V> getName(callable: Callable<V>): String? = callable.getName()

/**
 * Keeps the MATCH_POOL fallback of the receiver form.
 */
@JvmName("priorityOf")
fun getThreadPriority(runnable: Runnable): ThreadPriority = runnable.getThreadPriority()

@JvmName("priorityOfCallable")
fun <V> getThreadPriority(callable: Callable<V>): ThreadPriority = callable.getThreadPriority()

@JvmName("priorityNameOf")
fun getThreadPriorityByString(runnable: Runnable): String? = runnable.getThreadPriorityByString()

@JvmName("extraOf")
fun getExtra(runnable: Runnable): Map<String, String>? = runnable.getExtra()

@JvmName("rxOf")
fun isRx(runnable: Runnable): Boolean = runnable.isRx()

/**
 * The call form that names the logging object first: loge(this, info, throwable, tag = ..., ...).
 */
@JvmName("logeFor")
fun loge(
    receiver: Any,
    info: String? = null,
    throwable: Throwable? = null,
    tag: String = "AsyncLog-${receiver.javaClass.simpleName}",
    alsoErrReport: Boolean = false
) = receiver.loge(info, throwable, tag, alsoErrReport)
