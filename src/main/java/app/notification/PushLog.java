/*
 * Sends log entries through LogBuilder under the common-log business type. log passes on the
 * caller's tag and message, and logThrowable sends a throwable under a fixed tag.
 */
package app.notification;

import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.log.LogLevel;

import kotlin.jvm.internal.Intrinsics;

public final class PushLog {
   static {
      new PushLog();
   }

   public static final void log(String tag, String msg) {
      Intrinsics.checkParameterIsNotNull(tag, "tag");
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      // No level is set here, so the entry keeps whatever level LogBuilder starts with.
      LogBuilder builder = new LogBuilder(LogBusinessType.COMMON_LOG);
      builder.setTag(tag);
      builder.appendMessage(msg);
      builder.send();
   }

   public static final void logThrowable(Throwable throwable) {
      Intrinsics.checkParameterIsNotNull(throwable, "throwable");
      LogBuilder builder = new LogBuilder(LogBusinessType.COMMON_LOG);
      builder.setTag("CupidLog");
      builder.appendThrowable(throwable);
      // Throwables are marked ERROR, unlike plain messages from log.
      builder.setLevel(LogLevel.ERROR);
      builder.send();
   }
}
