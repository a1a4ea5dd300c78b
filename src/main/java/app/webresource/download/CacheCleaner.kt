/*
 * A shared instance starts each web resource download at most once at a time and tracks it by task
 * id until it reports DONE or FAILED. start records the task, runs a FileDownloadTask on the IO
 * pool and passes progress and state on to the task's own listener. clean sets the download path
 * and deletes leftover zips that no running task names.
 */
package app.webresource.download

import android.content.Context
import app.common.util.WebLogger
import app.push.dispatch.ThreadManager
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** The download manager, under the name its tasks log with. */
typealias FileDownloadManager = CacheCleaner

/**
 * Runs the web resource downloads (one [FileDownloadTask] per [DownloadTask], on the IO pool) and
 * owns their directory: [clean] makes the resource cache directory the download directory and
 * removes the zips that earlier runs downloaded but never unpacked.
 */
class CacheCleaner private constructor() {

    /** The tasks running now, by task id; a task already running is not started twice. */
    private val running = ConcurrentHashMap<Int, DownloadTask>()

    fun start(task: DownloadTask) {
        // A task without taskData is ignored, since its id is the key of the running map.
        val data = task.taskData ?: return
        // putIfAbsent checks and records in one step, so two threads starting the same id cannot
        // both get past here.
        if (running.putIfAbsent(data.taskId, task) != null) {
            WebLogger.logTagged(TAG, "task ${data.taskId} is already running")
            return
        }
        ThreadManager.executeIo(FileDownloadTask(task, object : DownloadCallback {
            override fun onProgressChanged(task: DownloadTask, progress: DownloadProgress) {
                task.listener?.onProgressChanged(task, progress)
            }

            override fun onStateChanged(task: DownloadTask, state: DownloadState) {
                if (state == DownloadState.DONE || state == DownloadState.FAILED) {
                    // The id is removed before the listener is told, so the listener can start the
                    // same task again at once.
                    running.remove(data.taskId)
                }
                task.listener?.onStateChanged(task, state)
            }
        }))
    }

    fun isRunning(taskId: Int): Boolean = running.containsKey(taskId)

    companion object {
        private const val TAG = "FileDownloadManager"

        // Created on first use by get or clean; lazy's default mode is synchronized, so every
        // caller sees the same instance.
        private val manager by lazy { CacheCleaner() }

        @JvmStatic
        fun get(): CacheCleaner = manager

        /**
         * Makes dir the download directory and deletes the zip files left in it: a finished
         * download is unpacked and its zip deleted at once, so a zip found here was cut off.
         */
        @JvmStatic
        fun clean(context: Context, dir: String) {
            DownloadTask.setDownloadPath(dir)
            val leftovers = File(dir).listFiles { file -> file.isFile && file.name.endsWith(".zip") } ?: return
            for (file in leftovers) {
                // A zip whose name matches a running task's taskData name is skipped, so a
                // download that is still writing its file is left alone.
                if (manager.running.values.any { it.taskData?.name == file.name }) {
                    continue
                }
                // A failed delete is passed over silently; only successful removals are logged.
                if (file.delete()) {
                    WebLogger.logTagged(TAG, "removed unfinished download ${file.name}")
                }
            }
        }
    }
}
