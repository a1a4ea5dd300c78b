/*
 * Lists local log files grouped by the category subdirectories under the app log path, and can
 * upload the logs and copy the link they return. The directory scan runs on an IO worker. Its
 * results are appended to `datas` and the adapter is notified on the main thread. `datas` is one
 * flat list in which a row with no file is a category header and each row after it names a file in
 * that category. Both background chains are bound to the activity lifecycle through AutoDispose,
 * and their error callbacks are empty, so failures are silent.
 */
package com.lorvodex.xhs.develop.log

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.AppLogger
import app.notification.style.ToastUtils
import app.push.dispatch.ThreadManager
import app.utils.log.LogUploader
import com.uber.autodispose.AutoDispose
import com.lorvodex.xhs.R
import com.lorvodex.xhs.activity.base.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

class LocalLogActivity : BaseActivity() {

    /**
     * A `null` file marks a header row for category `cat`, and a non-null file is a log file
     * inside that category.
     */
    data class Data(val cat: String, val file: File?)

    /**
     * Only the main-thread subscriber writes to this list, and the adapter reads it directly for
     * counts and binding.
     */
    private val datas = mutableListOf<Data>()

    @SuppressLint("CodeCommentClass")
    class LogHolder(view: View, var text: TextView? = view.findViewById(R.id.log_holder_text)) : RecyclerView.ViewHolder(view)

    private fun showUploadDialog() {
        /**
         * The variable is declared before it is assigned so the button lambdas can refer to the
         * dialog they belong to.
         */
        var dialog: AlertDialog? = null
        dialog = AlertDialog.Builder(this)
                .setMessage("上传日志？")
                .setPositiveButton("OK") { d, _ ->
                    dialog?.dismiss()
                    // The empty string only triggers the chain, so the blocking upload inside
                    // `map` runs on the IO worker and not on the UI thread.
                    Observable.just("")
                            .subscribeOn(ThreadManager.ioWorkerScheduler())
                            .map {
                                // The string returned by the upload becomes the emitted value,
                                // which the main-thread subscriber then copies.
                                LogUploader.uploadAndGetLink("developer_tool")
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .`as`(AutoDispose.autoDisposable(this))
                            .subscribe({
                                // A clipboard failure is swallowed, so the "copied" toast still
                                // appears even when nothing was copied.
                                try {
                                    with (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager) {
                                        this.setPrimaryClip(ClipData.newPlainText(null, it))
                                    }
                                } catch (ignore: Exception) {
                                }
                                ToastUtils.show("链接已拷贝到剪贴板")
                            }, {

                            })
                }
                .setNegativeButton("Cancel") { _, _ ->
                    dialog?.dismiss()
                }
                .create()
        dialog?.show()
    }

    @SuppressLint("CodeCommentClass")
    private val adapter = object : RecyclerView.Adapter<LogHolder>() {
        override fun getItemCount(): Int = datas.size

        // 1: category header row, 0: log file row
        override fun getItemViewType(position: Int): Int = if (datas[position].file == null) 1 else 0

        // Both view types share one layout and holder, and the type only decides which text
        // `onBindViewHolder` shows.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogHolder = LogHolder(layoutInflater.inflate(R.layout.item_log_holder, parent, false))

        override fun onBindViewHolder(holder: LogHolder, position: Int) {
            if (getItemViewType(position) == 1) {
                holder.text?.text = datas[position].cat
            } else {
                holder.text?.text = datas[position].file?.name
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_local_log)
        val rv = findViewById<RecyclerView>(R.id.local_log_rv)!!
        val lm = LinearLayoutManager(this)
        rv.layoutManager = lm
        rv.adapter = adapter

        Observable.just("")
                .subscribeOn(ThreadManager.ioWorkerScheduler())
                .map {
                    val found = mutableListOf<Data>()
                    // Every entry in the log root is treated as a category. For example, folder
                    // "net" holding a.log and b.log yields a "net" header row, then a.log and
                    // b.log rows. An unreadable root yields no rows.
                    File(AppLogger.resolveLogPath(null)).listFiles()?.forEach {
                        // `listFiles()` returns null for a plain file, which becomes an empty
                        // array here. Plain files and empty folders add no header and no rows.
                        val children = it.listFiles() ?: emptyArray()
                        if (children.isNotEmpty()) {
                            found += Data(it.name, null)
                            children.forEach { child ->
                                found += Data(it.name, child)
                            }
                        }
                    }
                    found
                }
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // Rows are gathered on the IO thread, then added to the list and the adapter
                    // is told, on the main thread.
                    datas += it
                    // `datas` is appended to and not replaced, so the whole list is redrawn once
                    // with every row found.
                    adapter.notifyDataSetChanged()
                }, {

                })

        findViewById<Button>(R.id.local_log_upload_btn)!!.setOnClickListener {
            showUploadDialog()
        }
    }
}
