/*
 * Uploads the packed log zip through the file uploader and returns the resulting URL, either on
 * demand or whenever a long-link push asks for it. uploadAndGetLink packs the logs, starts the
 * upload and takes the URL from the listener's onSuccess into a local variable.
 * subscribeUploadPush sends each push into it on an IO thread.
 */
package app.utils.log

import app.log.AppLogger
import io.reactivex.schedulers.Schedulers
import longlink.client.LonglinkClient
import com.lorvodex.uploader.api.RobusterClient
import com.lorvodex.uploader.api.SimpleFileUploader
import com.lorvodex.uploader.api.SimpleUploadListener
import java.io.File

/**
 * Packs the local log files into one zip, uploads it and hands back its link, so that a report
 * (bug report, developer tools) can point at the logs of this device.
 */
object LogUploader {

    /**
     * Runs on the calling thread; returns the link of the uploaded zip, or "" when there was
     * nothing to pack or the upload failed. [source] names who asked for the upload and becomes
     * the start of the file id; the zip is deleted afterwards when [deleteAfterUpload] is set.
     */
    @JvmStatic
    @JvmOverloads
    fun uploadAndGetLink(source: String, deleteAfterUpload: Boolean = false): String {
        // packLogsForUpload gets an empty argument; a result that is not a regular file ends the
        // call with an empty link.
        val zip: File = AppLogger.packLogsForUpload("")
        if (!zip.isFile) {
            return ""
        }
        var link = ""
        // link is read as soon as simpleUpload returns, so it holds a URL only if onSuccess ran by
        // then. For source "push_7" and a zip named logs.zip, the file id is "push_7_logs.zip".
        SimpleFileUploader(RobusterClient(3, "log")).simpleUpload(
            listOf(zip.absolutePath), listOf(source + "_" + zip.name),
            object : SimpleUploadListener {
                override fun onComplete() {
                    if (deleteAfterUpload) {
                        zip.delete()
                    }
                }

                override fun onSuccess(url: String, fileId: String, index: Int) {
                    link = url
                }

                override fun onFailed(errCode: String, errMsg: String) {
                    AppLogger.logError("LogUploader", "upload of $source failed: $errCode $errMsg")
                }

                override fun onProgress(progress: Double) {
                }
            })
        return link
    }

    /**
     * Uploads the logs each time the server asks for them through the long link's "upload_log"
     * push, on the IO scheduler; the push id names the upload.
     */
    @JvmStatic
    fun subscribeUploadPush() {
        // An error in the push stream, including one thrown while handling a push, is logged and
        // ends the subscription, so later pushes are no longer handled.
        LonglinkClient.observePush("upload_log")
            .observeOn(Schedulers.io())
            .subscribe({ uploadAndGetLink("push_" + it.pushId) }, { AppLogger.logException(it) })
    }
}
