/*
 * Gathers memory and process figures for the current Android process from several sources: the
 * Debug native-heap counters, the Runtime Java-heap counters, ActivityManager memory stats, the
 * /proc/<pid>/status and /proc/<pid>/limits files, and the output of `free` run through a shell.
 * The /proc readers share one pattern. Each opens its file through createRandomAccessFile, and a
 * null handle gives an empty or zero result. It then scans line by line, closes the file in a
 * finally block and parses the chosen line. With the debug flag set, each reader times itself with
 * System.nanoTime and logs the cost in milliseconds. The class holds no mutable state, so its
 * methods can be called in any order.
 */
package app.memory.linux

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Process
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.async.utils.createRandomAccessFile
import com.lorvodex.utils.async.utils.loge
import com.lorvodex.utils.async.utils.logi
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Locale

/**
 * Memory info collector for Linux
 */
class LinuxMemoryInfo {

    /**
     * Base unit for size scaling: megaBytes is 1024² = 1,048,576 and gigaBytes is 1024³ =
     * 1,073,741,824, which still fits in an Int.
     */
    private val kiloBytes = 1024
    private val megaBytes = kiloBytes * kiloBytes
    private val gigaBytes = megaBytes * kiloBytes

    /**
     * Gives whole-megabyte figures, truncated by toMegabytes, so a native heap of 1.9 MB reports
     * 1.
     */
    fun getNativeHeapMbInfo(): Map<String, Int> {
        return hashMapOf<String, Int>().apply {
            put("heap", getNativeHeapSizeMb())
            put("free", getNativeHeapFreeMb())
            put("allocated", getNativeHeapAllocatedMb())
        }
    }

    /**
     * Reads the same three Debug counters as getNativeHeapMbInfo, but passes the raw byte Longs
     * through formatBytes instead of truncating them to megabytes.
     */
    fun getNativeHeapFormattedInfo(): Map<String, String> {
        return hashMapOf<String, String>().apply {
            put("heap", formatBytes(Debug.getNativeHeapSize()))
            put("free", formatBytes(Debug.getNativeHeapFreeSize()))
            put("allocated", formatBytes(Debug.getNativeHeapAllocatedSize()))
        }
    }

    /**
     * Parses the "Threads:" line of /proc/<pid>/status, so "Threads:\t42" becomes 42. It returns 0
     * when the file can't be opened, when the line is absent, or when what remains after removing
     * the label and tabs isn't a plain integer.
     */
    fun getThreadCount(pid: Int, isDebug: Boolean): Int {
        // Timing starts only in debug mode; otherwise beginS stays 0 and is never read.
        val beginS = if (isDebug) System.nanoTime() else 0L
        var threadCount = 0
        createRandomAccessFile("/proc/$pid/status", "r", isDebug)?.let { file ->
            var threadLine: String? = null
            try {
                var line = file.readLine()
                while (line != null) {
                    // The scan stops at the first match, so the rest of the file is not read.
                    if (line.startsWith("Threads:")) {
                        threadLine = line
                        break
                    }
                    line = file.readLine()
                }
            } catch (e: IOException) {
                if (isDebug) {
                    file.loge(throwable = e)
                }
            } finally {
                // Closing sits in finally so the handle is released even when readLine throws.
                try {
                    file.close()
                } catch (e: IOException) {
                    if (isDebug) file.loge(throwable = e)
                }
            }
            if (!threadLine.isNullOrEmpty()) {
                try {
                    // Any leftover character, such as a space, makes toInt throw; the catch below
                    // keeps the count at 0.
                    threadCount = threadLine.replace("Threads:", "").replace("\t", "").toInt()
                } catch (e: NumberFormatException) {
                    if (isDebug) {
                        loge(throwable = e)
                    }
                }
            }
        }
        if (isDebug) {
            logi("\tLinux file system Fd info Cost: %.2f millis\n\n".format((System.nanoTime() - beginS) / 1000000f))
        }
        return threadCount
    }

    /**
     * Returns the VmSize text as the kernel writes it, for example "123456 kB", or "" if the entry
     * is missing; debug logging is off here.
     */
    fun getVmSize(): String {
        return readProcStatusValue(Process.myPid(), "VmSize", false)
    }

    fun getVmPeak(): String {
        return readProcStatusValue(Process.myPid(), "VmPeak", false)
    }

