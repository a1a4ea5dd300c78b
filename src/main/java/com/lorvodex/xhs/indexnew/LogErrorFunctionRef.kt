package com.lorvodex.xhs.indexnew

import app.log.ErrorLogger

// Bound reference that forwards to ErrorLogger.logError(Throwable).
class LogErrorFunctionRef(
    private val receiver: ErrorLogger
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // Errors go to the logger supplied at construction and are never rethrown.
        receiver.logError(t)
    }
}
