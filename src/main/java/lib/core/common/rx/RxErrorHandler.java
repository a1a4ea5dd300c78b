/*
 * Single shared entry point for stream errors, reached through INSTANCE.
 */
package lib.core.common.rx;

import io.sentry.core.Sentry;

import app.log.AppLogger;

/**
 * What happens to an error of a subscription that has no handler of its own: it is logged and
 * reported.
 */
public final class RxErrorHandler {

    public static final RxErrorHandler INSTANCE = new RxErrorHandler();

    private RxErrorHandler() {
    }

    public void handle(Throwable e) {
        // A null throwable is ignored, so nothing is logged or sent to Sentry.
        if (e == null) {
            return;
        }
        AppLogger.logThrowable(e);
        Sentry.captureException(e);
    }
}
