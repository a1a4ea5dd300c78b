/*
 * Sends network-module logs two ways: the debug, info and error methods each build a new app-log
 * entry holding "tag:msg" at their level and send it at once, while logException reports a
 * throwable to Sentry instead.
 */
package app.image.tracking;

import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.log.LogLevel;
import io.sentry.core.Sentry;
import kotlin.jvm.internal.Intrinsics;

/**
 * 网络模块的日志器：
 * `common logger` 记录普通日志
 * `sentry` 上报异常
 */
public final class NetLogger {
    /**
     * Single shared instance; the class holds no fields, so calls share no state here.
     */
    public static final NetLogger INSTANCE = new NetLogger();

    public final void logDebug(String tag, String msg) {
        // Both arguments are checked before any entry is built, so a null throws and nothing is
        // logged.
        Intrinsics.checkParameterIsNotNull(tag,"tag");
        Intrinsics.checkParameterIsNotNull(msg,"msg");
        LogBuilder l = new LogBuilder(LogBusinessType.APP_LOG);
        StringBuilder sb = new StringBuilder();
        sb.append(tag);
        // The tag and message are joined with one colon, so tag "Fetch" and msg "timeout" give
        // "Fetch:timeout".
        sb.append(':');
        sb.append(msg);
        l.appendMessage(sb.toString());
        l.setLevel(LogLevel.DEBUG);
        // Marks the entry as coming from the network module; logError and logInfo add the same
        // field.
        l.addField("","network");
        l.send();
    }

    public final void logError(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag,"tag");
        Intrinsics.checkParameterIsNotNull(msg,"msg");
        LogBuilder l = new LogBuilder(LogBusinessType.APP_LOG);
        l.appendMessage(tag + ':' + msg);
        l.setLevel(LogLevel.ERROR);
        l.addField("","network");

        l.send();
    }

    public final void logException(String tag, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(tag,"tag");
        Intrinsics.checkParameterIsNotNull(throwable,"throwable");
        // 向sentry上报类型是error的日志
        Sentry.setExtra("MOUDLE","NET");
        Sentry.setExtra("BIZ-TAG",tag);
        Sentry.captureException(throwable);
    }

    public final void logInfo(String tag, String msg) {
        Intrinsics.checkParameterIsNotNull(tag,"tag");
        Intrinsics.checkParameterIsNotNull(msg,"msg");
        LogBuilder l = new LogBuilder(LogBusinessType.APP_LOG);
        StringBuilder sb = new StringBuilder();
        sb.append(tag);
        sb.append(':');
        sb.append(msg);
        l.appendMessage(sb.toString());
        l.setLevel(LogLevel.INFO);
        l.addField("","network");

        l.send();
    }


}
