/*
 * Singleton whose only call passes an empty string to the log library's flush.
 */
package libs.xhs.app.log.track;

import com.lorvodex.xhs.xylog.XyLog;

/**
 * Reports the app log: flush writes the entries still buffered by the log writer to the log files,
 * so that a later log upload carries them.
 */
public final class LogReporter {

    public static final LogReporter INSTANCE = new LogReporter();

    private LogReporter() {
    }

    public void flush() {
        XyLog.Companion.flush("");
    }
}
