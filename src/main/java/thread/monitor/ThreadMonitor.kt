/*
 * Gathers thread and memory diagnostics for the current process, and collapses thread names to
 * shared patterns so threads from the same pool are counted together. Memory figures come from one
 * lazily built LinuxMemoryInfo. Thread names and details come from the first ThreadInfoProvider in
 * a fixed preference list that reports itself supported. Counting passes each name through
 * normalizeIfCompound, then tallies or merges the entries that end up with the same key. Most
 * getters take a print flag that also writes the result to the log.
 */
package thread.monitor

import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.async.utils.log
import com.lorvodex.utils.async.utils.logi
import java.util.Locale
import java.util.regex.Pattern
import app.diag.threadinfo.LinuxThreadReader
import app.diag.threadinfo.PsThreadInfoCollector
import app.diag.threadinfo.ThreadInfoCollector
import app.diag.threadinfo.TopThreadCollector
import thread.monitor.provider.ThreadInfoProvider
import thread.monitor.info.ThreadInfoSource
import app.memory.linux.LinuxMemoryInfo
import app.util.StringUtils

object ThreadMonitor : ThreadInfoSource {

    private object ProcSystemAnalysisProvider : () -> LinuxMemoryInfo {
        override fun invoke(): LinuxMemoryInfo {
            return LinuxMemoryInfo()
        }
    }

    /**
     * The order is a preference: SuitableThreadFetchFinder takes the first entry that reports
     * support, so reordering this list changes which reader serves every thread query.
     */
    private object ThreadFetchListProvider : () -> ArrayList<ThreadInfoProvider> {
        override fun invoke(): ArrayList<ThreadInfoProvider> {
            return arrayListOf(
                LinuxThreadReader(),
                PsThreadInfoCollector(),
                ThreadInfoCollector(),
                TopThreadCollector()
            )
        }
    }

    private object SuitableThreadFetchFinder : () -> ThreadInfoProvider {
        override fun invoke(): ThreadInfoProvider {
            // first throws NoSuchElementException when no provider is supported, and because lazy
            // does not cache a thrown exception, the search runs again on the next access.
            return ThreadMonitor.getThreadInfoProviders()
                .first {
                    it.isSupported(false)
                }
        }
    }

    private object ProcThreadFetchProvider : () -> LinuxThreadReader {
        override fun invoke(): LinuxThreadReader {
            return LinuxThreadReader()
        }
    }

    private object CommThreadFetchProvider : () -> PsThreadInfoCollector {
        override fun invoke(): PsThreadInfoCollector {
            return PsThreadInfoCollector()
        }
    }

    private object TCommThreadFetchProvider : () -> ThreadInfoCollector {
        override fun invoke(): ThreadInfoCollector {
            return ThreadInfoCollector()
        }
    }

    private object TopThreadFetchProvider : () -> TopThreadCollector {
        override fun invoke(): TopThreadCollector {
            return TopThreadCollector()
        }
    }

    /**
     * Each provider object is passed to lazy as its initializer, so its invoke runs once, on the
     * first read of the matching property, under lazy's default lock.
     */
    private val procSystemAnalysis by lazy(ProcSystemAnalysisProvider)
    private val threadFetchList by lazy(ThreadFetchListProvider)
    private val suitableThreadFetch by lazy(SuitableThreadFetchFinder)
    private val procThreadFetch by lazy(ProcThreadFetchProvider)
    private val commThreadFetch by lazy(CommThreadFetchProvider)
    private val tcommThreadFetch by lazy(TCommThreadFetchProvider)
    private val topThreadFetch by lazy(TopThreadFetchProvider)
    /**
     * Matched against the whole name by matchesCompoundName. A non-space name ending in a digit
     * already meets the first alternative, so "pool-1-thread-1" matches and "main" does not.
     */
    private val threadNamePattern = Regex("([\\S]+\\d+)|([\\s\\S]+[-|_|#]\\d+)|([\\S]+[-]\\d+[-][\\S]+)|(RefQueueWorker@org.apache.http.impl.conn.tsccm.ConnPoolByRoute@[\\S]+)")

    @JvmStatic
    fun matchesCompoundName(name: String): Boolean = threadNamePattern.matches(name)

