/*
 * Collects the thread names of the app's processes by running ps through a shell and splitting its
 * output into lines. readShellOutput is the one route to the shell. loadThreads runs ps for a
 * single pid and turns the output into a list of names. getThreadNames applies this to the calling
 * process, and getThreadDetails applies it to every process that ProcessManager reports, keyed by
 * process name. isSupported runs a separate ps probe whose output decides whether this provider
 * applies.
 */
package app.diag.threadinfo

import android.content.Context
import app.notification.ProcessManager
import com.lorvodex.utils.async.utils.logi
import com.lorvodex.utils.async.utils.loge
import thread.monitor.provider.ThreadInfoProvider
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream

class PsThreadInfoCollector : ThreadInfoProvider {

  /**
   * Starts sh, writes the command and then "exit", waits for the shell to end, and reads whatever
   * stdout has buffered. It returns that text trimmed, or null if nothing was buffered or an
   * IOException occurred. Writing exit is what lets waitFor return.
   */
  private fun readShellOutput(command: String, isDebug: Boolean): String? {
    var result: String? = null

    var outputStream: DataOutputStream? = null
    var inputStream: InputStream? = null
    try {
      val process = Runtime.getRuntime().exec("sh")
      outputStream = DataOutputStream(process.outputStream)
      inputStream = process.inputStream
      outputStream.apply {
        writeBytes(command)
        flush()

        writeBytes("exit\n")
        flush()
      }
      process.waitFor()
      if (inputStream.available() > 0) {
        // Reads one byte first, then asks available() again and sizes the buffer as that count
        // plus one. For example, 1 byte followed by 99 more gives a 100-byte buffer.
        val first = inputStream.read().toByte()
        val available = inputStream.available()
        val buf = ByteArray(available + 1)
        buf[0] = first
        inputStream.read(buf, 1, available)
        result = String(buf).trim()
      }
    } catch (e: IOException) {
      if (isDebug) loge(throwable = e)
    } finally {
      try {
        outputStream?.close()
      } catch (e: IOException) {
        if (isDebug) loge(throwable = e)
      }
      try {
        inputStream?.close()
      } catch (e: IOException) {
        if (isDebug) loge(throwable = e)
      }
    }

    return result
  }

  private fun loadThreads(pid: Int, isDebug: Boolean): List<String>? {
    // -T lists the threads of the pid and -o CMD prints a single column holding each thread's
    // name. A null shell result is passed on as null.
    val result = readShellOutput("ps -T -p $pid -w -M -o CMD\n", isDebug) ?: return null

    // Drops the "CMD" header row, so the remaining rows are thread names.
    val threads = result.split("\n").map { it.trim() }
      .filter { str -> str != "CMD" }

    // return null if returned rows of threads is only 1 row
    if (threads.size == 1) {
      // A single remaining row is treated as no thread list, and null is returned.
      return when {
        threads[0].startsWith("USER ") -> null
        threads[0].endsWith(" NAME") -> null
        else -> null
      }
    }

    return threads
  }

  /**
   * find thread info of current process
   */
  override fun getThreadNames(context: Context, isDebug: Boolean): List<String>? {
    return loadThreads(android.os.Process.myPid(), isDebug)
  }

  override fun isSupported(isDebug: Boolean): Boolean {
    // Only a single non-blank output line can pass. It is rejected when it starts with USER and
    // ends with NAME, so "USER PID NAME" gives false.
    val result = readShellOutput("ps --version\n", isDebug)
    // result of output can be null or blank string
    if (result == null || result.isBlank()) return false

    val split = result.split("\n")
    // invalid output
    if (split.isEmpty()) return false

    if (split.size > 1) return false

    return when {
      ! split[0].startsWith("USER") -> true
      split[0].endsWith("NAME") -> false
      else -> true
    }
  }

  /**
   * Maps each process name to its thread names. A process is left out when its ps read returns
   * null.
   */
  override fun getThreadDetails(context: Context, isDebug: Boolean): Map<String, List<String>> {
    val threadsMap = HashMap<String, List<String>>()

    if (! isDebug) {
      ProcessManager.Companion().getCurrentProcess(context).map {
        Pair(it.key, it.value)
      }.asReversed().forEach { process ->
        if (isDebug) logi("Process:${process.first}\tpid:${process.second}\n")

        val threads = loadThreads(process.second.toInt(), isDebug)
        if (isDebug) logi("Thread count:${threads?.size ?: 0}\n")

        if (threads != null) {
          threadsMap[process.first] = threads
        }
        if (isDebug) {
          ThreadLogger.logThreadNames(threads)
        }
      }
      return threadsMap
    }

    // Timing is taken only on this path, which runs when isDebug is true.
    val startTime = System.nanoTime()

    ProcessManager.Companion().getCurrentProcess(context).map {
      Pair(it.key, it.value)
    }.asReversed().forEach { process ->
      if (isDebug) logi("Process:${process.first}\tpid:${process.second}\n")

      val threads = loadThreads(process.second.toInt(), isDebug)
      if (isDebug) logi("Thread count:${threads?.size ?: 0}\n")

      if (threads != null) {
        threadsMap[process.first] = threads
      }
      if (isDebug) {
        ThreadLogger.logThreadNames(threads)
      }
    }

    val costTime = System.nanoTime() - startTime
    val logMsg = "\tPs Thread Runtime Info" + " Cost: %.2f millis\n\n"
    // Elapsed nanoseconds divided by 1E6 gives milliseconds, so 2,500,000 ns is logged as "2.50
    // millis".
    logi(String.format(logMsg, costTime / 1E6f))

    return threadsMap
  }
}
