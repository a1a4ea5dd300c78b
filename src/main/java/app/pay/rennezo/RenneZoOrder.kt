/*
 * Splits an "id,info" string into an order id and an info text, then renders both through string
 * resources and colours the info text green inside its template.
 */
package app.pay.rennezo

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import com.lorvodex.xhs.pay.lib.R

class RenneZoOrder(private val context: Context, orderIds: String?) {

    private var orderId: String = ""
    private var orderInfo: String = context.getString(R.string.rennezo_redorder)

    init {
        val ids = splitOrderIds(orderIds)
        // Only input that splits into exactly two parts replaces the defaults: "7,paid" sets both,
        // while null or "7,paid,x" keep the empty id and the resource text.
        if (ids != null && ids.size == 2) {
            this.orderId = ids.get(0)
            this.orderInfo = ids.get(1)
        }
    }

    private fun splitOrderIds(orderIds: String?): Array<String>? {
        return orderIds?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
    }

    fun buildOrderIdText(): String {
        return context.getString(R.string.rennezo_order_id_str, orderId)
    }

    fun buildStyledInfo(): SpannableString {
        val str = SpannableString(context.getString(R.string.rennezo_o_info_str, orderInfo))
        // The span starts where the prefix string ends, so that prefix must equal the template's
        // text before the placeholder.
        val start = context.getString(R.string.rennezo_info_str_start).length
        str.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.rennezo_green_color,null)),
                start, start + orderInfo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return str
    }
}
