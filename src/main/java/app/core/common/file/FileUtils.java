/*
 * Resolves folders and files under the application's private files directory. getFile builds on
 * getDirectory, so it also creates the folder on first use and returns null while the application
 * is not yet known.
 */
package app.core.common.file;

import android.app.Application;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;

/**
 * Named folders of the app's private files (for example "splash" for the splash images).
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The folder, made when missing; null without an application or when it cannot be made.
     */
    public static File getDirectory(String name) {
        Application app = XYUtilsCenter.application;
        if (app == null || name == null || name.isEmpty()) {
            return null;
        }
        File dir = new File(app.getFilesDir(), name);
        // An existing folder skips mkdirs; if mkdirs fails, the caller gets null rather than a
        // path it cannot write to.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /**
     * A file in the folder (not made); null when the folder cannot be had.
     */
    public static File getFile(String directory, String fileName) {
        File dir = getDirectory(directory);
        if (dir == null || fileName == null || fileName.isEmpty()) {
            return null;
        }
        return new File(dir, fileName);
    }
}
