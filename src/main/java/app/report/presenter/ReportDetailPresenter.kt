/*
 * Drives a report detail screen. It reads a ReportBean from an Intent and builds `contents`: a
 * leading showText row followed by the bean's own rows. The view can then edit text, add images
 * through the album chooser or delete entries, and every edit recomputes `canSubmit`, which
 * switches the submit button background. On submit, the "image" rows' paths are queued in
 * `inputContents` and uploaded one at a time, with each returned URL appended to
 * `selectedImageUrls`. `sendReport` then joins the text rows into one string and posts it through
 * ReportViewModel, and `bindPayload` routes incoming view events to these methods.
 */
package app.report.presenter

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import album.collect.AlbumNavigator
import album.collect.CallResult
import app.lifecycle.LifecyclePresenter
import app.lifecycle.PayloadHolder
import app.notification.style.ToastUtils
import lib.core.app.data.bean.upload.UploadResult
import app.report.ReportHelper
import app.report.ReportView
import app.report.upload.ReportUploader
import app.util.StringUtils
import com.uber.autodispose.AutoDispose
import com.lorvodex.entities.ReportBean
import com.lorvodex.entities.ReportContent
import com.lorvodex.skynet.utils.ServerError
import com.lorvodex.xhs.R
import com.lorvodex.xhs.report.model.ReportViewModel
import com.lorvodex.xhs.v2.album.entities.FileChoosingParams
import com.lorvodex.xhs.v2.album.entities.ImageBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.io.File

class ReportDetailPresenter(private val reportDetailView: ReportView) : LifecyclePresenter() {

    companion object

    /**
     * Scoped to the activity through ViewModelProviders, so every caller within the same activity
     * gets the same ReportViewModel instance; it is first created when sendReport runs.
     */
    private val model by lazy { ViewModelProviders.of(reportDetailView.getActivity()).get(ReportViewModel::class.java) }

    /**
     * Rows shown by the view; the `index` arguments passed in by the view are positions in this
     * list, and after loadReportData position 0 is the synthesized showText row.
     */
    private val contents = ArrayList<ReportContent>()

    /**
     * Row waiting for an album result; -1 means none, and it is reset to -1 after each result is
     * handled.
     */
    private var selectedIndex = -1

    /**
     * Stays true until updateSubmitState finds a required row whose last entry is missing or
     * empty.
     */
    private var canSubmit = true

    /**
     *用户选择的图片
     */
    private var selectedImageUrls = ""

    /**
     * Both strings grow with += in sendReport and are reset to empty only in the submit failure
     * callback.
     */
    private var textAreaContent = ""
    private var textContent = ""

    private var inputContents = ArrayList<String>()

    /**
     * Set while an upload chain runs, so submit cannot start a second chain alongside it.
     */
    private var isImagesUploading = false

    private var mReportBean: ReportBean? = null

    /**
     * Comes from the "uuid" extra and is empty when that extra is absent; it is passed to the
     * ReportHelper calls.
     */
    private var uuid = ""
    private var isPreview: Boolean = false

    /**
     * Set by copyToClipboard and read by onBackPressed.
     */
    private var hasCopied = false

    /**
     * Defaults to 1 when the Intent has no source extra.
     */
    private var sourceType = 1

    fun loadReportData(intent: Intent) {
        // The safe cast leaves mReportBean null if the extra is not a ReportBean, and then the run
        // block is skipped and contents stays empty.
        mReportBean = intent.getParcelableExtra<Parcelable>("data") as? ReportBean
        uuid = intent.getStringExtra("uuid") ?: ""
        isPreview = intent.getBooleanExtra(IntentKeys.PREVIEW, false)
        sourceType = intent.getIntExtra(IntentKeys.SOURCE, 1)
        mReportBean?.run {
            //显示举报分类的标题
            var title = mReportBean?.title
            //如果是侵权文章举报的话，使用交互指定的标题
            if (reportType == "infringement_complaint") {
                title = StringUtils.getResString(R.string.report_infringement_type_title)
            }
            // The category title goes to the view through showToast.
            reportDetailView.showToast(title!!)

            // Infringement reports stop here, so no rows are built and the submit state is not
            // recomputed.
            if (reportType == "infringement_complaint") {
                return
            }
            contents.clear()
            // The leading showText row is built with reportTypeName; sendReport later reads the
            // hint of showText rows as the report type name.
            val tempReportContent = ReportContent("举报理由", "showText", false, reportTypeName)
            contents.add(0, tempReportContent)
            (content).forEach {
                contents.add(it)
            }

            updateSubmitState()
            reportDetailView.showImages(contents)
        }
    }

