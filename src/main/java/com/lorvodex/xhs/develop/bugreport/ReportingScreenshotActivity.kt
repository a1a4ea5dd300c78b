/*
 * Shows a screenshot whose file path arrives in the intent, then collects a reporter name, a bug
 * description and a business tag, and sends them through BugReporter with a
 * ScreenshotInfoCollector. Only one send runs at a time: mDisposable holds it, and isReporting
 * turns away taps while it is live. On success the returned id is shown in a toast and copied to
 * the clipboard as a URL, and the activity finishes. Back asks for confirmation first. Each call
 * to finish disposes any pending send and deletes the screenshot file.
 */
package com.lorvodex.xhs.develop.bugreport

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Spinner
import com.facebook.drawee.view.SimpleDraweeView
import com.jakewharton.rxbinding3.view.clicks
import com.uber.autodispose.autoDispose
import com.lorvodex.xhs.R
import com.lorvodex.xhs.develop.bugreport.reporter.additions.screenshot.ScreenshotInfoCollector
import com.lorvodex.xhstheme.arch.BaseActivity
import app.dialog.arc.ButtonInfo
import app.dialog.arc.DialogInfo
import app.dialog.arc.VerticalButtonDialog as XYDialog
import app.log.AppLogger
import app.log.LogBusinessType
import app.notification.style.ToastUtils
import app.ui.setGone
import app.ui.setVisible
import com.lorvodex.utils.ext.subscribeWithCrash
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File

class ReportingScreenshotActivity : BaseActivity() {

    /**
     * Set from the intent in onCreate, then handed to the collector and deleted in finish.
     */
    var mFilepath: String? = null
    /**
     * Stays null until the spinner's listener fires; after that it holds one of the spinner's
     * items or BUZI_DEFAULT.
     */
    var selectedBuzi: String? = null

    /**
     * Live while a send is in flight; the success callback and finish set it back to null.
     */
    var mDisposable: Disposable? = null

    /**
     * Cancel does nothing and confirm calls finish. finish() dismisses this dialog, so the first
     * finish builds it even if back was never pressed.
     */
    private val mAlertDialog by lazy {
        XYDialog(
            this, DialogInfo(
                -1,
                "",
                getString(R.string.bug_report_alert_msg),
                listOf(
                    ButtonInfo(R.string.cancel, {}, -1),
                    ButtonInfo(R.string.bug_report_screenshot_back_confirm, {
                        finish()
                    }, -1)
                )
            )
        )
    }

