/*
 * Reads memory and scheduling figures from the Linux /proc files into small maps, and forwards CPU
 * thread stats to CpuUsageMonitor. Both parsers flatten the file into one token array and take the
 * token after each matching key as its value. A missing file gives an empty map, and a key absent
 * from the file is absent from the map.
 */
package app.push.dispatch

import android.os.Process
import app.util.NumberParser
import app.memory.linux.CpuUsageMonitor
import app.core.utils.dispatch.monitor.thread.FileUtils
import java.util.Locale

object ProcessStats {
    // Newlines are turned into ':' so that every key in the split array is followed by its value.
    @JvmStatic
    fun getMemInfo(): Map<String, Int> {
        val memInfoMap = hashMapOf<String, Int>()
        val readFile = FileUtils.readFile("/proc/meminfo") ?: return memInfoMap
        val split = "\n".toRegex().replace(readFile, ":").split(":").toTypedArray()
        for (i in split.indices) {
            val str = split[i]
            if (str.contains("MemTotal")) {
                // For example, "MemTotal:    3878560 kB" yields the token "    3878560 kB", which
                // parses to 3878560 and integer-divides to 3787, so values are in MB; an
                // unparsable value becomes 0.
                memInfoMap["MemTotal"] =
                    NumberParser.parseInt(split[i + 1].lowercase(Locale.getDefault()).replace("kb", "").trim(), 0).div(1024)
            }
            if (str.contains("MemFree")) {
                memInfoMap["MemFree"] =
                    NumberParser.parseInt(split[i + 1].lowercase(Locale.getDefault()).replace("kb", "").trim(), 0).div(1024)
            }
        }

        return memInfoMap
    }

    @JvmStatic
    fun getFloatStats(maxThread: Boolean): Map<String, Float>? = CpuUsageMonitor.fetchHighCpuThreads(maxThread)

    @JvmStatic
    fun getProcessStatus(): Map<String, Int> {
        val processStatusMap = hashMapOf<String, Int>()
        // The path is built from this process's own pid, so the figures describe only the calling
        // process.
        val readFile = FileUtils.readFile(String.format("/proc/%s/status", Process.myPid())) ?: return processStatusMap
        val split = "\n".toRegex().replace(readFile, ":").split(":").toTypedArray()
        for (i in split.indices) {
            val str = split[i]
            if (str.contains("VmSize")) {
                processStatusMap["VmSize"] = NumberParser.parseInt(split[i + 1].lowercase(Locale.getDefault()).replace("kb", "").trim(), 0).div(1024)
            }
            if (str.contains("VmRSS")) {
                processStatusMap["VmRSS"] = NumberParser.parseInt(split[i + 1].lowercase(Locale.getDefault()).replace("kb", "").trim(), 0).div(1024)
            }
            // The nonvoluntary key must be tested first because its name contains
            // voluntary_ctxt_switches; these counts are kept raw, not divided.
            if (str.contains("nonvoluntary_ctxt_switches")) {
                processStatusMap["nonvoluntary_ctxt_switches"] = NumberParser.parseInt(split[i + 1].trim(), 0)
            } else if (str.contains("voluntary_ctxt_switches")) {
                processStatusMap["voluntary_ctxt_switches"] = NumberParser.parseInt(split[i + 1].trim(), 0)
            }
        }
        return processStatusMap
    }

}
