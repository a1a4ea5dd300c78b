/*
 * Resolves and creates app-private folders, preferring external app storage and falling back to
 * internal storage, plus folders in the cache. getFile and getCacheFile build on the shared ensure
 * step, which creates a missing folder and turns failure into null, so callers check for null
 * rather than catch. getStoragePath only builds a path and creates nothing.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;

/**
 * Where the app keeps its own files: named folders under the app's external files folder (the
 * internal files folder when no external storage is mounted), and named folders under the cache.
 */
public final class FileUtils {

    private FileUtils() {
    }

    private static boolean externalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File ensure(File dir) {
        if (dir == null) {
            return null;
        }
        // isDirectory is checked first, so an existing folder is not made again. When a plain file
        // holds the name, both checks fail and the result is null.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /**
     * The folder dirName of the app's files, created when missing; null when it cannot be made.
     */
    public static File getDirectory(String dirName) {
        Context app = XYUtilsCenter.getApplication();
        // External storage can be reported mounted while getExternalFilesDir still returns null;
        // both cases fall back to the internal files folder.
        File base = externalMounted() ? app.getExternalFilesDir(null) : null;
        if (base == null) {
            base = app.getFilesDir();
        }
        // Example: getDirectory("img") gives <external files>/img when storage is mounted, else
        // <files>/img, created if missing.
        return ensure(new File(base, dirName));
    }

    /**
     * The file fileName in the folder dirName of the app's files; null when the folder cannot be
     * made. The file itself is not created.
     */
    public static File getFile(String dirName, String fileName) {
        File dir = getDirectory(dirName);
        return dir == null ? null : new File(dir, fileName);
    }

    /**
     * The file fileName in the cache folder dirName; null when the folder cannot be made.
     */
    public static File getCacheFile(String dirName, String fileName) {
        // The cache folder is always the internal one; nothing here checks external storage.
        File dir = ensure(new File(XYUtilsCenter.getApplication().getCacheDir(), dirName));
        return dir == null ? null : new File(dir, fileName);
    }

    /**
     * The path of dirName at the root of the shared external storage (where older versions kept
     * their files), or under the app's files when no external storage is mounted.
     */
    public static String getStoragePath(Context context, String dirName) {
        // Only builds the path: the folder is neither checked nor created, so it may not exist.
        File base = externalMounted() ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        return new File(base, dirName).getAbsolutePath();
    }
}
