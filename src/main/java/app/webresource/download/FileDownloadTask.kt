/*
 * Downloads a web-resource zip from the task's URL into the task's directory as a prioritized
 * task, and reports state changes to an optional callback. execute checks the URL, directory and
 * name, then requests the body and handles the result on a ThreadManager scheduler. There it calls
 * reportProgress and then writeResponseBody, which calls prepareFile before copying bytes. State
 * moves to DOWNLOADING in prepareFile and to DONE after the copy, while errors emitted by the
 * request go to handleFailure, which sets FAILED. The keepExisting flag set in reportProgress
 * decides whether prepareFile reuses an existing file or picks a numbered name.
 */
package app.webresource.download

import app.common.util.WebLogger
import app.push.dispatch.ThreadManager
import app.service.ServiceManager
import app.task.priority.PriorityTask
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.net.api.XhsApi
import com.lorvodex.webviewresourcecache.resource.WebResourceService
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import okhttp3.ResponseBody

class FileDownloadTask(private val mDownloadTask: DownloadTask, private val listener: DownloadCallback?) : PriorityTask("fileDown") {
    private var fileName: String? = null
    /**
     * Set only by reportProgress, when the task is resumable and the target file already exists;
     * prepareFile then opens that file instead of choosing a new name.
     */
    private var keepExisting: Boolean = false
    private var resumable: Boolean = false
    private var randomAccessFile: RandomAccessFile? = null

    companion object {
        private val TAG: String = FileDownloadManager::class.java.simpleName
    }

    init {
        ServiceManager.getService(WebResourceService::class.java) as WebResourceService
    }

    /**
     * When not resumable, deletes any earlier file of the same name and reports the stored
     * progress, or an all-zero progress if none is stored; when resumable, it only notes that the
     * file exists.
     */
    private fun reportProgress() {
        val dir = mDownloadTask.taskData?.dir
        val fileName = this.fileName ?: ""

        val file = File(dir, fileName)
        if (!resumable) {
            file.delete()
            val progress = mDownloadTask.taskData?.progress ?: DownloadProgress().apply {
                offset = 0
                speed = 0f
                total = 0
                percent = 0f
            }
            listener?.onProgressChanged(mDownloadTask, progress)
        } else if (file.exists()) {
            keepExisting = true
        }
    }

    override fun execute() {
        val rawUrl = mDownloadTask.taskData?.url
        val dirPath = mDownloadTask.taskData?.dir
        // A missing URL or directory ends the task with no state change or callback.
        if (rawUrl == null || dirPath == null) {
            return
        }

        fileName = mDownloadTask.taskData?.name
        if (fileName == null) {
            WebLogger.logTagged(TAG, "filename is null, just return")
            return
        }

        val zipResponse = XhsApi.getOtherDomainApi(WebResourceService::class.java).getWebResourceZip(rawUrl)
        zipResponse
            .observeOn(ThreadManager.createScheduler())
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe(
                {
                    reportProgress()
                    writeResponseBody(it)
                }, {
                    it.printStackTrace()
                    // The throwable's hash code is passed as the failure code.
                    handleFailure(it.hashCode(), it.message)
                }
            )
    }

    fun onCancel() {

    }

    private fun handleFailure(code: Int, errorMsg: String?) {
        mDownloadTask.taskData?.clearTaskId(code)
        mDownloadTask.taskData?.ignoreUrl(errorMsg)
        mDownloadTask.taskData?.state = DownloadState.FAILED
        listener?.onStateChanged(mDownloadTask, DownloadState.FAILED)
        WebLogger.logTagged(TAG, "task failed, code:$code,errorMsg:$errorMsg")
    }

    private fun writeResponseBody(bundleResponse: ResponseBody) {
        val file = prepareFile()
        val fos = FileOutputStream(file!!)

        val buffer = ByteArray(1024)
        var len = 0
        val inputStream = bundleResponse.byteStream()
        // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
        while (inputStream.read(buffer).also { len = it } > 0) {
            fos.write(buffer, 0, len)
        }
        fos.close()
        inputStream.close()

        mDownloadTask.taskData?.state = DownloadState.DONE
        listener?.onStateChanged(mDownloadTask, DownloadState.DONE)
        WebLogger.logTagged(TAG, "task completed...")
    }


    private fun prepareFile(): File? {
        val dirPath = mDownloadTask.taskData?.dir ?: ""
        val dir = File(dirPath)
        dir.mkdirs()

        fileName = mDownloadTask.taskData?.name
        val _filename = fileName ?: return null

        // The name part ends at the first dot, so "a.b.zip" splits into "a" and ".b.zip"; with no
        // dot, the whole name is the name part and the extension is empty.
        var nameEnd = _filename.indexOf('.')
        if (nameEnd == -1) {
            nameEnd = _filename.length
        }

        val namePart = _filename.substring(0, nameEnd)
        val extPart = if (nameEnd == -1) "" else _filename.substring(nameEnd)

        var file = File(dir, _filename)
        if (!file.exists()) {
            file.createNewFile()
        } else if (!keepExisting) {
            // Tries "res-1.zip", "res-2.zip" and so on for "res.zip" until a name is free.
            var i = 1
            while (file.exists()) {
                file = File(dir, "$namePart-$i$extPart")
                i++
            }
            file.createNewFile()
        }

        // Opens the chosen file read-write and seeks to the stored progress offset; I/O errors are
        // only printed and do not stop the method.
        try {
            randomAccessFile = RandomAccessFile(file, "rw")
            mDownloadTask.taskData?.progress?.offset?.let { randomAccessFile?.seek(it.toLong()) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                randomAccessFile?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mDownloadTask.taskData?.state = DownloadState.DOWNLOADING
        listener?.onStateChanged(mDownloadTask, DownloadState.DOWNLOADING)
        return file
    }
}
