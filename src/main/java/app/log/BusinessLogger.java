/*
 * Static entry points that pass business log lines unchanged to AppLogger, one method per
 * AppLogger call: tagged lines, tagged lines with a throwable, and untagged lines whose upload the
 * caller chooses.
 */
package app.log;

/**
 * Log lines of a business line (LogBusinessType), written through AppLogger.
 */
public final class BusinessLogger {

    private BusinessLogger() {
    }

    /** A line with a tag, marked for upload. */
    public static void logBusiness(LogBusinessType type, String tag, String msg) {
        AppLogger.logBusiness(type, tag, msg);
    }

    /** A line with a tag and a stack trace, marked for upload. */
    public static void logBusinessThrowable(LogBusinessType type, String tag, String msg, Throwable throwable) {
        AppLogger.logBusinessThrowable(type, tag, msg, throwable);
    }

    /** A line without a tag; upload says whether it goes up with the uploaded logs. */
    public static void log(LogBusinessType type, String msg, boolean upload) {
        AppLogger.logBusinessMessage(type, msg, upload);
    }
}
