/*
 * Finds the system's error-state record for the current process and reports it to a hub as an ANR
 * exception. collectAnrErrorDetails posts a polling runnable onto a HandlerThread started at
 * construction. That runnable calls collectAnrDetails every 100 ms until ActivityManager lists
 * this pid in error state, or until the retries run out. On a match, addErrorStateInfo builds the
 * throwable, which is wrapped with mechanism type "ANR" and captured.
 */
package io.sentry.android.ndk

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import io.sentry.core.IHub
import io.sentry.core.exception.ExceptionMechanismException
import io.sentry.core.protocol.Mechanism
import java.util.concurrent.atomic.AtomicInteger

internal class AnrDetailsCollector {
    fun collectAnrDetails(ctx: Context): ActivityManager.ProcessErrorStateInfo? {
        val manager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val myPid = Process.myPid()
        return captureProcessErrorState(manager, myPid)
    }


    private fun captureProcessErrorState(
            activityManager: ActivityManager,
            pid: Int
    ): ActivityManager.ProcessErrorStateInfo? {
        try {
            // A null list means no process is in error state and is treated as empty.
            val processesInErrorState = activityManager.processesInErrorState ?: emptyList()
            for (processErrorStateInfo in processesInErrorState) {
                if (processErrorStateInfo.pid == pid) {
                    return processErrorStateInfo
                }
            }
        } catch (e: RuntimeException) {
            return null
        }
        return null
    }

    @JvmName("collectAnrErrorDetails\$sentry_android_ndk_release")
    internal fun collectAnrErrorDetails(context: Context, hub: IHub, thread: Thread) {
        val handler = Handler(handlerThread.looper)
        val attempts = AtomicInteger()
        // Polls until the system reports the error state or the attempts run out
        handler.post(object : Runnable {
            override fun run() {
                val processErrorStateInfo = collectAnrDetails(context)
                if (processErrorStateInfo == null) {
                    // The counter is compared before it increments, giving one first run plus up
                    // to 300 retries, about 30 s in total. If every run finds nothing, nothing is
                    // captured.
                    if (attempts.getAndIncrement() < MAX_ATTEMPTS) {
                        handler.postDelayed(this, INFO_POLL_THRESHOLD_MS)
                    }
                } else {
                    val throwable = addErrorStateInfo(processErrorStateInfo, thread)
                    val sentryException = ExceptionMechanismException(Mechanism().apply { type = "ANR" }, throwable, thread)
                    hub.captureException(sentryException)
                }
            }
        })
    }

    fun addErrorStateInfo(
            info: ActivityManager.ProcessErrorStateInfo,
            thread: Thread
    ): ApplicationNotResponding {
        // A short message mentioning "ANR" is kept as the exception message, and anything else
        // falls back to the default text.
        return if (info.shortMsg.contains("ANR")) {
            ApplicationNotResponding(info.shortMsg, thread)
        } else {
            ApplicationNotResponding(DEFAULT_ANR_MESSAGE, thread)
        }
    }

    companion object {
        const val DEFAULT_ANR_MESSAGE = "Application Not Responding for at least 5000 ms."
        const val INFO_POLL_THRESHOLD_MS = 100L
        /**
         * 300 retries × 100 ms bounds the polling at roughly 30 seconds.
         */
        const val MAX_ATTEMPTS = 300
    }

    /**
     * Declared before init, so the thread exists and is started during construction, before any
     * Handler is built on its looper.
     */
    private val handlerThread = HandlerThread("sentry-anr-collector")

    init {
        handlerThread.start()
    }
}