    /**
     * Returns at once on a null or empty id. Otherwise it appends the id to a fixed browse URL,
     * and any clipboard exception is logged, not rethrown.
     */
    private fun copyJiraUrlPlainText(issueId: String?) {
        if (issueId == null || issueId.isEmpty()) {
            return
        }

        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            val jiraUrl = "http://jira.devops.corp.example/browse/$issueId"
            val clipData = ClipData.newPlainText(null, jiraUrl)
            clipboardManager.setPrimaryClip(clipData)
        } catch (ex: Exception) {
            AppLogger.logBusiness(LogBusinessType.APP_LOG, TAG, "copyJiraUrlPlainText exception: ${ex.message}")
        }
    }

    private fun initAssigneeSpinner() {
        val items = listOf(
            BUZI_DEFAULT,
            "ad",
            "hey",
            "capa",
            "growth",
            "search",
            "web",
            "rn",
            "matrix",
            "alpha",
            "安卓体验"
        )
        val assigneeSpinner = findViewById<Spinner>(R.id.bug_report_assignee_selector)!!
        // With textViewResourceId 0, ArrayAdapter treats the whole row layout as the TextView.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, 0, items)
        assigneeSpinner.adapter = adapter
        assigneeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // Position 3 gives "capa"; a position outside items falls back to BUZI_DEFAULT.
                selectedBuzi = if (position in items.indices) {
                    items[position]
                } else {
                    BUZI_DEFAULT
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedBuzi = BUZI_DEFAULT
            }
        }
    }

    companion object {
        const val TAG = "ReportingScreenshotActivity"
        const val BUZI_DEFAULT = "默认"
        const val SCREENSHOT_FILEPATH = "screenshot_filepath"
    }

    /**
     * True only while a subscription exists and has not been disposed.
     */
    private fun isReporting() = mDisposable != null && !mDisposable!!.isDisposed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the intent or the extra is missing, onCreate returns here and sets no layout or click
        // handling.
        mFilepath = intent?.getStringExtra(SCREENSHOT_FILEPATH) ?: return
        setContentView(R.layout.bug_report_main_activity)

        initAssigneeSpinner()

        val img = findViewById<SimpleDraweeView>(R.id.screenshot_image)!!
        // mFilepath is a var, so it cannot be smart-cast; the empty fallback only satisfies the
        // type.
        img.setImageURI(Uri.fromFile(File(mFilepath ?: "")), null)

        val sendBtn = findViewById<Button>(R.id.screenshot_send)!!
        // Each tap checks the name and then the description; the first empty field shows its toast
        // and stops the send.
        sendBtn.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithCrash(this) {
                val authorEditText = findViewById<EditText>(R.id.reporter_name_prefix)!!
                val authorName = authorEditText.text
                if (TextUtils.isEmpty(authorName)) {
                    ToastUtils.showToast(R.string.screenshot_no_author)
                    return@subscribeWithCrash
                }

                val bugDescText = findViewById<EditText>(R.id.bug_desc)!!
                val bugDesc = bugDescText.text
                if (TextUtils.isEmpty(bugDesc)) {
                    ToastUtils.showToast(R.string.screenshot_no_bug_desc)
                    return@subscribeWithCrash
                }

                // selectedBuzi can still be null here if the spinner has not reported a selection.
                sendScreenshot(authorName.toString(), selectedBuzi, bugDesc.toString())
            }
    }

    private fun sendScreenshot(authorName: String, buzi: String?, bugDesc: String) {
        // Taps during a live send are ignored, so no duplicate tasks are created.
        if (isReporting()) {
            return
        }

        val creators = listOf(ScreenshotInfoCollector(mFilepath))
        mDisposable = BugReporter.INSTANCE.createTask(
            "$authorName@corp.example",
            buzi,
            bugDesc,
            creators
        ).send()
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                findViewById<RelativeLayout>(R.id.bug_report_progress_bg).setVisible()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe({
                findViewById<RelativeLayout>(R.id.bug_report_progress_bg).setGone()
                mDisposable = null
                if (it == null) {
                    ToastUtils.showToast(getString(R.string.screenshot_send_fail))
                    return@subscribe
                }
                when (it.error) {
                    0 -> {
                        AppLogger.logBusiness(
                            LogBusinessType.APP_LOG,
                            TAG,
                            "sendScreenshot succeed: $it"
                        )
                        ToastUtils.showToast(
                            String.format(
                                getString(R.string.bug_report_tip_succeed),
                                it.id ?: ""
                            )
                        )
                        // The id is copied before finish, which ends the activity and deletes the
                        // screenshot.
                        copyJiraUrlPlainText(it.id)
                        finish()
                    }

                    1 -> {
                        ToastUtils.showToast(getString(R.string.screenshot_no_belonger))
                    }

                    else -> ToastUtils.showToast(getString(R.string.screenshot_send_fail))
                }
            }, {
                // On error the overlay is hidden and a failure toast shown, and the activity stays
                // open.
                findViewById<RelativeLayout>(R.id.bug_report_progress_bg).setGone()
                ToastUtils.showToast(getString(R.string.screenshot_send_fail))
            })
    }

    override fun onBackPressed() {
        // Back never finishes directly; only the dialog's confirm button does.
        mAlertDialog.show()
    }

    override fun finish() {
        // Dismisses first because the dialog's confirm button calls finish while it is still
        // showing. It then disposes the pending send so its callbacks do not run against a
        // finishing activity, and deletes the screenshot file.
        mAlertDialog.dismiss()
        mDisposable?.dispose()
        mDisposable = null
        File(mFilepath ?: "").delete()
        super.finish()
    }
}
