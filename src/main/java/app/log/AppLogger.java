/*
 * Static front over LogBuilder and the XyLog engine. Most logging methods end in one builder
 * chain: either logApp on the APP channel with a chosen level, or logBusinessFull on a
 * caller-chosen channel. The many short aliases just forward, using an empty default tag and a
 * fixed level. The file-side methods set up XyLog, resolve a user's log directory, and zip that
 * directory for upload.
 */
package app.log;

import android.app.Application;

import com.lorvodex.xhs.xylog.XyLog;

import java.io.File;

import app.log.archive.ZipUtils;

/**
 * app层级的日志能力
 *
 */
public final class AppLogger {

    /**
     * app 的日志写入
     */
    public static void logApp(String tag, String msg, Throwable e, LogLevel logLevel) {
        // Log.getStackTraceString returns an empty string for null, so a null throwable adds no
        // trace. appendThrowable still adds a newline after a non-empty message. If both the
        // message and the throwable are empty, send() drops the entry.
        LogBuilder builder = new LogBuilder(LogBusinessType.APP_LOG);
        builder.setTag(tag)
                .appendMessage(msg)
                .appendThrowable(e)
                .setLevel(logLevel)
                .send();
    }

    /**
     * 打印调试信息 debug
     */
    public static void logDebug(String tag, String msg) {
        logApp(tag, msg, null, LogLevel.DEBUG);
    }

    /**
     * 打印调试信息 error
     */
    public static void logError(String tag, String msg) {
        logApp(tag, msg, null, LogLevel.ERROR);
    }

    /**
     * 打印调试信息 Debug
     */
    public static void logDebugException(String tag, Throwable throwable) {
        logApp(tag, "", throwable, LogLevel.DEBUG);
    }

    /**
     * 打印异常信息 error
     */
    public static void logErrorException(String tag, Throwable throwable) {
        logApp(tag, "", throwable, LogLevel.ERROR);
    }

    /**
     * 打印调试信息 info
     */
    public static void logInfo(String tag, String msg) {
        logApp(tag, msg, null, LogLevel.INFO);
    }

    /**
     * 打印调试信息 warn
     */
    public static void logWarn(String tag, String msg) {
        logApp(tag, msg, null, LogLevel.Warn);
    }

    /**
     * @see #logApp(String, String, Throwable, LogLevel)
     * 废弃
     */
    @Deprecated
    public static void logThrowable(Throwable e) {
    }


    /**
     * 业务线info类
     *
     * @param businessLine 业务线
     * @param msg          日志信息
     */
    public static void logBusinessInfo(LogBusinessType businessLine, String msg) {
        // No tag is set, so the builder's empty default tag is used. For example,
        // logBusinessInfo(SEARCH_LOG, "hit") sends "hit" at INFO on channel "SEARCH", with no
        // trailing newline.
        LogBuilder builder = new LogBuilder(businessLine);
        builder.appendMessage(msg)
                .setLevel(LogLevel.INFO)
                .send();
    }

    /**
     * 业务线日志，tag 为 ""
     */
    public static void logBusinessError(LogBusinessType businessLine, String msg) {
        logBusiness(businessLine, "", msg);
    }

    /**
     * 业务线日志 可自定义 tag
     */
    public static void logBusiness(LogBusinessType businessLine, String tag, String msg) {
        logBusinessFull(businessLine, tag, msg, null, true);
    }


    /**
     * 业务线日志 可自定义 tag
     */
    public static void logBusinessThrowable(LogBusinessType businessLine, String tag, String msg, Throwable e) {
        logBusinessFull(businessLine, tag, msg, e, true);
    }

    /**
     * This is the shared end point of the business overloads. It never calls setLevel, so every
     * entry keeps the builder's default INFO level, including those from logBusinessError.
     */
    public static void logBusinessFull(LogBusinessType businessLine, String tag, String msg, Throwable e, boolean uploadFlag) {
        LogBuilder builder = new LogBuilder(businessLine);
        builder
                .setTag(tag)
                .appendMessage(msg)
                .appendThrowable(e)
                .setUploadFlag(uploadFlag)
                .send();
    }

