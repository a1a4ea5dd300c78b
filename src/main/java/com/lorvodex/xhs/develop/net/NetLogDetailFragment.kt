/*
 * Displays the details of one stored network record, identified by an id passed in the fragment
 * arguments. The record is queried from the network-log database on the I/O scheduler and
 * delivered on the main thread, with a subscription tied to the fragment lifecycle. showNetInfo
 * formats it into a single text block of URL, timings, headers and bodies. If the query fails, the
 * text view is left as inflated. Long-pressing the text copies it to the clipboard.
 */
package com.lorvodex.xhs.develop.net

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.main.storage.DatabaseManager
import app.notification.style.ToastUtils
import app.push.dispatch.ThreadManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.stream.MalformedJsonException
import com.uber.autodispose.AutoDispose
import com.lorvodex.xhs.R
import com.lorvodex.xhs.develop.net.store.NetLogDataBase
import com.lorvodex.xhs.develop.net.store.NetRecord
import com.lorvodex.xhstheme.arch.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class NetLogDetailFragment : BaseFragment() {

    companion object {
        const val NET_RECORD = "net_record"
    }

    private var brifeNetRecordId = -1L

    private var contentView: View? = null
    private var tvNetInfo: TextView? = null
    /**
     * Pretty printing makes JSON response bodies display indented.
     */
    val gson: Gson = GsonBuilder().setPrettyPrinting().create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so the -1 fallback applies only when no
        // arguments bundle exists.
        brifeNetRecordId = arguments?.getLong(NET_RECORD) ?: -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(R.layout.net_module_detail_layout, container, false)
        tvNetInfo = contentView?.findViewById(R.id.tv_net_info)
        // The error consumer swallows failures, and the success consumer hands the record to
        // showNetInfo, which returns early on null.
        DatabaseManager.get(NetLogDataBase::class.java)
                .getNetLogDao()
                .queryRecordInfoById(brifeNetRecordId)
                .subscribeOn(ThreadManager.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    showNetInfo(it)
                }, Consumer {
                    // query errors are ignored
                })

        tvNetInfo?.setOnLongClickListener {
            // Copies the whole displayed text with surrounding whitespace trimmed.
            copyString(activity!!.application, tvNetInfo!!.text.toString().trim())
            true
        }
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showNetInfo(record: NetRecord?) {
        if (record == null) return
        // This is a case-insensitive substring match on the raw header text. It matches only when
        // exactly one space follows the colon; headers written any other way fall to the
        // plain-text branch.
        val responseBody: String = if ((record.responseHeaders!!).lowercase().contains("content-type: application/json")) {
            try {
                val responseBytes = record.responseBody
                when (responseBytes != null) {
                    true -> {
                        val responseStr = String(responseBytes!!)
                        // Parses and reserializes the body so the pretty-printing Gson indents it;
                        // malformed JSON yields an empty body instead of an error.
                        gson.toJson(JsonParser().parse(responseStr))
                    }
                    else -> ""
                }
            } catch (e: JsonParseException) {
                ""
            } catch (e: MalformedJsonException) {
                ""
            }

        } else {
            val responseBodyByteArray = record.responseBody
            when (responseBodyByteArray != null) {
                // Bodies of 10 * 1024 = 10240 bytes or more are replaced by a fixed notice; a
                // 10239-byte body still displays in full.
                true -> when (responseBodyByteArray!!.size < 10 * 1024) {
                    false -> "内容太大不方便显示（>10k)"
                    else -> String(responseBodyByteArray)
                }
                else -> ""
            }
        }

        // Kotlin's String(ByteArray) decodes as UTF-8; a null request body shows as empty.
        val requestBody = record.requestbody?.let { String(it) } ?: ""
        // The question mark is added only when the query is non-empty, and each network phase
        // duration of zero or less prints as a dash instead of a time.
        val contentStr = StringBuilder().append("url:")
                .append(record.host).append(record.path)
                .append(if (TextUtils.isEmpty(record.query)) "" else "?")
                .append(record.query).append(" \n")
                .append("method:").append(record.method).append("  \n")
                .append("Protocol:").append(record.protocol).append("\n")
                .append("Status:").append(record.statusCode).append("\n")
                .append("From:").append(record.requestFrom).append("\n")
                .append(getExceptionDescr(record)).append('\n')
                .append(record.errorStackTrace).append("\n")
                .append("TlsVersion:").append(record.tlsVersion).append("\n")
                .append("dnsDuration:").append(if (record.dnsDuration <= 0L) "-" else ("${record.dnsDuration}ms")).append("\n")
                .append("tcpDuration:").append(if (record.tcpDuration <= 0L) "-" else ("${record.tcpDuration}ms")).append("\n")
                .append("tlsDuration:").append(if (record.tlsDuration <= 0L) "-" else ("${record.tlsDuration}ms")).append("\n")
                .append("responseDuration:").append(if (record.responseDuration <= 0L) "-" else ("${record.responseDuration}ms")).append("\n")
                .append("rxScheduleDuration:").append(record.rxScheduleDuration).append("ms\n")
                .append("parseJsonDuration:").append(record.parseDuration).append("ms").append(" \n")
                .append("biz_request_headers").append(":\n").append(record.requestHeaders).append("\n")
                .append("request_body").append(":\n").append(requestBody).append("\n")
                .append("response_headers").append(": \n").append(record.responseHeaders).append(" \n")
                .append("response_body").append(": \n").append(responseBody).toString()

        tvNetInfo?.also {
            it.text = contentStr
        } ?: run {
            tvNetInfo!!.text = contentStr
        }
    }


    /**
     * Builds the exception section from the exception type and the stack trace, each with its own
     * heading and each only when non-empty; if both are empty the result is an empty string.
     */
    private fun getExceptionDescr(record: NetRecord): String {
        var exceptionDescr = ""
        if (record.exceptionType.isNotEmpty()) {
            exceptionDescr = exceptionDescr.plus("Exception:\n")
                    .plus(record.exceptionType)
                    .plus("\n")
        }

        if (record.errorStackTrace.isNotEmpty()) {
            exceptionDescr = exceptionDescr.plus("ExceptionStackTrace:\n")
                    .plus(record.errorStackTrace)
                    .plus("\n")
        }
        return exceptionDescr
    }

    private fun copyString(application: Application, text: String?) {
        if (text == null) {
            return
        }
        // The confirmation toast is shown before the clip is actually set.
        ToastUtils.show(getString(R.string.copy_text_to_clipboard_text))
        val cm = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = ClipData.newPlainText("exampleapp", text)
        cm.setPrimaryClip(clip)
    }

}
