/*
 * Counts CPUs as the entries named cpu followed by digits in the directory sys/devices/system/cpu.
 * When the listing is null or throws, it falls back to the runtime's processor count, with a
 * minimum of 1. cpuCount rescans on every call, while getCachedCpuCount returns the first result.
 */
package app.cpu

import com.lorvodex.utils.async.utils.loge
import java.io.File
import java.io.FileFilter
import java.util.regex.Pattern

object CpuInfo {
    /**
     * The first read of value runs CpuCountFunction once, and every later call reuses that count.
     */
    private val cpuCountLazy = lazy(CpuCountFunction)
    private class CpuDirFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            return Pattern.matches("cpu[0-9]+", pathname.name)
        }
    }

    private fun countCpuDirs(): Int {
        return try {
            val dir = File("sys/devices/system/cpu")
            val files = dir.listFiles(CpuDirFilter())
            files?.size ?: maxOf(1, Runtime.getRuntime().availableProcessors())
        } catch (e: Exception) {
            loge(throwable = e)
            maxOf(1, Runtime.getRuntime().availableProcessors())
        }
    }

    fun cpuCount(): Int {
        return countCpuDirs()
    }

    @JvmStatic
    fun getCachedCpuCount(): Int {
        return cpuCountLazy.value
    }

    private object CpuCountFunction : Function0<Int> {
        override fun invoke(): Int {
            return cpuCount()
        }
    }
}