    public static void logBusinessFlag(LogBusinessType businessLine, String tag,
                                       String msg, boolean uploadFlag) {
        logBusinessFull(businessLine, tag, msg, null, uploadFlag);
    }

    public static void logBusinessMessage(LogBusinessType businessLine,
                                          String msg, boolean uploadFlag) {
        logBusinessFull(businessLine, "", msg, null, uploadFlag);
    }

    /**
     * The instance form of the static calls, for callers that reach them through INSTANCE.
     */
    public static final AppLogger INSTANCE = new AppLogger();

    /**
     * An untagged app log at INFO.
     */
    public static void log(String msg) {
        logApp("", msg, null, LogLevel.INFO);
    }

    public static void log(String tag, String msg) {
        logApp(tag, msg, null, LogLevel.INFO);
    }

    /**
     * A caught error, logged with its stack trace at ERROR.
     */
    public static void log(Throwable e) {
        logErrorException("", e);
    }

    public static void logException(Throwable e) {
        logErrorException("", e);
    }

    public static void logError(Throwable e) {
        logErrorException("", e);
    }

    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void info(String msg) {
        logInfo("", msg);
    }

    public static void info(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void warn(String msg) {
        logWarn("", msg);
    }

    public static void warn(String tag, String msg) {
        logWarn(tag, msg);
    }

    public static void error(String tag, String msg) {
        logError(tag, msg);
    }

    public static void error(Throwable e) {
        logErrorException("", e);
    }

    public static void logMessage(String msg) {
        logInfo("", msg);
    }

    /**
     * Something that should not happen, at ERROR.
     */
    public static void logAlert(String msg) {
        logError("", msg);
    }

    public static void logTagged(String tag, String msg) {
        logInfo(tag, msg);
    }

    /**
     * An ERROR entry on a business channel, untagged.
     */
    public static void logErrorByType(LogBusinessType businessLine, String msg) {
        // Unlike logBusinessError, this sets ERROR explicitly and appends no throwable, so the
        // message is sent exactly as given.
        new LogBuilder(businessLine).appendMessage(msg).setLevel(LogLevel.ERROR).send();
    }

    /**
     * The share panel operation the user picked, on the app channel.
     */
    public static void logShareOperate(Object operateType) {
        // String.valueOf turns a null operateType into "null", so an entry is still written under
        // the "ShareOperate" tag.
        logInfo("ShareOperate", String.valueOf(operateType));
    }

    /**
     * 底层采集的文件目录
     */
    public static String resolveLogPath(String userId) {
        return XyLog.Companion.getCacheDirSync(userId);
    }

    /**
     * 初始化日志相关的操作
     */
    public static void initXyLog(boolean debug, Application context, long maxMb,
                                 boolean enableAndroidLog, LogLevel level) {
        // toLogLevel converts the enum into XyLog's numeric level; for example, ERROR becomes 4.
        XyLog.Companion.initWithContext(debug, context, maxMb, enableAndroidLog, level.toLogLevel());
    }

    public static File packLogsForUpload(String userId) {
        // Flushing first pushes this user's buffered entries to disk so the zip includes them; a
        // null userId is passed as an empty string.
        XyLog.Companion.flush(null != userId ? userId : "");
        // The parent of the cache directory is where the "uploaded" folder for archives is placed.
        String androidIdFixForJApi = new File(XyLog.Companion.getCacheDirSync("")).getParent();
        String logSrcPath = resolveLogPath(userId);
        // The archive is named after the user's log directory plus the current time in
        // milliseconds; for example, directory "logs" gives uploaded/logs_<millis>.zip, so packs
        // made at different times get different names.
        File zipFile = new File(new File(androidIdFixForJApi, "uploaded"),
                new File(logSrcPath).getName() + "_" + System.currentTimeMillis() + ".zip");
        String dest = zipFile.getAbsolutePath();
        // userId doubles as the name prefix filter, so only matching files and directories are
        // packed; a null or empty id turns filtering off.
        ZipUtils.zipPath(logSrcPath, dest, userId);
        return new File(dest);
    }
}
