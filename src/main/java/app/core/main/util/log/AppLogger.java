/*
 * Sends app-level log records through LogBuilder. Every method builds a fresh LogBuilder for the
 * APP_LOG business type, optionally sets a tag and a level, appends a message or a throwable, and
 * calls send() last. No state is shared between calls, and all methods are static, so INSTANCE is
 * not needed to call them.
 */
package app.core.main.util.log;

import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.log.LogLevel;

import kotlin.jvm.internal.Intrinsics;

public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();

    private AppLogger() {
    }

    /**
     * 上报App日志（默认tag）
     */
    public static final void logApp(String msg) {
        // A null msg throws here, before any builder is created, so nothing is sent.
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // The tag and level are not set, so whatever LogBuilder uses by default applies to this
        // record.
        LogBuilder builder = new LogBuilder(LogBusinessType.APP_LOG);
        builder.appendMessage(msg);
        builder.send();
    }

    /**
     * 上报App日志（自定义tag）
     */
    public static final void logApp(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        LogBuilder builder = new LogBuilder(LogBusinessType.APP_LOG);
        builder.setTag(tag);
        builder.appendMessage(msg);
        builder.send();
    }

    /**
     * 上报App日志（含Throwable）
     */
    public static final void logAppThrowable(Throwable tr) {
        // tr is not checked here; it is passed as-is to appendThrowable and sent at ERROR level.
        LogBuilder builder = new LogBuilder(LogBusinessType.APP_LOG);
        builder.appendThrowable(tr);
        builder.setLevel(LogLevel.ERROR);
        // In every method send() is the last call, made after the tag and level are set.
        builder.send();
    }

    public static final void logAppError(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        LogBuilder builder = new LogBuilder(LogBusinessType.APP_LOG);
        builder.appendMessage(msg);
        builder.setLevel(LogLevel.ERROR);
        builder.send();
    }

    public static final void logAppError(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        LogBuilder builder = new LogBuilder(LogBusinessType.APP_LOG);
        builder.appendMessage(msg);
        builder.setTag(tag);
        builder.setLevel(LogLevel.ERROR);
        builder.send();
    }

    public static final void logAppInfo(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        LogBuilder builder = new LogBuilder(LogBusinessType.APP_LOG);
        builder.setTag(tag);
        builder.appendMessage(msg);
        // This is the only method here that sets INFO explicitly.
        builder.setLevel(LogLevel.INFO);
        builder.send();
    }
}
