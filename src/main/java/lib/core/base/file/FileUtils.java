/*
 * A static helper that resolves files under the app's storage through the application held by
 * XYUtilsCenter.
 */
package lib.core.base.file;

import android.content.Context;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file fileName in the folder dirName of the app's external files directory (its internal
     * files directory when no external storage is mounted); the folder is made when missing.
     * Null when no folder can be made.
     */
    public static File getFile(String dirName, String fileName) {
        Context context = XYUtilsCenter.getApplication();
        // With no application available yet there is no context to ask, so the result is null.
        if (context == null) {
            return null;
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, dirName);
        // An existing folder is reused; mkdirs also makes any missing parent folders.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, fileName);
    }
}
