/*
 * Lists the files in a folder and deletes files or whole folder trees. All methods accept null and
 * report failure instead of throwing.
 */
package app.core.base.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {

    private FileUtils() {
    }

    /** The files directly in dir that pass the filter; empty when dir is not a readable folder. */
    public static List<File> listFilesInDir(File dir, FileFilter filter) {
        List<File> result = new ArrayList<>();
        // listFiles returns null when dir is not a folder or cannot be read; that case ends as an
        // empty list.
        File[] files = dir == null ? null : dir.listFiles(filter);
        if (files != null) {
            for (File file : files) {
                result.add(file);
            }
        }
        return result;
    }

    /** Deletes the file (a folder with its content); true when it is gone. */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                // The children's results are ignored. If one child stays, the folder is not empty,
                // its delete fails, and the last line then reports false.
                deleteFile(child);
            }
        }
        // This also returns true when the file did not exist to begin with, because exists() is
        // false.
        return file.delete() || !file.exists();
    }

    public static boolean deleteFileByPath(String path) {
        // A null path returns false without creating a File.
        return path != null && deleteFile(new File(path));
    }
}
