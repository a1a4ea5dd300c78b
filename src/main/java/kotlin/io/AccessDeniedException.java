package kotlin.io;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccessDeniedException extends FileSystemException {
   public AccessDeniedException(File file, File otherFile, String reason) {
      // A null file fails in checkFile before FileSystemException is built; otherFile and reason
      // may still be null.
      super(checkFile(file), otherFile, reason);
   }

   // Default-argument form: bit 2 clears otherFile, bit 4 clears reason.
   public AccessDeniedException(File file, File otherFile, String reason, int defaultMask, DefaultConstructorMarker marker) {
      // No mask bit covers file, so it is always passed through and always checked.
      this(file, (defaultMask & 2) != 0 ? null : otherFile, (defaultMask & 4) != 0 ? null : reason);
   }

   // Runs the null check before the super constructor call.
   private static File checkFile(File file) {
      Intrinsics.checkParameterIsNotNull(file, "file");
      return file;
   }
}
