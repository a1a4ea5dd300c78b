/*
 * Builds files under the app's internal files directory, reached through XYUtilsCenter.getApp(),
 * and creates the folder and an empty file on the way.
 */
package l.app.base.utils;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;
import java.io.IOException;

/**
 * Files of the app's own storage.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * A file named fileName in the folder dirName of the app's files directory. The folder is made
     * when missing, and the file is created empty when it does not exist yet; if it cannot be
     * created, the File is still returned, so the caller's write or rename shows the failure.
     */
    public static File createFile(String dirName, String fileName) {
        File dir = new File(XYUtilsCenter.getApp().getFilesDir(), dirName);
        if (!dir.exists()) {
            // mkdirs also makes any missing parent folders; its result is not checked, so a
            // failure only shows when the file is created or written.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        if (!file.exists()) {
            try {
                // An existing file is left untouched with its content; only a missing file is
                // created empty.
                file.createNewFile();
            } catch (IOException ignored) {
                // the caller's rename or write reports the failure
            }
        }
        return file;
    }
}
