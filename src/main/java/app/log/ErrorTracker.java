/*
 * Passes a throwable to AppLogger.logThrowable. The class is only used statically, since its
 * constructor is private.
 */
package app.log;

/**
 * Records failures that are not crashes (a link that could not be opened, for one) in the app log.
 */
public final class ErrorTracker {

    private ErrorTracker() {
    }

    public static void logThrowable(Throwable throwable) {
        AppLogger.logThrowable(throwable);
    }
}
