/*
 * File helpers that delete a path only when it is an existing regular file, and create a directory
 * chain only when nothing exists at the path.
 */
package app.ui;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtilsKt {
    public static final void deleteIfIsFile(File deleteIfIsFile) {
        Intrinsics.checkParameterIsNotNull(deleteIfIsFile, "$this$deleteIfIsFile");
        if (deleteIfIsFile.isFile()) {
            if (deleteIfIsFile.exists()) {
                deleteIfIsFile.delete();
            }
        }
    }

    public static final void mkdirIfNotExists(File mkdirIfNotExists) {
        Intrinsics.checkParameterIsNotNull(mkdirIfNotExists, "$this$mkdirIfNotExists");
        // Any existing path is left alone, even a plain file, so mkdirs runs only for absent
        // paths.
        if (!mkdirIfNotExists.exists()) {
            mkdirIfNotExists.mkdirs();
        }
    }
}
