/*
 * Keeps a process-wide list of Fresco MemoryTrimmable caches and asks them all to trim when the
 * app's memory use passes a limit. trimHeapForActivity queues a TrimHeapTask on a single-thread
 * executor. The task measures memory, and if it is over the limit it calls onTrimMemory with
 * OnAppBackgrounded and requests a GC. onTrimMemory passes the trim to every registered listener,
 * but only in the main process. Fresco adds and removes its caches through the register and
 * unregister overrides.
 */
package app.image.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.cpu.RejectPolicyType
import app.executor.pool.Executors2
import app.executor.pool.ThreadPriority
import app.log.AppLogger
import app.log.LogBusinessType
import app.notification.ProcessManager
import app.task.priority.PriorityTask
import com.lorvodex.xhs.activity.SplashActivity
import com.lorvodex.xhs.routers.RouterPageActivity
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import java.util.concurrent.CopyOnWriteArrayList

object MemoryTrimRegistry : MemoryTrimmableRegistry {

    /**
     * Copy-on-write, so onTrimMemory can iterate while caches register or unregister on other
     * threads.
     */
    private val listeners = CopyOnWriteArrayList<MemoryTrimmable>()

    /**
     * One third of the maximum heap, for example 128 MB when the max heap is 384 MB; only the API
     * 25-and-below check in TrimHeapTask reads it.
     */
    private val maxHeapBytes = Runtime.getRuntime().maxMemory() / 3

    /**
     * One thread, so memory checks run one at a time and off the caller's thread.
     */
    private val executor = Executors2.newNamedSinglePool("ImgMT", RejectPolicyType.DISCARD, null)

    /**
     * Reads this process's total PSS from ActivityManager, in kilobytes; any exception is printed
     * and 0 is returned, which keeps TrimHeapTask under its limit so nothing is trimmed.
     */
    fun readTotalPss(context: Context): Int {
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val myMems = am.getProcessMemoryInfo(intArrayOf(Process.myPid()))
            return myMems[0].totalPss
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    class TrimHeapTask(private val application: Application, name: String) : PriorityTask(name, ThreadPriority.MATCH_POOL) {
        override fun execute() {
            val start = System.currentTimeMillis()
            // Up to API 25 the Java heap in use (total minus free) is compared with maxHeapBytes;
            // later releases compare whole-process PSS instead.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                val usedJavaMemory = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()).toInt()
                if (usedJavaMemory > maxHeapBytes) {
                    onTrimMemory(MemoryTrimType.OnAppBackgrounded)
                    AppLogger.logBusinessError(LogBusinessType.COMMON_LOG, "FrescoMemoryTrimmableRegistry, usedJavaMemory:$usedJavaMemory, free fresco cost:${System.currentTimeMillis() - start}")
                    System.gc()
                }
            } else {
                val usedTotalMemory = readTotalPss(application) // 当前应用真实占用的内存(Java+Native+System)
                // totalPss is in kB, so this fires above 500 MB; 600000 kB trims, 400000 kB does
                // not.
                if (usedTotalMemory > 500 * 1024) {
                    onTrimMemory(MemoryTrimType.OnAppBackgrounded)
                    System.gc()
                    AppLogger.logBusinessError(LogBusinessType.COMMON_LOG, "FrescoMemoryTrimmableRegistry, usedTotalMemory:$usedTotalMemory, free fresco cost:${System.currentTimeMillis() - start}")
                }
            }

        }
    }

    /**
     * Splash and router activities, and a null activity, queue nothing; any other activity queues
     * one check per call.
     */
    fun trimHeapForActivity(activity: Activity?) {
        if (activity is SplashActivity || activity is RouterPageActivity) {
            return
        }
        activity?.let {
            executor.execute(TrimHeapTask(it.application, "trimHeap"))
        }
    }

    fun onTrimMemory(level: MemoryTrimType) {
        // In any other process the call is ignored, so no caches are trimmed there from here.
        if (ProcessManager.requireProcessType() != ProcessManager.ProcessType.MainProcess) {
            return
        }
        AppLogger.logBusinessError(LogBusinessType.COMMON_LOG, "FrescoMemoryTrimmableRegistry onTrimMemory:$level")
        for (listener in listeners) {
            listener.trim(level)
        }
    }

    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable?) {
        AppLogger.logBusinessError(LogBusinessType.COMMON_LOG, "FrescoMemoryTrimmableRegistry registerMemoryTrimmable:${trimmable?.javaClass?.name}," + trimmable)
        // A null trimmable is only logged, never added; adding the same one twice keeps both
        // entries, so it is trimmed twice per call.
        trimmable?.let {
            listeners.add(trimmable)
        }
    }

    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable?) {
        // Removes one matching entry; a null or unknown trimmable changes nothing.
        listeners.remove(trimmable)
    }
}
