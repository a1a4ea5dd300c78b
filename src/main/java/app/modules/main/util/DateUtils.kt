/*
 * Formats epoch milliseconds as local date-time text, building a new SimpleDateFormat on each call
 * because that class is not thread-safe.
 */
package app.modules.main.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /** The time (epoch millis) in the device's zone, e.g. "2020-11-21 17:32:43". */
    @JvmStatic
    fun format(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(timeMillis))
}
