/*
 * Sends log lines through LogBuilder under tags that share one prefix. logInfo uses the bare
 * prefix, logTagged adds a caller tag, and logError attaches a Throwable at ERROR level. Each call
 * builds, fills and sends its own LogBuilder, so calls share no state.
 */
package app.rennezo.wx;

import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.log.LogLevel;

import kotlin.jvm.internal.Intrinsics;

public final class RenneZoLogger {
    public static final RenneZoLogger INSTANCE = new RenneZoLogger();

    /**
     * This method and logTagged are static, while logError is an instance method reached through
     * INSTANCE.
     */
    public static final void logInfo(String str) {
        Intrinsics.checkParameterIsNotNull(str, "msg");
        // Every tag starts with "RenneZoLog_" so all pay logs can be filtered by one prefix.
        LogBuilder logBuilder = new LogBuilder(LogBusinessType.COMMON_LOG);
        logBuilder.setTag("RenneZoLog_");
        logBuilder.appendMessage(str);
        logBuilder.send();
    }

    public static final void logTagged(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        Intrinsics.checkParameterIsNotNull(str2, "msg");
        LogBuilder logBuilder = new LogBuilder(LogBusinessType.COMMON_LOG);
        StringBuilder sb = new StringBuilder();
        // The tag is appended with no separator: tag "wx" gives "RenneZoLog_wx".
        sb.append("RenneZoLog_");
        sb.append(str);
        logBuilder.setTag(sb.toString());
        logBuilder.appendMessage(str2);
        logBuilder.send();
    }

    /**
     * Only this method sets a level; the other two leave LogBuilder at its default.
     */
    public final void logError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "tr");
        LogBuilder logBuilder = new LogBuilder(LogBusinessType.COMMON_LOG);
        logBuilder.setTag("RenneZoLog_");
        logBuilder.appendThrowable(th);
        logBuilder.setLevel(LogLevel.ERROR);
        logBuilder.send();
    }
}
