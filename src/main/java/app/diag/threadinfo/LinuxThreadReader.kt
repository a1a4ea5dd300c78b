/*
 * Gathers thread names from the Linux /proc file system, either for each process ProcessManager
 * reports or for the calling process alone. Both paths go through listThreadNames, which opens
 * each task's comm file and lets readThreadName read one line and close it.
 */
package app.diag.threadinfo

import android.content.Context
import android.os.Process
import app.notification.ProcessManager
import app.util.AppUtils
import com.lorvodex.utils.async.utils.createRandomAccessFile
import com.lorvodex.utils.async.utils.loge
import com.lorvodex.utils.async.utils.logi
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import thread.monitor.provider.ThreadInfoProvider

class LinuxThreadReader : ThreadInfoProvider {


    override fun getThreadDetails(context: Context, debugUtil: Boolean): MutableMap<String,
        MutableList<String>?> {
        // Cost is logged in milliseconds as nanoseconds divided by 1e6, so 2,500,000 ns prints as
        // 2.50.
        val startTime = System.nanoTime()
        val runningProcess = ProcessManager.Companion().getCurrentProcess(context)
            .map {
                Pair(it.key, it.value)
            }
        val resData = HashMap<String, MutableList<String>?>()
        // Results are keyed by process name, so for duplicate names the last write wins. Iterating
        // in reverse therefore keeps the process that comes earliest in the original list.
        runningProcess.asReversed().forEach {
            if (debugUtil) logi("Process:${it.first}\tpid:${it.second}\n")
            val threadNames = listThreadNames(it.second, debugUtil)
            if (debugUtil) logi("Thread count:${threadNames?.size ?: 0}\n")
            threadNames?.let { names -> resData[it.first] = names }
            if (debugUtil) ThreadLogger.logThreadNames(threadNames)
        }
        if (debugUtil) logi("\t" + "Linux file system Thread Info" +
            " Cost: %.2f millis\n\n".format((System.nanoTime() - startTime) / 1e6f))
        return resData
    }

    override fun getThreadNames(context: Context, debugUtil: Boolean): MutableList<String>? {
        return if (!debugUtil) listThreadNames(Process.myPid(), debugUtil) else {
            val startTime = System.nanoTime()
            listThreadNames(Process.myPid(), debugUtil).also {
                logi("\t" + "Linux file system Thread Info" + " Cost: %.2f millis\n\n"
                    .format((System.nanoTime() - startTime) / 1e6f))
            }
        }
    }

    override fun isSupported(debugUtil: Boolean): Boolean {
        return !AppUtils.isCurrentAppDebuggable()
    }

    private fun listThreadNames(myPid: Int, debugUtil: Boolean): MutableList<String>? {
        // listFiles gives null when the task directory is missing or unreadable, and in that case
        // the whole chain returns null.
        return File("/proc/$myPid/task").listFiles()?.map {
            createRandomAccessFile("${it.absolutePath}/comm", "r", debugUtil)
        }?.map {
            it?.let { file -> readThreadName(file, debugUtil) }
        }?.let {
            val resultThreadNames = mutableListOf<String>()
            it.asReversed().forEach {
                // Names that could not be opened or read, or that are blank, become Lost<N>, so
                // there is one entry per task. The list runs in the reverse of the directory
                // listing order.
                if (it != null && it.isNotBlank()) resultThreadNames.add(it) else resultThreadNames
                    .add("Lost<N>")
            }
            resultThreadNames
        }
    }


    private fun readThreadName(randomAccessFile: RandomAccessFile, printLog: Boolean): String? {
        try {
            // readLine yields the first line without its terminator, or null for an empty file.
            // The finally block closes the file whether or not reading failed.
            return randomAccessFile.readLine()
        } catch (e: FileNotFoundException) {
            if (printLog) randomAccessFile.loge(throwable = e)
        } catch (e: IOException) {
            if (printLog) randomAccessFile.loge(throwable = e)
        } finally {
            try {
                randomAccessFile.close()
            } catch (e: IOException) {
                if (printLog) randomAccessFile.loge(throwable = e)
            }
        }
        return null
    }
}
