/*
 * Sends each throwable it is given first to AppLogger as an error, then to Sentry.
 */
package app.base.core.report;

import app.log.AppLogger;
import io.sentry.core.Sentry;

/**
 * Reports an exception that was caught and handled, so that it is still seen: it goes to the app
 * log and to the crash reporting service as a non-fatal event.
 */
public final class ExceptionReporter {
    private static final String TAG = "ExceptionReporter";

    private ExceptionReporter() {
    }

    public static void report(Throwable throwable) {
        // A null throwable is ignored, so callers need not check.
        if (throwable == null) {
            return;
        }
        AppLogger.logErrorException(TAG, throwable);
        Sentry.captureException(throwable);
    }
}
