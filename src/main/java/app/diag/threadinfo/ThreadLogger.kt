/*
 * Writes a list of thread names to the info log, one numbered line per name.
 */
package app.diag.threadinfo

import com.lorvodex.utils.async.utils.logi

object ThreadLogger {

    fun logThreadNames(threadNames: List<String>?) {
        // Null or empty input returns before anything is logged.
        if (threadNames == null || threadNames.isEmpty()) {
            return
        }
        val stringBuilder = StringBuilder("")
        var i = 0
        for (threadName in threadNames) {
            val index = i + 1
            if (i != 0 && index % 50 == 1) {
                logi(stringBuilder.toString())
                stringBuilder.clear()
            }
            // The index counts from 1, so the third name logs as a tab, "3: ", the name and a
            // newline.
            logi("\t$index: $threadName\n")
            i = index
        }
        logi(stringBuilder.toString())
        stringBuilder.clear()
    }
}