    /**
     * Appending ":" to the key makes the match exact on the label, so a lookup for "VmPeak" can't
     * match a longer label that merely begins with those letters.
     */
    private fun readProcStatusValue(pid: Int, key: String, isDebug: Boolean): String {
        val beginS = if (isDebug) System.nanoTime() else 0L
        var vmValue: String? = null
        createRandomAccessFile("/proc/$pid/status", "r", isDebug)?.let { file ->
            try {
                var line = file.readLine()
                while (line != null) {
                    if (line.startsWith("$key:")) {
                        vmValue = line
                        break
                    }
                    line = file.readLine()
                }
            } catch (e: IOException) {
                if (isDebug) file.loge(throwable = e)
            } finally {
                try {
                    file.close()
                } catch (e: IOException) {
                    if (isDebug) file.loge(throwable = e)
                }
            }
        }
        // Strips the label, tabs and outer spaces, so "VmPeak:\t  204800 kB" becomes "204800 kB".
        // A missing line or a file that can't be opened yields "".
        val result = vmValue?.replace("$key:", "")?.replace("\t", "")?.trim() ?: ""
        if (isDebug) {
            logi("\tLinux file system $key info Cost: %.2f millis\n\n".format((System.nanoTime() - beginS) / 1000000f))
        }
        return result
    }

