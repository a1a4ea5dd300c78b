/*
 * Sends log entries through LogBuilder under the common log type, using a fresh builder on each
 * call. Every tag starts with tagPrefix, so logWithTag("Img", m) is tagged "WidgetsLog_Img". The
 * two error methods also set level ERROR, while the others keep the builder's default level.
 */
package app.widgets;

import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.log.LogLevel;

public class WidgetsLogger {
    /**
     * Public and mutable; a new value applies to every later call.
     */
    public static String tagPrefix = "WidgetsLog_";

    public static void  log(String message) {
        LogBuilder logBuilder = new LogBuilder(LogBusinessType.COMMON_LOG);
        logBuilder.setTag(tagPrefix);
        logBuilder.appendMessage(message);
        logBuilder.send();
    }

    public  static void logWithTag(String tag, String message) {
        LogBuilder logBuilder = new LogBuilder(LogBusinessType.COMMON_LOG);
        logBuilder.setTag(tagPrefix + tag);
        logBuilder.appendMessage(message);
        logBuilder.send();
    }

    public static void logException(Throwable throwable) {
        LogBuilder logBuilder = new LogBuilder(LogBusinessType.COMMON_LOG);
        logBuilder.setTag(tagPrefix);
        logBuilder.setLevel(LogLevel.ERROR);
        logBuilder.appendThrowable(throwable);
        logBuilder.send();
    }


    public static void logErrorWithTag(String tag, String message) {
        LogBuilder logBuilder = new LogBuilder(LogBusinessType.COMMON_LOG);
        logBuilder.setTag(tagPrefix + tag);
        logBuilder.appendMessage(message);
        logBuilder.setLevel(LogLevel.ERROR);
        logBuilder.send();
    }
}
