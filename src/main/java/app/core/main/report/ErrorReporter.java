/*
 * Passes the throwable to AppLogger.logErrorException under the fixed tag ErrorReporter, so every
 * report appears under that one tag.
 */
package app.core.main.report;

import app.log.AppLogger;

/** Reports an unexpected error to the app log as an error line with its stack. */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        AppLogger.logErrorException("ErrorReporter", error);
    }
}