    /**
     * Takes its figures from Runtime: max is the heap growth limit, total is the heap currently
     * reserved, and free is the unused part of total.
     */
    fun getJavaHeapInfo(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("max", formatBytes(Runtime.getRuntime().maxMemory()))
            put("free", formatBytes(Runtime.getRuntime().freeMemory()))
            put("total", formatBytes(Runtime.getRuntime().totalMemory()))
        }
    }

    /**
     * memoryStats needs API 23 (M); on older versions, or when no info comes back, the result is
     * an empty map.
     */
    fun getProcessMemoryStats(): Map<String, String> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val memoryInfo = (XYUtilsCenter.getApp()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getProcessMemoryInfo(intArrayOf(Process.myPid()))

            // Only one pid was requested, so only element 0 is read.
            if (!memoryInfo.isEmpty()) {
                val pss = memoryInfo[0].memoryStats
                // A LinkedHashMap keeps the stats in iteration order. Values are formatted with
                // appendedB false, so no unit text is stripped before parsing.
                val newMap = LinkedHashMap<String, String>(pss.size)
                for ((key, value) in pss) {
                    newMap[key] = formatSizeString(value, false)
                }
                return newMap
            }
        }
        return HashMap()
    }

    /**
     * Counts the live JVM threads known to Thread, which can differ from the kernel count returned
     * by getThreadCount.
     */
    fun getAllThreadCount() = Thread.getAllStackTraces().size

    /**
     * listFiles returns null when the directory can't be read, which gives 0.
     */
    fun getProcEntryCount() = File("/proc/${Process.myPid()}").listFiles()?.size ?: 0

    fun getSelfProcStatus(isDebug: Boolean): Map<String, String> = readProcStatus(Process.myPid(), isDebug)

    /**
     * Parses the "Max open files" row of /proc/<pid>/limits by column positions taken from the
     * header line. It returns an empty map if the file, the header, the row or either column title
     * is missing.
     */
    fun getOpenFileLimits(pid: Int, isDebug: Boolean): MutableMap<String, String> {
        val beginNs = if (isDebug) System.nanoTime() else 0L
        // Declared as var so the filled map replaces the empty default only when every piece was
        // found.
        var result = hashMapOf<String, String>()
        try {
            createRandomAccessFile("/proc/$pid/limits", "r", isDebug)?.let { file ->
                file.readLine()?.let { title1 ->
                    var soft = ""
                    var hard = ""
                    var maxOpenFiles: String? = null
                    try {
                        var line = file.readLine()
                        while (line != null) {
                            if (line.startsWith("Max open files")) {
                                maxOpenFiles = line
                                break
                            }
                            line = file.readLine()
                        }
                    } catch (e: IOException) {
                        if (isDebug) file.loge(throwable = e)
                    } finally {
                        try {
                            file.close()
                        } catch (e: IOException) {
                            if (isDebug) file.loge(throwable = e)
                        }
                    }
                    // 从标题行上定义【soft soft】【hard hard】的开始位置
                    val SOFT_LIMIT = "Soft Limit"
                    val HARD_LIMIT = "Hard Limit"
                    // /proc/<pid>/limits is a fixed-width table, so the header offsets of "Soft
                    // Limit" and "Hard Limit" are also where those values begin in each row.
                    val index1 = title1.indexOf(SOFT_LIMIT)
                    val index2 = title1.indexOf(HARD_LIMIT)
                    if (maxOpenFiles != null && index1 >= 0 && index2 >= 0) {
                        // Takes the first space-separated token from the column offset onward. If
                        // the soft column begins at offset 26 and the row holds "32768" there,
                        // soft becomes "32768".
                        soft = maxOpenFiles.substring(index1).split(" ").first()
                        hard = maxOpenFiles.substring(index2).split(" ").first()
                        result = hashMapOf("SoftLimit" to soft, "HardLimit" to hard)
                    }
                }
            }
        } catch (e: IOException) {
            // Catches an IOException from opening the file or from reading the header, since both
            // sit outside the inner try.
            if (isDebug) loge(throwable = e)
        }
        if (isDebug) {
            logi("\tLinux file system MaxOpenfile info Cost: %.2f millis\n\n".format((System.nanoTime() - beginNs) / 1000000f))
        }
        return result
    }

    /**
     * These three helpers convert the Debug counters to whole megabytes, truncating any fraction.
     */
    fun getNativeHeapAllocatedMb() = toMegabytes(Debug.getNativeHeapAllocatedSize())

    fun getNativeHeapFreeMb() = toMegabytes(Debug.getNativeHeapFreeSize())

    fun getNativeHeapSizeMb() = toMegabytes(Debug.getNativeHeapSize())

    /**
     * Used Java heap is reserved total minus free: 48 MB total with 10.5 MB free gives 37 after
     * truncation.
     */
    fun usedHeapMb() = toMegabytes((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()))

    /**
     * Feeds "free" to a shell process to get mem info, and records the time cost in debug mode.
     *
     * @return mem info map list, one map per table row.
     */
    fun readFreeTable(isDebug: Boolean): List<Map<String, String>> {
        val beginS = if (isDebug) System.nanoTime() else 0L
        var tableStr: String? = null
        var outputStream: DataOutputStream? = null
        var inputStream: InputStream? = null

        try {
            // Starts an interactive shell and feeds it commands on stdin instead of executing
            // `free` directly.
            val process = Runtime.getRuntime().exec("sh")
            outputStream = DataOutputStream(process.outputStream)
            inputStream = process.inputStream
            outputStream.writeBytes("free\n")
            outputStream.flush()
            // Without "exit" the shell would keep waiting for input and waitFor would never
            // return.
            outputStream.writeBytes("exit\n")
            outputStream.flush()
            process.waitFor()

            // Output is read only after the process has ended. One blocking read takes the first
            // byte, then the bytes reported by available() fill the rest of the array.
            val available = inputStream.available()
            if (available > 0) {
                val b = inputStream.read().toByte()
                val rem = inputStream.available()
                val bytes = ByteArray(rem + 1)
                bytes[0] = b
                inputStream.read(bytes, 1, rem)
                tableStr = String(bytes).trim()
            }
        } catch (e: IOException) {
            // Failures here are logged even when isDebug is false, unlike in the /proc readers.
            loge(throwable = e)
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                loge(throwable = e)
            }
            try {
                inputStream?.close()
            } catch (e: IOException) {
                loge(throwable = e)
            }
        }

        // Holds one map per table row, each keyed by column name.
        val result = ArrayList<Map<String, String>>()

        tableStr?.let {
            val rows = it.split("\n").map { line -> line.trim() }
            if (rows.isNotEmpty()) {
                // Column names come from the header row split on runs of spaces. "name" is
                // prepended because each data row starts with a label such as "Mem:" that has no
                // header.
                val columnNames = rows.first().split(" ").filter { s -> s.isNotBlank() }.toMutableList()
                if (columnNames.isNotEmpty()) {
                    columnNames.add(0, "name")
                    // Index 0 is the header row and is excluded from the data rows.
                    rows.filterIndexed { index, row ->
                        index != 0 && (row.trim().lowercase(Locale.ROOT).startsWith("") ||
                                row.trim().lowercase(Locale.ROOT).startsWith("swap"))
                    }.mapNotNull { row ->
                        row.mapColumnValues(columnNames)
                    }.forEach { row ->
                        result.add(row)
                    }
                }
            }
        }

        if (isDebug) {
            logi("\tLinux file system app mem info Cost: %.2f millis\n\n".format((System.nanoTime() - beginS) / 1000000f))
        }

        return result
    }

    /**
     * 读取 /proc/pid/status 的全部信息
     */
    fun readProcStatus(pid: Int, debug: Boolean): Map<String, String> {
        // Loads every line of /proc/<pid>/status into a map of label to formatted value, and dumps
        // the map to the log in debug mode.
        val beginS = if (debug) System.nanoTime() else 0L
        val map = hashMapOf<String, String>()
        val lines = mutableListOf<String>()
        createRandomAccessFile("/proc/$pid/status", "r", debug)?.let { file ->
            try {
                var line = file.readLine()
                while (line != null) {
                    if (line.startsWith("", true)) {
                        lines.add(line)
                    }
                    line = file.readLine()
                }
            } catch (e: IOException) {
                if (debug) file.loge(throwable = e)
            } finally {
                try {
                    file.close()
                } catch (e: IOException) {
                    if (debug) file.loge(throwable = e)
                }
            }
            lines.forEach {
                // Only lines with exactly one colon are kept; a value that contains another colon
                // splits into three parts and is skipped.
                val s = it.split(":")
                if (s.size == 2) {
                    // Tabs and outer spaces are removed before formatSizeString runs with its
                    // default appendedB true.
                    map[s[0]] = formatSizeString(s[1].replace("\t", "").trim())
                }
            }
            // The dump is printed only when something was read.
            if (debug && lines.isNotEmpty()) {
                logi("\t[Vm Outline]:")
                map.forEach { (k, v) ->
                    logi("\t$k\t\t\t:$v")
                }
            }
        }
        if (debug) {
            logi("\tLinux file system full info Cost: %.2f millis\n\n".format((System.nanoTime() - beginS) / 1000000f))
        }
        return map
    }

    /**
     * Integer division truncates, so 5,767,168 bytes (5.5 MB) gives 5.
     */
    private fun toMegabytes(bytes: Long) = (bytes / megaBytes).toInt()

    /**
     * A token that doesn't parse as a Long, such as a row label, is returned unchanged.
     */
    private fun formatByteString(byteString: String) = try {
        formatBytes(byteString.toLong())
    } catch (e: NumberFormatException) {
        byteString
    }

    /**
     * Format size string to [readable string can be load in program].
     */
    private fun formatSizeString(sizeString: String, appendedB: Boolean = true): String {
        // Blank input, text that won't parse as an Int after lowercasing and trimming, and values
        // below kiloBytes are all returned unchanged. Numbers beyond Int range fail to parse and
        // are therefore returned unchanged too.
        if (sizeString.isBlank()) return sizeString
        val value = try {
            sizeString.lowercase(Locale.getDefault()).let { if (appendedB) it.replace("", "") else it }.trim().toInt()
        } catch (e: NumberFormatException) {
            return sizeString
        }
        return when {
            value >= megaBytes -> "".format(value, value.toDouble() / megaBytes)
            value >= kiloBytes -> "".format(value, value.toDouble() / kiloBytes)
            else -> sizeString
        }
    }

    /**
     * Thresholds are checked from largest to smallest, so the first one reached decides the scale.
     * Inputs below 1024 return the plain number, so 512 gives "512".
     */
    private fun formatBytes(bytes: Long) = when {
        bytes >= gigaBytes -> "".format(bytes, bytes.toDouble() / gigaBytes)
        bytes >= megaBytes -> "".format(bytes, bytes.toDouble() / megaBytes)
        bytes >= kiloBytes -> "".format(bytes, bytes.toDouble() / kiloBytes)
        else -> "$bytes"
    }

    /**
     * Splits a row on spaces, drops blanks and maps the i-th token to the i-th column name. Tokens
     * beyond the column count are ignored, and a short row leaves its later columns absent.
     */
    private fun String.mapColumnValues(columnNames: List<String>) =
        split(" ").filter { it.isNotBlank() }.foldIndexed(LinkedHashMap<String, String>()) { i, map, v ->
            map.apply {
                when {
                    // The label loses its first colon, so "Mem:" becomes "Mem".
                    i == 0 -> map[columnNames[i]] = v.replaceFirst(":", "") // name
                    i < columnNames.size -> map[columnNames[i]] = formatByteString(v) // memValue
                    else -> { // Ignore
                    }
                }
            }
        }
}
