/*
 * Binds one free-text field of a report form to a recycled view holder. It sets the title, with a
 * required icon when needed, plus the hint and theme colours. It then attaches a TextWatcher that
 * limits input to 200 characters, updates the counter and forwards text to the listener. The
 * watcher is stored as a view tag, so the next bind can remove it before adding its own.
 */
package report.binder

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import report.listener.ReportListener
import l.f0.w1.skin.ThemeUtils
import app.notification.style.ToastUtils
import com.lorvodex.entities.ReportContent
import com.lorvodex.xhs.R
import com.lorvodex.xhs.report.adapter.viewholder.ReportTextAreaViewHolder

object ReportItemBinder {

    @JvmStatic
    fun bindReportItem(holder: ReportTextAreaViewHolder, data: ReportContent, position: Int, listener: ReportListener?) {

        if (data.isRequired) {
            holder.view.findViewById<TextView>(R.id.reportItemName)!!.text = holder.view.context.resources.getString(R.string.report_item_name_required, data.title)
            val drawable = holder.view.context.resources.getDrawable(R.drawable.report_icon_required)
            // setCompoundDrawables uses the drawable's own bounds. These are set to its minimum
            // size here so the icon has a size to draw at.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            holder.view.findViewById<TextView>(R.id.reportItemName)!!.setCompoundDrawables(null, null, drawable, null)
        } else {
            holder.view.findViewById<TextView>(R.id.reportItemName)!!.text = holder.view.context.resources.getString(R.string.report_item_name, data.title)
            // The holder may last have shown a required item, so its icon is removed explicitly.
            holder.view.findViewById<TextView>(R.id.reportItemName)!!.setCompoundDrawables(null, null, null, null)
        }

        val reportItemContent = holder.view.findViewById<EditText>(R.id.reportItemContent)!!
        reportItemContent.setTextColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel2))
        reportItemContent.setHintTextColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel4))
        reportItemContent.hint = data.hint

        holder.view.findViewById<TextView>(R.id.reportItemContentSize)!!.text = reportItemContent.context.resources.getString(R.string.report_item_content_size, 0)
        (reportItemContent.getTag(R.id.reportItemContent) as? TextWatcher)?.let { reportItemContent.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val textStr = s?.toString() ?: ""
                // Input is capped at 200 characters
                if (textStr.length > 200) {
                    // setText calls this watcher again with 200 characters. That second pass
                    // updates the counter and notifies the listener. For example, pasting to 230
                    // characters truncates the text and reports 200.
                    holder.view.findViewById<EditText>(R.id.reportItemContent)!!.setText(textStr.substring(0, 200))
                    // Puts the cursor at the end of the truncated text, here index 200.
                    holder.view.findViewById<EditText>(R.id.reportItemContent)!!.setSelection(holder.view.findViewById<EditText>(R.id.reportItemContent)!!.text.length)
                    ToastUtils.show(R.string.report_item_exceed_limit)
                    return
                }
                holder.view.findViewById<TextView>(R.id.reportItemContentSize)!!.text = reportItemContent.context.resources.getString(R.string.report_item_content_size, holder.view.findViewById<EditText>(R.id.reportItemContent)!!.text.length)
                // position and data are the values captured when this holder was bound.
                listener?.onTextChanged(textStr, position, data)

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        }
        reportItemContent.addTextChangedListener(watcher)
        // Keying the tag by this view ID keeps it apart from the view's untagged setTag value.
        reportItemContent.setTag(R.id.reportItemContent, watcher)


    }

}
