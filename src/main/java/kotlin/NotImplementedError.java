package kotlin;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotImplementedError extends Error {
   public NotImplementedError() {
      // Mask 1 swaps the null for the default message, so the no-argument form never trips the
      // null check in checkedMessage.
      this((String)null, 1, (DefaultConstructorMarker)null);
   }

   public NotImplementedError(String message) {
      // A null message fails here, before Error is constructed.
      super(checkedMessage(message));
   }

   // Default-argument form: bit 1 of defaultMask selects the default message.
   public NotImplementedError(String message, int defaultMask, DefaultConstructorMarker marker) {
      this((defaultMask & 1) != 0 ? "An operation is not implemented." : message);
   }

   // Runs the null check before the super constructor call.
   private static String checkedMessage(String message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      return message;
   }
}
