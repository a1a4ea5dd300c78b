/*
 * Picks a pattern by comparing the current calendar with the given time, year first and then day
 * of year, and formats that time in the default locale.
 */
package utils.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Times shown in lists: the hour and minute for today, the month and day for this year, the full
 * date before that.
 */
object DateFormatter {

    @JvmStatic
    fun formatTime(millis: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance()
        then.timeInMillis = millis
        // Year is checked before day of year, so a time exactly one year back, with the same day
        // of year, still gets the full date.
        val pattern = when {
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy-MM-dd"
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> "MM-dd"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }
}