    /**
     * Replaces the whole entry list of one row with a single text, so earlier entries of that row
     * are dropped.
     */
    fun replaceContentText(text: String, index: Int) {
        if (index >= contents.size)
            return
        val reportContent = contents[index] as? ReportContent ?: return
        reportContent.content.clear()
        reportContent.content.add(0, text)
        updateSubmitState()
    }

    /**
     * A position of -1 asks to add images to row `index`; any other position names the entry of
     * that row to delete after confirmation.
     */
    fun onContentClick(position: Int, index: Int, reportContent: ReportContent) {
        if (index >= contents.size)
            return
        val curReportContent = contents[index] as? ReportContent ?: return
        if (position == -1) {
            selectedIndex = index
            FileChoosingParams().apply {
                // Limits the picker so a row holds at most three entries; for example, a row that
                // already has 1 image lets the user pick 2 more.
                image.maxCount = 3 - curReportContent.content.size
                theme.submitBtnText = reportDetailView.getActivity().getString(R.string.common_btn_enter)
                AlbumNavigator.openFileChooser(reportDetailView.getActivity(), this, object : AlbumNavigator.AlbumResultCallback {
                    override fun onResult(result: CallResult, images: ArrayList<ImageBean>?) {

                        // The index is checked again because the result arrives later, after
                        // contents may have changed.
                        if (selectedIndex < 0)
                            return
                        if (selectedIndex >= contents.size)
                            return
                        val reportContent = contents[selectedIndex] as? ReportContent ?: return
                        images?.map {
                            "file://" + it.path
                        }?.let {
                            reportContent.content.addAll(it)
                        }

                        // Refreshes only the affected row, then clears the pending index.
                        reportDetailView.showReasons(contents, selectedIndex)
                        selectedIndex = -1
                        updateSubmitState()
                    }

                })
            }

        } else {

            // Ignores delete requests whose position is past the row's current entries.
            if (position >= reportContent.content.size)
                return

            AlertDialog.Builder(reportDetailView.getActivity()).apply {
                setMessage(R.string.delete_confirm)
                setNegativeButton(R.string.common_btn_enter) { _, _ ->

                    curReportContent.content.remove(reportContent.content[position])
                    reportDetailView.showReasons(contents, index)
                    updateSubmitState()
                }
                setPositiveButton(R.string.cancel, null)
                show()
            }

        }
        // Runs at once, before the chooser or dialog finishes; their callbacks call it again
        // afterwards.
        updateSubmitState()
    }

    fun onBackPressed() {
        // Requests a refresh on back only when text has been copied on this screen.
        if (hasCopied) {
            reportDetailView.setRefreshing(true)
        }
    }

    fun copyToClipboard(text: String) {
        hasCopied = true
        val clipboard = reportDetailView.getActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Writes the text to the clipboard and then confirms it with a toast.
        clipboard.text = text
        showToast(R.string.copy_success)

    }

    private fun showToastMessage(message: String) {
        // In preview mode the light toast variant is used.
        if (isPreview) {
            ToastUtils.showLightToastText(message)
        } else {
            ToastUtils.showToastText(message)
        }

    }

    private fun showToast(res: Int) {
        if (isPreview) {
            ToastUtils.showLightToast(res)
        } else {
            ToastUtils.showToast(res)
        }

    }

    /**
     * Walks the rows and stops at the first required row that fails. For example, with [showText
     * (not required), textArea (required) holding [""]], the last entry is empty, so the disabled
     * background is shown and the walk returns. With empty contents, canSubmit keeps its previous
     * value.
     */
    private fun updateSubmitState() {
        contents.forEach {
            canSubmit = if (it.isRequired) {
                //必填
                !it.content.isEmpty() && !it.content.last().isEmpty()
            } else {
                true
            }

            if (!canSubmit) {
                reportDetailView.showProgress(R.drawable.report_submmit_bg_disable)
                return
            }
        }
        if (canSubmit) {
            reportDetailView.showProgress(R.drawable.report_submmit_bg_pink)
        }
    }

