package com.lorvodex.xhs.indexnew

import app.log.ErrorLogger

// Bound reference that forwards to ErrorLogger.logError(Throwable).
class LogErrorFunctionRefB(
    private val receiver: ErrorLogger
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // Errors are forwarded to the constructor's logger and are not rethrown.
        receiver.logError(t)
    }
}
