/*
 * Samples per-thread CPU use of the current process by running `top` through `sh`, then reduces
 * the result to threads worth reporting. collectTopThreads writes the command and `exit` to the
 * shell, waits for it to end, and reads the buffered output. It then finds the header row to fix
 * the CPU and name columns and reads every later row against those positions. fetchHighCpuThreads
 * returns null unless AppUtils reports a debuggable app; otherwise it passes the raw map through
 * filterHighUsage.
 */
package app.memory.linux

import android.os.Process
import app.util.AppUtils
import com.lorvodex.utils.async.utils.loge
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream

class CpuUsageMonitor {
    /**
     * 获取开发环境下高cpu的线程
     */
    fun collectTopThreads(debug: Boolean): MutableMap<String, String>? {
        var outputStream: DataOutputStream? = null
        var inputStream: InputStream? = null

        var script: StringBuilder
        val output = try {
            val process = Runtime.getRuntime().exec("sh") ?: return null
            outputStream = DataOutputStream(process.outputStream)
            inputStream = process.inputStream
            script = StringBuilder()
            // Asks for a single iteration (-n 1) of per-thread rows (-H) for this process only.
            script.append("top -H -p ").append(Process.myPid()).append(" -m 10 -d 10 -n 1\n")
            outputStream.writeBytes(script.toString())
            outputStream.flush()
            // Sending `exit` ends the shell after `top`, so waitFor returns and stdout holds the
            // finished output.
            outputStream.writeBytes("exit\n")
            outputStream.flush()
            process.waitFor()
            if (inputStream.available() > 0) {
                val firstByte = inputStream.read()
                // The blocking single-byte read comes first; the buffer then gets 1 plus whatever
                // `available()` reports, and only those bytes become the text.
                val bytes = ByteArray(1 + inputStream.available()).apply {
                    this[0] = firstByte.toByte()
                }
                inputStream.read(bytes, 1, bytes.size - 1)
                String(bytes)
            } else {
                null
            }
        } catch (e: IOException) {
            if (debug) {
                loge(throwable = e)
            }
            null
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                if (debug) {
                    loge(throwable = e)
                }
            }
            try {
                inputStream?.close()
            } catch (e: IOException) {
                if (debug) {
                    loge(throwable = e)
                }
            }
        }

        // Null here means the shell failed with an IOException or produced no output.
        if (output == null) {
            return null
        }

        // 解析 top 输出：先找到表头确定 cpu 占用列和线程名列，再逐行读取
        val str = output
            .split("\n")
            .asSequence()
            .filter {
                it.isNotBlank()
            }.map {
                it.replace("\r", "")
            }
            .toList()

        if (str.isNullOrEmpty()) return null

        var threadCpuUsageIndex = -1
        var threadNameIndex = -1
        var headerParsed = false
        var sm = mutableMapOf<String, String>()
        str.forEach { line ->
            if (!headerParsed && line.contains("[%CPU]", ignoreCase = true) && line.contains("%MEM", ignoreCase = true)) {
                /**
                 * 只解析一次 threadCpuUsageIndex 和 threadNameIndex,减少不必要的计算
                 */
                val headers = line.split(" ")
                    .asSequence()
                    .filter { it.isNotBlank() }
                    .toList().toTypedArray()
                /**
                 * pid 总cpu usage percentage,名字
                 */
                threadCpuUsageIndex = headers.indexOf("S[%CPU]")
                // Inside the inline forEach, this return exits collectTopThreads with null when
                // the header lacks the exact token.
                if (threadCpuUsageIndex == -1) return null
                if (headers[0].trim().startsWith("pid", true)) {
                    // "S[%CPU]" is one header token, but data rows split state and CPU into two,
                    // so the index moves right: headers [PID, S[%CPU]] give 1→2, and row [123, R,
                    // 5.0] yields "5.0".
                    threadCpuUsageIndex++
                }
                threadNameIndex = headers.indexOf("THREAD")
                if (threadNameIndex == -1) return null
                if (headers[0].trim().startsWith("pid", true)) {
                    threadNameIndex++
                }
                headerParsed = true
            } else if (headerParsed)
                line.split(" ")
                    .asSequence()
                    .filter { it.isNotBlank() }
                    .toList()
                    .let { parts ->
                        val cpuUsage = parts[threadCpuUsageIndex]
                        // This token serves only as an anchor, and the name is cut from the raw
                        // line after it, so names containing spaces survive.
                        val threadName = parts[threadNameIndex - 1]
                        val threadNameIndexInLine = line.indexOf(threadName)
                        // The name window is 16 characters past the anchor, e.g. anchor at 40 with
                        // length 8 gives substring(48, 64), clamped near the line end.
                        var endIndex = threadNameIndexInLine + threadName.length + 16
                        if (endIndex >= line.length) {
                            endIndex = line.lastIndex
                        }
                        val threadNameFull = line.substring(threadNameIndexInLine + threadName.length, endIndex).trim()
                        // Only the first row seen for a given name is kept.
                        if (sm.containsKey(threadNameFull).not()) {
                            sm[threadNameFull] = cpuUsage
                        }
                    }
        }
        return sm
    }

    companion object {
        @JvmField
        val instance = CpuUsageMonitor()

        /**
         * 只保留 cpu 占用大于 1 的线程，线程名中的数字替换为 ?；没有则返回 null
         */
        @JvmStatic
        fun filterHighUsage(threads: MutableMap<String, String>): MutableMap<String, Float>? {
            var m: MutableMap<String, Float>? = null
            threads.forEach { (k, v) ->
                val k = k.replace("-?[0-9]\\d*".toRegex(), "?")
                val value = try {
                    v.toFloat()
                } catch (e: NumberFormatException) {
                    null
                }
                // Unparsable values and values of 1.0 or less are dropped.
                if (value != null && value > 1.0F) {
                    // The map is created lazily, so the result stays null when no thread
                    // qualifies.
                    if (m == null) {
                        m = HashMap()
                    }
                    m?.put(k, value)
                }
            }
            return m
        }

        @JvmStatic
        fun fetchHighCpuThreads(debug: Boolean): MutableMap<String, Float>? {
            if (AppUtils.isCurrentAppDebuggable().not()) {
                return null
            }
            val m = instance.collectTopThreads(debug)
            return m?.let {
                filterHighUsage(m)
            }
        }
    }
}
