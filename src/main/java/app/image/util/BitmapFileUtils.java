/*
 * Reads and writes PNG bitmaps in the app's "photo" folder, with each file named as the given key
 * plus ".png". getCachePath and saveBitmap build that name the same way, so a key saved once can
 * later be found by path and decoded with loadBitmap. ImageLoader.fetchBitmap uses them as a disk
 * cache keyed by the URL's MD5.
 */
package app.image.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.log.AppLogger;
import app.storage.FileUtils;
import app.util.FileUtils2;

public class BitmapFileUtils {
    public static Bitmap loadBitmap(String str) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and keeps no alpha, so transparent areas of a saved PNG
        // come back opaque.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = false;
        // BitmapFactory returns null when the file can't be decoded, and callers treat that as a
        // cache miss.
        return BitmapFactory.decodeFile(str, options);
    }

    public static String saveBitmap(String str, Bitmap bitmap) {
        FileOutputStream fileOutputStream;
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(".png");
        File file = FileUtils.getFile("photo", stringBuilder.toString());
        if (file == null) {
            return null;
        }
        // Any older file under the same key is removed first, so the new PNG replaces it whole.
        FileUtils2.deleteFileIfExists(file);
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            AppLogger.logError(e);
            return null;
        } catch (IOException e2) {
            AppLogger.logError(e2);
            return null;
        }
        // Returns null for a null or recycled bitmap, a missing folder or a write error; otherwise
        // it returns the written file's absolute path.
        return file.getAbsolutePath();
    }

    /**
     * Only computes where saveBitmap would write this key; it neither checks that the file exists
     * nor creates it.
     */
    public static String getCachePath(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(".png");
        File file = FileUtils.getFile("photo", stringBuilder.toString());
        return file == null ? null : file.getAbsolutePath();
    }
}
