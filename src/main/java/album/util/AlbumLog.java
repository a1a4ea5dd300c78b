/*
 * Sends an error-level entry to the common log channel with "AlbumLog_" put before the given tag;
 * for example tag "crop" is sent as "AlbumLog_crop" with msg as its message.
 */
package album.util;

import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.log.LogLevel;

public final class AlbumLog {

   static {
      new AlbumLog();
   }

   public static final void logError(String tag, String msg) {
      LogBuilder logBuilder = new LogBuilder(LogBusinessType.COMMON_LOG);
      StringBuilder builder = new StringBuilder();
      builder.append("AlbumLog_");
      builder.append(tag);
      logBuilder.setTag(builder.toString());
      logBuilder.appendMessage(msg);
      logBuilder.setLevel(LogLevel.ERROR);
      logBuilder.send();
   }
}