    fun submit() {
        val targetType = mReportBean?.targetType
        if (targetType == "note") {
            // For note targets this call runs before the canSubmit check, so it fires on every
            // tap, including rejected ones.
            ReportHelper.INSTANCE.reportNoteWithReason(mReportBean?.reportTypeName ?: "", uuid, mReportBean?.oid ?: "", sourceType)
        }
        if (!canSubmit) {
            // The tip lists the titles of all required rows, not only the unfinished ones; for
            // example, titles "A" and "B" give "A B ".
            val tips = contents.filter {
                it.isRequired
            }
            val tipsString = StringBuilder("")
            tips.forEach {
                tipsString.append(it.title).append(" ")
            }
            showToastMessage(reportDetailView.getActivity().resources.getString(R.string.report_please_finish_content, tipsString.toString()))
            return
        }

        if (isImagesUploading) {
            return
        }
        // Upload and send failures later pass false here.
        reportDetailView.setSubmitEnabled(true)

        val inputs = contents.filter {
            it.type == "image"
        }
        inputs.forEach {
            // Paths are appended to whatever inputContents already holds.
            inputContents.addAll(it.content)
        }

        // With images present the upload chain runs and ends in sendReport; otherwise the report
        // is sent at once.
        if (!inputContents.isEmpty()) {
            if (targetType == "note") {
                ReportHelper.INSTANCE.reportNote(uuid, mReportBean?.oid ?: "")
            }

            if (!isImagesUploading) {
                isImagesUploading = true
                uploadImages()
            }
        } else {
            sendReport()
        }
    }

    private fun sendReport() {
        contents.forEach {

            // Only the last entry of each row contributes to the text.
            val temp = if (it.content.isEmpty()) {
                ""
            } else {
                it.content.last()
            }
            when (it.type) {
                "textArea" -> textAreaContent += temp
                "text" -> textContent += temp
            }
        }
        var typeName = ""
        contents.forEach {
            if (it.type == "showText") {
                typeName = it.hint
            }
        }
        // For example, textArea "spam", text "link" and typeName "Ads" give "spam (link) (Ads)";
        // when typeName equals the compared literal, the trailing part is left empty.
        val content = "$textAreaContent ($textContent) ${if (typeName != "造谣，伪科学") "($typeName)" else ""}"
        // Nothing is sent when mReportBean is null.
        mReportBean?.let {
            // selectedImageUrls is comma-separated with a trailing comma, such as "u1,u2,", and is
            // empty when no images were uploaded.
            model.submitReport(it.oid, it.targetType, it.reportType, content, selectedImageUrls, it.targetContent, it.source)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(this))
                    .subscribe(Consumer {
                        showToast(R.string.report_report_success)
                        reportDetailView.setRefreshing(true)
                    }, Consumer { t: Throwable ->
                        reportDetailView.setSubmitEnabled(false)
                        // A ServerError with a non-empty message shows the server's text; every
                        // other error shows the generic failure toast.
                        if (t is ServerError && !TextUtils.isEmpty(t.message)) {
                            showToastMessage(t.message ?: "")
                        } else {
                            showToast(R.string.report_failed_toast)
                        }
                        // Clearing these on failure means a later submit rebuilds the text and
                        // uploads the images again from the start.
                        selectedImageUrls = ""
                        textAreaContent = ""
                        textContent = ""
                        inputContents.clear()
                    })
        }

    }

    /**
     * Uploads the head of the queue, and on success removes it, appends the URL and recurses, so
     * each upload starts only after the previous one completes; an empty queue goes straight to
     * sendReport.
     */
    private fun uploadImages() {
        if (!inputContents.isEmpty()) {
            val observable = ReportUploader.compressAndUploadImage(File(inputContents.first().replace("file://", "")))
            // A null observable aborts the chain and resets the upload state without sending.
            if (observable == null) {
                reportDetailView.setSubmitEnabled(false)
                inputContents.clear()
                isImagesUploading = false
                return
            }
            observable.observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(this))
                    .subscribe(Consumer { result: UploadResult ->
                        inputContents.removeAt(0)
                        selectedImageUrls += "${result.url},"
                        if (inputContents.isEmpty()) {
                            isImagesUploading = false
                            val targetType = mReportBean?.targetType
                            if (targetType == "note") {
                                // For note targets this ReportHelper call is made once, after the
                                // last image finishes uploading.
                                ReportHelper.INSTANCE.reportComment(uuid, mReportBean?.oid ?: "")
                            }
                            sendReport()
                        } else {
                            uploadImages()
                        }
                    }, Consumer { t: Throwable ->
                        reportDetailView.setSubmitEnabled(false)
                        // Any upload error drops the remaining queue and the URLs collected so
                        // far, and sendReport is not called.
                        inputContents.clear()
                        selectedImageUrls = ""
                        isImagesUploading = false
                    })
        } else {
            sendReport()
        }
    }

    /**
     * Payload types that match no branch are ignored.
     */
    override fun <T : Any?> bindPayload(action: PayloadHolder<T>) {
        when (action) {
            is IntentEvent -> loadReportData(action.intent)
            is ReportTextAction -> replaceContentText(action.text, action.index)
            is ReportItemEvent -> onContentClick(action.position, action.index, action.reportContent)
            is EmptyObjectEvent -> submit()
            is TextEvent -> copyToClipboard(action.text)
            is EmptyStringEvent -> onBackPressed()
        }
    }
}