    @JvmStatic
    fun normalizeThreadName(name: String): String {
        // Numbers framed by hyphens become a marker and a trailing number is left alone, e.g.
        // "pool-3-thread-7" becomes "pool-<M>-thread-7". "Binder:1234_5" becomes "Binder:<M>_5" on
        // the next line.
        var normalized = Pattern.compile("-[\\d]+-").matcher(name).replaceAll("-<M>-")
        normalized = Pattern.compile("Binder:[\\d]+").matcher(normalized).replaceAll("Binder:<M>")
        normalized =
            Pattern.compile("RefQueueWorker@org.apache.http.impl.conn.tsccm.ConnPoolByRoute@[\\S]+")
                .matcher(normalized)
                .replaceAll("RefQueueWorker@org.apache.http.impl.conn.tsccm.ConnPoolByRoute@<M>")
        // Count the digits at the start of the name
        var digitCount = 0
        for (char in normalized.toCharArray()) {
            if ('0'.toInt() > char.toInt() || '9'.toInt() < char.toInt()) {
                break
            }
            digitCount++
        }
        // With no leading digits, the name comes back with only the marker substitutions applied.
        if (digitCount == 0) {
            return normalized
        }
        // Passes StringUtils.replaceLast a pattern of exactly digitCount digits with <N> as the
        // replacement, e.g. "12abc34" gives a count of 2 and the pattern [\d]{2}.
        return StringUtils.replaceLast(normalized, "[\\d]{$digitCount}", "<N>")
    }

    @JvmStatic
    fun normalizeIfCompound(name: String): String {
        // Names that do not match are kept verbatim, so "main" stays its own key.
        return if (matchesCompoundName(name)) {
            normalizeThreadName(name)
        } else {
            name
        }
    }

    @JvmStatic
    @TargetApi(21)
    fun getTaskActivityCounts(): List<Int> {
        val activityManager =
            XYUtilsCenter.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Above API 29 only the app's own tasks are read through appTasks, and a null or empty
        // list returns an empty result with no fallback.
        if (Build.VERSION.SDK_INT > 29) {
            val appTasks = activityManager.appTasks
            if (appTasks != null && appTasks.isNotEmpty()) {
                val recentTasks = ArrayList<ActivityManager.RecentTaskInfo>(appTasks.size)
                for (task in appTasks) {
                    recentTasks.add(task.taskInfo)
                }
                return recentTasks.map { it.numActivities }
            }
            return ArrayList()
        }
        // On API 29 and below, getRunningTasks is capped at 10 tasks.
        return activityManager.getRunningTasks(10).map { it.numActivities }
    }

    fun getHeapUsage(): Int = getMemoryInfo().usedHeapMb()

    override fun getThreadNames(context: Context, includeTypeNative: Boolean): List<String>? =
        getThreadInfoProvider().getThreadNames(context, includeTypeNative)

    /**
     * The list is returned whether or not print is set; print only adds one log line per entry.
     */
    fun dumpThreadInfos(print: Boolean): List<Map<String, String>>? = getMemoryInfo()
        .readFreeTable(print)
        .also { threads ->
            if (print) {
                threads.forEach { thread ->
                    logi("\t$thread")
                }
            }
        }

    fun getMergedThreadStats(context: Context): Map<String, ThreadInfo>? =
        ThreadStats.mergeThreads(getThreadCounts(context))

    fun countNames(threadNames: List<String>?): MutableMap<String, Int>? {
        // Null or empty input returns null, not an empty map.
        if (threadNames != null && threadNames.isNotEmpty()) {
            val normalizedNames = ArrayList<String>(threadNames.size)
            for (name in threadNames) {
                normalizedNames.add(normalizeIfCompound(name))
            }
            val counts = HashMap<String, Int>()
            // Walking backwards does not change the totals. For example, "pool-1-thread-1" and
            // "pool-2-thread-1" both normalize to "pool-<M>-thread-1", which gives a count of 2.
            for (index in normalizedNames.indices.reversed()) {
                val name = normalizedNames[index]
                if (!counts.containsKey(name)) {
                    counts[name] = 1
                } else {
                    counts[name] = (counts[name]?.plus(1) ?: 2)
                }
            }
            return counts
        }
        return null
    }

    /**
     * Entries whose names normalize to the same key are summed: counts are added, and
     * isHandlerThread and isMainThread are OR'ed. Every entry is copied first, so the caller's
     * ThreadInfo objects are not modified, and null or empty input returns null.
     */
    fun mergeThreadStats(threads: Map<String, ThreadInfo>?): MutableMap<String, ThreadInfo>? {
        if (threads != null && threads.isNotEmpty()) {
            val normalizedThreads = ArrayList<ThreadInfo>(threads.size)
            for (entry in threads) {
                normalizedThreads.add(ThreadInfo(
                    normalizeIfCompound(entry.key),
                    entry.value.isHandlerThread,
                    entry.value.count,
                    entry.value.isMainThread
                ))
            }
            val mergedThreads = HashMap<String, ThreadInfo>()
            for (index in normalizedThreads.indices.reversed()) {
                val threadInfo = normalizedThreads[index]
                val existingThread = mergedThreads[threadInfo.name]
                if (existingThread == null) {
                    mergedThreads[threadInfo.name] = ThreadInfo(
                        threadInfo.name,
                        threadInfo.isHandlerThread,
                        threadInfo.count,
                        threadInfo.isMainThread
                    )
                } else {
                    existingThread.isHandlerThread = existingThread.isHandlerThread || threadInfo.isHandlerThread
                    existingThread.count = existingThread.count + threadInfo.count
                    existingThread.isMainThread = existingThread.isMainThread || threadInfo.isMainThread
                }
            }
            return mergedThreads
        }
        return null
    }

