/*
 * A cancellation exception whose message names how long was waited. Time 5 with TimeUnit.SECONDS
 * gives "Timed out waiting for 5 SECONDS". The unit is null-checked before the message is built.
 */
package kotlinx.coroutines.experimental;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutException extends CancellationException {
   public TimeoutException(long time, TimeUnit unit) {
      super(message(time, unit));
   }

   // Builds the message before the super constructor call.
   private static String message(long time, TimeUnit unit) {
      Intrinsics.checkParameterIsNotNull(unit, "unit");
      StringBuilder builder = new StringBuilder();
      builder.append("Timed out waiting for ");
      builder.append(time);
      builder.append(" ");
      builder.append(unit);
      return builder.toString();
   }
}
