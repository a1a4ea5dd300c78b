/*
 * Forwards each received throwable to AppLogger.logThrowable, with no filtering or rethrow.
 */
package com.lorvodex.xhs.indexnew

import app.log.AppLogger
import io.reactivex.functions.Consumer

// Logs errors through AppLogger.
object ErrorHandlerConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLogger.logThrowable(t)
    }
}
