package com.lorvodex.xhs.indexnew

import app.log.ErrorLogger

// Bound reference that forwards to ErrorLogger.logError(Throwable).
class LogErrorFunctionRefC(
    private val receiver: ErrorLogger
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // Every error is handed to the given logger, and none propagates further.
        receiver.logError(t)
    }
}
