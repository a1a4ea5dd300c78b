/*
 * Stores the downloaded welcome-page pictures under the app cache. getCacheDirectory gives the
 * folder path ending in a separator, so a file name can be appended directly, and writeStream
 * fills a file there from a stream.
 */
package login.media.image;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the welcome page's downloaded pictures.
 */
public final class ImageFileUtils {

    private static final String DIR_NAME = "welcome_images";

    private ImageFileUtils() {
    }

    /**
     * The cache folder of the pictures, with a trailing separator; created when missing.
     */
    public static String getCacheDirectory(Context context) {
        File dir = new File(context.getCacheDir(), DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Copies the stream into the file (closing the stream); a failed write leaves no file and
     * gives false.
     */
    public static boolean writeStream(InputStream input, String path) {
        File file = new File(path);
        // Bytes go to "<path>.tmp" first and are renamed to path only after the whole copy has
        // finished, so path never holds a partly written picture.
        File temp = new File(path + ".tmp");
        // Try-with-resources closes both streams on success and on failure.
        try (InputStream in = input; OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            temp.delete();
            return false;
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            return false;
        }
        return true;
    }
}
