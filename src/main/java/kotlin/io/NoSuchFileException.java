package kotlin.io;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NoSuchFileException extends FileSystemException {
   public NoSuchFileException(File file, File otherFile, String reason) {
      // checkFile rejects a null file before the superclass sees it; otherFile and reason may be
      // null.
      super(checkFile(file), otherFile, reason);
   }

   // Default-argument form: bit 2 clears otherFile, bit 4 clears reason.
   public NoSuchFileException(File file, File otherFile, String reason, int defaultMask, DefaultConstructorMarker marker) {
      // The file argument is never masked, so it is always checked.
      this(file, (defaultMask & 2) != 0 ? null : otherFile, (defaultMask & 4) != 0 ? null : reason);
   }

   // Runs the null check before the super constructor call.
   private static File checkFile(File file) {
      Intrinsics.checkParameterIsNotNull(file, "file");
      return file;
   }
}
