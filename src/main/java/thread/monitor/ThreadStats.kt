/*
 * Counts live JVM threads by name and merges those counts with per-name counts supplied by the
 * caller. getThreads builds the Java-side map, and mergeThreads passes it through ThreadMonitor
 * before keeping, for each name, the larger of the two counts.
 */
package thread.monitor

import android.os.HandlerThread
import android.os.Looper

object ThreadStats {
    @JvmStatic
    fun getThreads(): Map<String, ThreadInfo> {
        val allStackTraces = Thread.getAllStackTraces()?.keys ?: return emptyMap()
        val threads = HashMap<String, ThreadInfo>()
        allStackTraces.forEach {
            // The main-thread and HandlerThread flags come from the first thread seen under each
            // name; later duplicates only raise the count.
            val isMainThread = Looper.getMainLooper().thread == it
            val existing = threads[it.name]
            if (existing != null) {
                // Threads sharing a name are counted under one entry
                existing.count++
            } else {
                threads[it.name] = ThreadInfo(it.name, isHandlerThread = it is HandlerThread, count = 1,
                        isMainThread = isMainThread)
            }
        }
        return threads
    }

    @JvmStatic
    fun mergeThreads(fdStats: MutableMap<String, Int>?): Map<String, ThreadInfo>? {
        var allThreads = ThreadMonitor.mergeThreadStats(getThreads())
        // If only one side is null, the other side supplies the result on its own.
        if (allThreads == null && fdStats == null) {
            return null
        } else if (allThreads == null) {
            return fdStats?.mapValues {
                ThreadInfo(it.key, false, it.value)
            }
        } else if (fdStats == null) {
            return allThreads
        }
        // The result holds only names from allThreads, so fdStats names without a match are
        // dropped.
        var result = HashMap<String, ThreadInfo>()

        var allKeys = allThreads.keys
        allKeys.map {
            // Names of up to 15 characters, and names containing <N> that are shorter than 18, are
            // looked up whole; the rest use their first 15 characters. For example, a 20-character
            // name with an fd count of 3 and a Java count of 1 gets 3.
            if (it.contains("<N>") || it.length > 15) {
                if (it.contains("<N>") && it.length < 18) {
                    result[it] = ThreadInfo(it,
                            allThreads[it]?.isHandlerThread ?: false,
                            (fdStats[it] ?: 0).coerceAtLeast(allThreads[it]?.count ?: 0),
                            allThreads[it]?.isMainThread ?: false)
                } else {
                    // fdStats keys hold only the first 15 characters of longer names
                    var simpleName = it.substring(0, 15)
                    result[it] = ThreadInfo(it,
                            allThreads[it]?.isHandlerThread ?: false,
                            (fdStats[simpleName] ?: 0).coerceAtLeast(allThreads[it]?.count ?: 0),
                            allThreads[it]?.isMainThread ?: false)
                    // Removing the key changes the caller's map, so a second long name that shares
                    // those 15 characters finds no fd count and keeps its Java count.
                    fdStats.remove(simpleName)
                }
            } else {
                result[it] = ThreadInfo(it,
                        allThreads[it]?.isHandlerThread ?: false,
                        (fdStats[it] ?: 0).coerceAtLeast(allThreads[it]?.count ?: 0),
                        allThreads[it]?.isMainThread ?: false)
            }
        }
        return result
    }
}
