/*
 * Formats a price string to at most two decimals and strips trailing zeros, returning input it
 * cannot parse unchanged.
 */
package app.util

import android.text.TextUtils
import java.util.Locale

object PriceFormatter {
    /**
     * 格式化价格，最多保留2位小数并去掉末尾多余的0
     *
     * @param price string
     * @return string
     */
    fun formatPrice(price: String): String = if (TextUtils.isEmpty(price)) "" else {
        // A string without a dot is returned unrounded. Otherwise it is parsed and rounded with
        // Locale.US so the separator stays a dot. For example, "12.500" becomes "12.50" and then
        // "12.5".
        val rounded: String = if (!price.contains(".")) price else try {
            String.format(Locale.US, "%.2f", price.toDouble())
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            // This return exits formatPrice itself, so unparseable input comes back unchanged.
            return price
        }
        if (!rounded.contains(".")) {
            rounded
        } else {
            var formatPrice = rounded;
            while (formatPrice.endsWith("0")) {
                formatPrice = formatPrice.substring(0, formatPrice.length - 1);
            }
            // A dot left bare after stripping is removed as well: "3.0" becomes "3.00", then "3."
            // and finally "3".
            if (formatPrice.endsWith(".")) {
                formatPrice = formatPrice.substring(0, formatPrice.length - 1);
            }
            formatPrice;
        }
    }

}
