package app.diag.threadinfo

import android.content.Context
import app.notification.ProcessManager
import com.lorvodex.utils.async.utils.loge
import com.lorvodex.utils.async.utils.logi
import thread.monitor.provider.ThreadInfoProvider
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Thread lists are read by running "ps" in a child shell, so every query starts a process and
 * blocks until it exits.
 */
class ThreadInfoCollector : ThreadInfoProvider {

    /**
     * Query process thread runtime info
     *
     * @param pid pid
     * @param printLog True if you want print the thread runtime logs
     * @return Thread name array, return null if failed obtain
     */
    private fun getProcessThreads(pid: Int, printLog: Boolean): List<String>? {
        // Null from the shell query is passed on as null, so a failed query and a missing process
        // look the same to callers.
        val output = queryThreadList(pid, printLog)
        if (output != null) {
            return parseThreadNames(output)
        }
        return null
    }

    override fun getThreadNames(context: Context, printLog: Boolean): List<String>? {
        val pid = android.os.Process.myPid()
        return getProcessThreads(pid, printLog)
    }

    override fun getThreadDetails(context: Context, printLog: Boolean): Map<String, List<String?>?> {
        val map: MutableMap<String, List<String>?> = HashMap()
        val start = System.nanoTime()
        val processes = ProcessManager.Companion().getCurrentProcess(context).entries.map { entry ->
            Pair(entry.key, entry.value)
        }

        // Processes are visited in reverse entry order; the result is a map, so this only affects
        // log order.
        for (process in processes.asReversed()) {
            val pid = process.second.toInt()
            if (printLog) {
                logi("Process:${process.first}\tpid:$pid\n")
            }
            val threadPidNameListByProcess = getProcessThreads(pid, printLog)
            if (printLog) {
                logi("Thread count:${threadPidNameListByProcess?.size ?: 0}\n")
            }
            // Processes whose threads could not be read get no entry, rather than an empty list.
            if (threadPidNameListByProcess != null) {
                map[process.first] = threadPidNameListByProcess
            }
            if (printLog) {
                ThreadLogger.logThreadNames(threadPidNameListByProcess)
            }
        }
        if (printLog) {
            // Nanoseconds to milliseconds, e.g. 2,500,000 ns logs as 2.50 millis.
            val timeCost = (System.nanoTime() - start) / 1e6f
            logi(String.format("\tTPs Thread Runtime Info Cost: %.2f millis\n\n", timeCost))
        }
        return map
    }

    /**
     * Parse the thread names.
     *
     * @param queryResult The trimmed lines of the ps output, header line first.
     * The thread name is read from two characters after the start of the "NAME" column.
     *
     * @return Thread name array, return null if failed obtain
     */
    private fun parseThreadNames(queryResult: List<String>): List<String>? {
        // A header with no rows, or no output lines at all, yields null.
        return if (queryResult.size <= 1)
            null
        else {
            // The match is case-sensitive; without an upper-case NAME header no column offset
            // exists.
            val startIndex = queryResult[0].indexOf("NAME", 0, false)
            if (startIndex <= -1) {
                return null
            } else {
                val filteredThreads: MutableList<String> = ArrayList()
                var i = 0
                val lineIterator: Iterator<String> = queryResult.iterator()
                while (lineIterator.hasNext()) {
                    val item = lineIterator.next()
                    // Skips the header line so only thread rows are sliced.
                    if (i != 0) {
                        filteredThreads.add(item)
                    }
                    ++i
                }
                val results: MutableList<String> = ArrayList()
                val iterator: Iterator<String> = filteredThreads.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // The offset comes from the header alone, e.g. NAME at column 60 reads each
                    // row from column 62 to its end.
                    val name = item.substring(startIndex + 2, item.length)
                    results.add(name.trim())
                }
                val finalResults: MutableList<String> = ArrayList()
                val resultIterator: Iterator<String> = results.iterator()
                while (resultIterator.hasNext()) {
                    val item = resultIterator.next()
                    finalResults.add(item)
                }
                finalResults
            }
        }
    }

    override fun isSupported(printLog: Boolean): Boolean {
        val output = readShellOutput("ps --version\n", printLog)
        if (output.isNullOrBlank()) {
            return false
        }
        val lines = output.split("\n")
        if (lines.isEmpty()) {
            return false
        }
        // More than one line is rejected.
        if (lines.size > 1) {
            return false
        }
        val firstLine = lines[0]
        // Valid only when the single output line starts with USER and ends with NAME
        return firstLine.startsWith("USER") && firstLine.endsWith("NAME")
    }

    private fun queryThreadList(pid: Int, printLog: Boolean): List<String>? {
        val output = readShellOutput("ps -t -p $pid\n", printLog)
        // Example output: check remarks in parseThreadNames method
        return output?.split("\n")?.map { it.trim() }
    }

    /**
     * Read shell output
     *
     * @param shellCommand ShellCommand to execute
     * @return Return the shell text output, return null if failed obtain
     */
    private fun readShellOutput(shellCommand: String, printLog: Boolean): String? {
        var process: Process? = null
        var dataOutputStream: DataOutputStream? = null
        var inputStream: InputStream? = null

        try {
            // Do the shell operation
            process = Runtime.getRuntime().exec("sh")
            dataOutputStream = DataOutputStream(process.outputStream)
            inputStream = process.inputStream

            dataOutputStream.writeBytes(shellCommand)
            dataOutputStream.flush()
            // Sending exit ends the shell, so waitFor can return.
            dataOutputStream.writeBytes("exit\n")
            dataOutputStream.flush()
            // Read cmd output to the end before waiting, so the shell never blocks on a full pipe
            val bs = inputStream.readBytes()
            process.waitFor()
            if (bs.isNotEmpty()) {
                return String(bs).trim()
            }
            return null
        } catch (e: IOException) {
            if (printLog) loge(throwable = e) else {}
        } finally {
            try {
                dataOutputStream?.close()
            } catch (ioe: IOException) {
                if (printLog) loge(throwable = ioe) else {}
            }
            try {
                inputStream?.close()
            } catch (ioe: IOException) {
                if (printLog) loge(throwable = ioe) else {}
            }
        }
        return null
    }

}
