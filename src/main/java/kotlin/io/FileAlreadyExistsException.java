package kotlin.io;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileAlreadyExistsException extends FileSystemException {
   public FileAlreadyExistsException(File file, File otherFile, String reason) {
      // Only file is required: a null one fails in checkFile first, while otherFile and reason
      // accept null.
      super(checkFile(file), otherFile, reason);
   }

   // Default-argument form: bit 2 clears otherFile, bit 4 clears reason.
   public FileAlreadyExistsException(File file, File otherFile, String reason, int defaultMask, DefaultConstructorMarker marker) {
      // The file argument has no default bit and reaches checkFile unchanged.
      this(file, (defaultMask & 2) != 0 ? null : otherFile, (defaultMask & 4) != 0 ? null : reason);
   }

   // Runs the null check before the super constructor call.
   private static File checkFile(File file) {
      Intrinsics.checkParameterIsNotNull(file, "file");
      return file;
   }
}