    /**
     * Returns 0 when the native heap map has no "allocated" key.
     */
    fun getAllocatedCount(): Int = getMemoryInfo().getNativeHeapMbInfo()["allocated"]
        ?: 0

    fun getThreadCounts(context: Context): MutableMap<String, Int>? = countNames(
        getThreadNames(context, false)
    )

    override fun getThreadDetails(context: Context, print: Boolean): Map<String, List<String?>?> =
        getThreadInfoProvider().getThreadDetails(context, print)

    fun getDalvikOutline(print: Boolean) = getMemoryInfo().getJavaHeapInfo().log("Dalvik Outline", print)

    fun getProcessStatus(print: Boolean): Map<String, String> {
        val procMemInfo =
            getMemoryInfo().getOpenFileLimits(Process.myPid(), print)
        // Overwrites any "fd" entry with the getProcEntryCount value, which relies on
        // getOpenFileLimits returning a mutable map.
        procMemInfo["fd"] = getMemoryInfo().getProcEntryCount().toString()
        if (print) {
            logi(procMemInfo.toString())
        }
        return procMemInfo
    }

    /**
     * Every memory getter goes through this single instance.
     */
    fun getMemoryInfo(): LinuxMemoryInfo = procSystemAnalysis

    fun getNativeHeapSizes(print: Boolean): Map<String, Int> {
        val nativeHeapMbInfo = getMemoryInfo().getNativeHeapMbInfo()
        if (print) {
            for ((key, value) in nativeHeapMbInfo) {
                logi("Native heap:$key = $value MB")
            }
        }
        return nativeHeapMbInfo
    }

    /**
     * Resolved once, and later calls reuse that provider.
     */
    fun getThreadInfoProvider(): ThreadInfoProvider = suitableThreadFetch

    fun getThreadInfoProviders(): List<ThreadInfoProvider> = threadFetchList

    fun getNativeHeapDetails(print: Boolean): Map<String, String> {
        val nativeHeapFormattedInfo =
            getMemoryInfo().getNativeHeapFormattedInfo()
        if (print) {
            for ((key, value) in nativeHeapFormattedInfo) {
                logi("\tNative heap:$key \t: $value")
            }
        }
        return nativeHeapFormattedInfo
    }

    fun getPeakMemoryMb(): Int {
        val vmPeak = getMemoryInfo().getVmPeak()
        // e.g. "204800 kB" lowercases to "204800 kb", drops the unit, trims to 204800 and divides
        // to 200 MB. Integer division drops any remainder, and unparsable text yields 0.
        val normalizedPeak = vmPeak.lowercase(Locale.getDefault()).replace("kb", "")
        if (normalizedPeak.isBlank()) {
            return 0
        }
        return try {
            Integer.parseInt(normalizedPeak.trim()) / 1024
        } catch (e: NumberFormatException) {
            0
        }
    }

    fun getSummaryOutline(print: Boolean): Map<String, String> = getMemoryInfo().getProcessMemoryStats().log("Summary Outline", print)

    fun getVirtualMemoryMb(): Int {
        val vmSize = getMemoryInfo().getVmSize()
        // Same parsing as getPeakMemoryMb, applied to the VmSize text.
        val normalizedSize = vmSize.lowercase(Locale.getDefault()).replace("kb", "")
        if (normalizedSize.isBlank()) {
            return 0
        }
        return try {
            Integer.parseInt(normalizedSize.trim()) / 1024
        } catch (e: NumberFormatException) {
            0
        }
    }

    fun getThreadCountStats(print: Boolean): Map<String, Int> {
        val allThreadCount = getMemoryInfo().getThreadCount(Process.myPid(), print)
        val allJavaThreadCount = getMemoryInfo().getAllThreadCount()
        if (print) {
            logi(
                "Thread count all:$allThreadCount, java:$allJavaThreadCount, native:${allThreadCount - allJavaThreadCount}"
            )
        }
        // native is all minus java, taken from two separate reads and not clamped.
        return mapOf(
            "all" to allThreadCount,
            "java" to allJavaThreadCount,
            "native" to (allThreadCount - allJavaThreadCount)
        )
    }

    fun getDalvikDetails(print: Boolean): Map<String, String> = getMemoryInfo().getSelfProcStatus(print)

    /**
     * Thread counts of this process: "all" as the kernel lists them, "java" the live Java threads,
     * "native" the rest (-1 when the kernel list cannot be read).
     */
    fun getThreadCountMap(context: Context): Map<String, Any?> {
        val all = java.io.File("/proc/self/task").list()?.size ?: -1
        // Counts every live thread the JVM knows by building its stack-trace map and taking the
        // size. The context parameter is not used.
        val java = Thread.getAllStackTraces().size
        return mapOf("all" to all, "java" to java, "native" to if (all >= 0) all - java else -1)
    }
}
