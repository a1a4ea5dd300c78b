/*
 * Sends web-related log lines through LogBuilder under the WEB_LOG business type, as plain
 * messages, tagged messages or error-level throwables.
 */
package app.common.util;

import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.log.LogLevel;

/**
 * 统一通过 WEB_LOG 打印 Web 相关日志。
 */
public final class WebLogger {
    public static final WebLogger instance = new WebLogger();

    public static final void log(String msg) {
        LogBuilder logBuilder = new LogBuilder(LogBusinessType.WEB_LOG);
        logBuilder.appendMessage(msg);
        logBuilder.send();
    }

    /**
     * Same as log but sets a tag first, as AfterLoginHelper's error logger does.
     */
    public static final void logTagged(String tag, String msg) {
        LogBuilder logBuilder = new LogBuilder(LogBusinessType.WEB_LOG);
        logBuilder.setTag(tag);
        logBuilder.appendMessage(msg);
        logBuilder.send();
    }

    /** Logs a caught exception, as {@link #logThrowable}. */
    public static void logException(Throwable tr) {
        // Static entry point that delegates to the shared instance.
        instance.logThrowable(tr);
    }

    public final void logThrowable(Throwable tr) {
        LogBuilder logBuilder = new LogBuilder(LogBusinessType.WEB_LOG);
        logBuilder.appendThrowable(tr);
        // Only throwables are raised to ERROR; log and logTagged leave the level as LogBuilder
        // sets it.
        logBuilder.setLevel(LogLevel.ERROR);
        logBuilder.send();
    }
}
