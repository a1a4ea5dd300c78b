/*
 * Wraps a file in a FileSystemException that has no other file and no reason, after checking that
 * the file is not null.
 */
package kotlin.io;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TerminateException extends FileSystemException {
   public TerminateException(File file) {
      // 6 is 2 plus 4, the bits that in the sibling constructors select the defaults for otherFile
      // and reason.
      super(checkFile(file), (File)null, (String)null, 6, (DefaultConstructorMarker)null);
   }

   // Runs the null check before the super constructor call.
   private static File checkFile(File file) {
      Intrinsics.checkParameterIsNotNull(file, "file");
      return file;
   }
}
