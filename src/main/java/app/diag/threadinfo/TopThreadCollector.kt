/*
 * Lists thread names per process by running top once through a shell, keeping only the output
 * lines that grep matches on a process name, and cutting a fixed-width name field out of each
 * line. The two public queries share one pipeline: queryTopOutput runs the shell and returns
 * trimmed lines, and processTopOutput turns them into names. When verbose is set, each query also
 * logs its steps and how long it took in milliseconds.
 */
package app.diag.threadinfo

import android.content.Context
import android.os.Process
import app.notification.ProcessManager
import com.lorvodex.utils.async.utils.loge
import com.lorvodex.utils.async.utils.logi
import thread.monitor.provider.ThreadInfoProvider
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Holds no state, so each call spawns a new shell, and calls do not affect one another.
 */
class TopThreadCollector: ThreadInfoProvider {
    /**
     * Returns null when the current process name is unknown or top gave no usable output;
     * otherwise it returns the names parsed for that one name.
     */
    override fun getThreadNames(context: Context, verbose: Boolean): List<String>? = when {
        !verbose -> {
            val pid = Process.myPid()
            val processName = ProcessManager.Companion().getCurrentProcessName(context)
            processName?.run {
                if (verbose) logi("Process:$this\tpid:$pid\n", )
                queryThreads(processName, verbose).apply {
                    if (verbose) ThreadLogger.logThreadNames(this)
                }
            }
        }
        else -> {
            val startNanos = System.nanoTime()
            val pid = Process.myPid()
            val processName = ProcessManager.Companion().getCurrentProcessName(context)
            processName?.run {
                if (verbose) logi("Process:$this\tpid:$pid\n")
                queryThreads(processName, verbose).apply {
                    if (verbose) ThreadLogger.logThreadNames(this)
                }
            }.also {
                // Elapsed nanoseconds divided by 1_000_000f gives milliseconds, so 2_500_000 ns
                // prints as 2.50.
                logi("\tTop Thread Runtime Info* Cost: %.2f millis\n\n".format((System.nanoTime() - startNanos) / 1_000_000f))
            }
        }
    }

    override fun getThreadDetails(context: Context, verbose: Boolean): Map<String, List<String>> {
        return when {
            !verbose -> {
                // The first element of each pair is used as the process name for the query and the
                // map key; the second is only logged as the pid.
                ProcessManager.Companion().getCurrentProcess(context)
                    .map { it.toPair() }
                    .let {
                        HashMap<String, List<String>>().apply {
                            // Walking the indices in reverse means index 0 is written last, so if
                            // two processes share a name, the one with the lowest index keeps the
                            // map entry.
                            for (i in it.indices.reversed()) {
                                val process = it[i]
                                if (verbose) logi("Process:${process.first}\tpid:${process.second}\n")
                                val threadNames = queryThreads(process.first, verbose)
                                if (verbose) logi("Thread count:${threadNames?.size ?: 0}\n")
                                threadNames?.apply {
                                    // A process whose query returned null gets no key at all,
                                    // rather than an empty list.
                                    put(process.first, this)
                                }
                                if (verbose) ThreadLogger.logThreadNames(threadNames)
                            }
                        }
                    }
            }
            else -> {
                // Same loop as the branch above, wrapped in a timer whose cost is logged once the
                // whole map is built.
                val startNanos = System.nanoTime()
                ProcessManager.Companion().getCurrentProcess(context)
                    .map { it.toPair() }
                    .let {
                        HashMap<String, List<String>>().apply {
                            for (i in it.indices.reversed()) {
                                val process = it[i]
                                if (verbose) logi("Process:${process.first}\tpid:${process.second}\n")
                                val threadNames = queryThreads(process.first, verbose)
                                if (verbose) logi("Thread count:${threadNames?.size ?: 0}\n")
                                threadNames?.apply {
                                    put(process.first, this)
                                }
                                if (verbose) ThreadLogger.logThreadNames(threadNames)
                            }
                        }
                    }.also {
                        logi("\tTop Thread Runtime Info Cost: %.2f millis\n\n".format((System.nanoTime() - startNanos) / 1_000_000f))
                    }
            }
        }

    }

    /**
     * Reports support for every verbose value.
     */
    override fun isSupported(verbose: Boolean): Boolean {
        return true
    }

    /**
     * Null from the shell step passes straight through, so callers cannot tell failure apart from
     * no matching lines.
     */
    private fun queryThreads(processName: String, verbose: Boolean): List<String>? {
        return queryTopOutput(processName, verbose)?.processTopOutput()
    }

    private fun queryTopOutput(processName: String, verbose: Boolean): List<String>? {
        var dataOutputStream: DataOutputStream? = null
        var inputStream: InputStream? = null
        var topInfo: String? = null
        try {
            // The command is written to the shell's stdin rather than passed to exec, so the pipe
            // to grep is run by sh.
            val process = Runtime.getRuntime().exec("sh") ?: return null
            dataOutputStream = DataOutputStream(process.outputStream)
            inputStream = process.inputStream
            // grep keeps any line that contains the name anywhere, so a process whose name
            // includes this one also adds lines; -n 1 makes top print one sample and stop.
            dataOutputStream.writeBytes("top -t -d 1 -n 1 | grep $processName\n")
            dataOutputStream.flush()
            // The shell must exit so that waitFor returns.
            dataOutputStream.writeBytes("exit\n")
            dataOutputStream.flush()
            // Read the output to the end before waiting, so the shell never blocks on a full pipe
            val byteArray = inputStream.readBytes()
            // Output that is empty or only whitespace becomes an empty string after the trim, and
            // split then gives one empty line, which the parser drops.
            process.waitFor()
            if (byteArray.isNotEmpty()) {
                topInfo = String(byteArray, Charsets.UTF_8)
                topInfo = topInfo.trim()
            }
        } catch (e: IOException) {
            // An I/O failure leaves topInfo null, so the method returns null and no partial output
            // is used.
            if (verbose) loge(throwable = e)
        } finally {
            // Each stream is closed in its own try, so a failure closing the first still lets the
            // second close.
            try {
                dataOutputStream?.close()
            } catch (e: IOException) {
                if (verbose) loge(throwable = e)
            }
            try {
                inputStream?.close()
            } catch (e: IOException) {
                if (verbose) loge(throwable = e)
            }
        }
        // Lines are split on newline only; any carriage return is removed by the per-line trim.
        return topInfo?.split("\n")?.map { it.trim() }
    }

    // The thread name is taken as the 16 characters before the last space of each line
    private fun List<String>.processTopOutput(): List<String> {
        return this.asSequence()
            .map { it.trim() }
            .map {
                // A line with no space gives -1 here and is dropped by the check below, as is any
                // line whose last space is before index 16.
                val rangeIndex = it.indexOfLast { c -> c == ' ' }
                // For example, if the last space is at index 40, characters 24 to 39 are taken and
                // then trimmed, so names padded with spaces come out short.
                if (rangeIndex < 16) null
                else it.substring(rangeIndex - 16, rangeIndex).trim()
            }.filterNotNull()
            .toList()
    }
}
