/*
 * Logs a throwable through AppLogger under the tag "ErrorLogger". log is an alias of logError, and
 * both can be called statically from Java.
 */
package app.log

/**
 * The end of error streams that need nothing but a log line: the throwable goes to the app log
 * at ERROR level with its stack trace.
 */
object ErrorLogger {

    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun logError(throwable: Throwable?) {
        // A null throwable still leaves a line, with the text "null".
        if (throwable == null) {
            AppLogger.logError(TAG, "null")
            return
        }
        AppLogger.logErrorException(TAG, throwable)
    }

    @JvmStatic
    fun log(throwable: Throwable?) {
        logError(throwable)
    }
}
