/*
 * Loads bitmaps from paths or files, and saves them by recreating the target file and compressing
 * into it. Every saveBitmap overload ends in the five-argument form, with quality 100 and
 * recycling off by default. The String forms turn a blank path into null, which createFile then
 * rejects. I/O errors are printed and reported as false, not thrown.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapUtils {
    /**
     * Null, empty and all-whitespace strings count as blank, so " \t" is blank while " a" is not.
     */
    public static boolean isBlank(String str) {
        if (str == null)
            return true;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A blank path returns null without touching the file system; decodeFile also returns null
     * when the file cannot be decoded.
     */
    public static Bitmap loadBitmap(String path) {
        if (isBlank(path))
            return null;
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap loadBitmap(File file) {
        if (file == null)
            return null;
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Null or zero-sized bitmaps count as empty and are never saved.
     */
    public static boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /**
     * 保存位图到文件，如果位图为空或者出现异常，则返回 false
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, int quality, Bitmap.CompressFormat format, boolean isRecycle) {
        // createFile deletes any existing file first, so a failed compress leaves a new empty file
        // where the old one was.
        if (!isEmptyBitmap(bitmap) && createFile(file)) {
            OutputStream os = null;
            boolean ret = false;
            try {
                os = new BufferedOutputStream(new FileOutputStream(file));
                // compress's own result becomes the return value; an IOException from opening the
                // stream leaves ret false.
                ret = bitmap.compress(format, quality, os);
                // Recycling happens only on request and only after compress; a recycled bitmap
                // cannot be drawn again.
                if (isRecycle && !bitmap.isRecycled()) bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally flushes the buffered bytes even after a failed compress; a
                // failure to close is printed and does not change ret.
                if (null != os) try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return ret;
        }
        return false;
    }

    /**
     * 保存位图到文件，如果位图为空或者出现异常，则返回 false
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, format, false);
    }

    /**
     * 保存位图到文件，如果位图为空或者出现异常，则返回 false
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, boolean isRecycle) {
        return saveBitmap(bitmap, file, 100, format, isRecycle);
    }

    /**
     * 保存位图到文件，如果位图为空或者出现异常，则返回 false
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, toFile(filePath), format, false);
    }

    /**
     * 保存位图到文件，如果位图为空或者出现异常，则返回 false
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format, boolean isRecycle) {
        return saveBitmap(bitmap, toFile(filePath), format, isRecycle);
    }

    /**
     * 创建文件
     */
    public static boolean createFile(File file) {
        // Any existing file is deleted first, so success means a fresh empty file; a failed delete
        // returns false.
        if (file == null)
            return false;

        if (file.exists()) {
            if (!file.delete()) {
                return false;
            }
        }
        // Missing parent directories are created. A bare relative name like "a.png" has a null
        // parent, and a parent that is a plain file also fails; both cases return false.
        if (!ensureDir(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static File toFile(String filePath) {
        if (isBlank(filePath))
            return null;
        return new File(filePath);
    }

    /**
     * 创建文件夹
     */
    public static boolean ensureDir(File dir) {
        // True when dir is already a directory or mkdirs creates it; null, or an existing
        // non-directory, gives false.
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

}
