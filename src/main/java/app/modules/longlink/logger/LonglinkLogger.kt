/*
 * In-memory log with a fixed limit. log appends each line to a ring of at most MAX_LINES entries
 * and also forwards it to AppLogger, and getLines copies the ring for display. Nothing is kept
 * until init has stored the application and start has been called, in that order; status is a
 * separate integer that callers set.
 */
package app.modules.longlink.logger

import android.app.Application
import app.log.AppLogger
import java.util.ArrayDeque

/**
 * The long link's debug log view (switched on in the developer settings): once started it keeps
 * the last [MAX_LINES] lines and the current status for the floating log window.
 */
object LonglinkLogger {
    const val MAX_LINES = 200

    private val lines = ArrayDeque<String>()
    /**
     * Only start checks it, for null.
     */
    private var application: Application? = null

    @Volatile
    private var started = false

    @Volatile
    @JvmStatic
    var status = 0

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun start() {
        // If called before init, this leaves logging off, and it must be called again after init.
        started = application != null
    }

    @JvmStatic
    fun log(line: String) {
        if (!started) return
        synchronized(lines) {
            // For example, with 200 lines already kept, the 201st drops the oldest, so the ring
            // never grows past MAX_LINES.
            if (lines.size == MAX_LINES) lines.removeFirst()
            lines.addLast(line)
        }
        // Runs outside the lock, so forwarding does not hold up other writers; a line logged
        // before start reaches neither the ring nor AppLogger.
        AppLogger.log("LonglinkLog", line)
    }

    /** The kept lines, oldest first. */
    @JvmStatic
    fun getLines(): List<String> = synchronized(lines) { ArrayList(lines) }
}
