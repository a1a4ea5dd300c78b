package app.util;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class FileUtils2 {

    public interface OverwritePolicy {
        boolean shouldOverwrite();
    }

    public static final String rootPath = Environment.getExternalStorageDirectory() + "/XHS/";

    static {
        System.getProperty("line.separator");
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static final boolean hasEnoughFreeSpace() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        File path = Environment.getExternalStorageDirectory();
        path.getFreeSpace();

        // The threshold is 10 * 1024000 = 10,240,000 bytes.
        return (path.getFreeSpace() > 10 * 1024000);
    }

    public static boolean isExistingPath(final File path) {
        return (path != null && path.exists());
    }

    public static boolean isExistingDirectory(final File path) {
        return (path != null && path.exists() && path.isDirectory());
    }

    /**
     * Returns false when the path exists but is a file.
     */
    public static boolean ensureDirectory(final File dir) {
        if (dir == null)
            return false;

        if (dir.exists()) {
            return dir.isDirectory();
        }
        return dir.mkdirs();
    }

    /**
     * A missing directory counts as success. Deletion stops at the first failure, leaving whatever
     * has not been deleted yet in place.
     */
    public static boolean deleteDirectory(final File dir) {
        if (dir == null)
            return false;

        if (!dir.exists())
            return true;

        if (!dir.isDirectory())
            return false;

        final File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            for (final File file : files) {
                if (file.isFile()) {
                    if (!file.delete()) {
                        return false;
                    }
                } else if (file.isDirectory() && !deleteDirectory(file)) {
                    return false;
                }
            }
        }

        return dir.delete(); // if we get to this point, dir should be empty anyway.
    }

    public static boolean isExistingFile(final File file) {
        return (file != null && file.exists() && file.isFile());
    }

    /**
     * True when nothing exists at the path. False when the path is a directory.
     */
    public static boolean deleteFileIfExists(final File file) {
        return file != null
                && (!file.exists()
                || (file.isFile() && file.delete()));
    }

    public static boolean deleteFile(final File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            return deleteDirectory(file);
        }
        return deleteFileIfExists(file);
    }

    /**
     * Returns -1 for a missing file so it can be told apart from an empty file of length 0.
     */
    public static long getFileSize(final File file) {
        if (!isExistingFile(file)) {
            return -1;
        }
        return file.length();
    }

    /**
     * Returns -1 only when the top-level path is not a directory. Sizes of nested folders always
     * add up as zero or more.
     */
    public static long getDirSize(final File dir) {
        if (!isExistingDirectory(dir)) {
            return -1;
        }
        long size = 0;
        final File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    size += getDirSize(file);
                } else {
                    size += file.length();
                }
            }
        }
        return size;
    }

    /**
     * Blank paths map to null, so every String overload returns false or -1 for them.
     */
    public static File toFile(String file) {
        if (isBlank(file))
            return null;
        return new File(file);
    }

    /**
     * A string made only of whitespace counts as blank.
     */
    public static boolean isBlank(String str) {
        if (str == null)
            return true;
        final int sz = str.length();
        for (int i = 0; i < sz; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isExistingPath(String path) {
        return isExistingPath(toFile(path));
    }

    public static boolean ensureDirectory(String file) {
        return ensureDirectory(toFile(file));
    }

    public static boolean deleteDirectory(String dir) {
        return deleteDirectory(toFile(dir));
    }

    public static boolean isExistingFile(String file) {
        return isExistingFile(toFile(file));
    }

    public static boolean deleteFile(String file) {
        return deleteFile(toFile(file));
    }

    public static boolean deleteFileIfExists(String file) {
        return deleteFileIfExists(toFile(file));
    }

    public static long getDirSize(String dir) {
        return getDirSize(toFile(dir));
    }

    public static void writeStreamToFile(InputStream input, File destination) throws IOException {
        FileOutputStream output = new FileOutputStream(destination);
        byte[] buffer = new byte[1024];
        int bytes;
        while ((bytes = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytes);
        }
        output.close();
        input.close();
    }

    public static void unzipFile(String filename, String path) throws IOException {
        unzip(new File(filename), path);
    }

    public static void unzip(File zipFile, String path) throws IOException {
        ZipFile zipFiles = null;
        try {
            zipFiles = new ZipFile(zipFile);
            Enumeration<?> enumeration = zipFiles.entries();
            ZipEntry zipEntry;
            File file = new File(path);
            file.mkdirs();
            File baseDir = new File(path + File.separator);

            while (enumeration.hasMoreElements()) {
                zipEntry = (ZipEntry) enumeration.nextElement();
                // Entry names containing "../" are skipped outright. The canonical-path check
                // below covers any other way a name could resolve outside the target folder.
                if (zipEntry.getName() != null && zipEntry.getName().contains("../")) {
                    continue;
                }
                // Entries that fall outside the target folder are skipped silently rather than
                // failing the whole extraction.
                if (!isInsideDirectory(baseDir, new File(path + File.separator + zipEntry.getName()))) {
                    continue;
                }
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // ZipEntry.isDirectory is true only when the name ends in "/". Dropping the
                    // last character therefore only ever removes that slash.
                    if (zipEntry.isDirectory()) {
                        String name = zipEntry.getName();
                        name = name.substring(0, name.length() - 1);
                        File folder = new File(path + File.separator + name);
                        folder.mkdirs();
                        continue;
                    }

                    //如果是文件。
                    //可能出现先读取文件的情况，文件目录还没创建，这样不会抛出IO异常
                    //所以要区分level建文件夹
                    String name = zipEntry.getName();
                    int index = name.lastIndexOf("\\");
                    //如果面包含路径
                    if (index != -1) {
                        File folder = new File(path + File.separator +
                                name.substring(0, index));
                        folder.mkdirs();
                    }
                    // An entry can be listed before its directory entry. Its parent folders are
                    // created here for "/" as well as "\\" names, since FileOutputStream cannot
                    // create missing parents.
                    index = name.lastIndexOf("/");
                    //如果面包含路径
                    if (index != -1) {
                        File folder = new File(path + File.separator +
                                name.substring(0, index));
                        folder.mkdirs();
                    }

                    File file2 = new File(path + File.separator + zipEntry.getName());
                    inputStream = zipFiles.getInputStream(zipEntry);
                    fileOutputStream = new FileOutputStream(file2);
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Any read or write error aborts the remaining entries. Files already
                    // extracted stay on disk.
                    throw new IOException("解压失败：" + e.toString());
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // This also catches the exception thrown for a single entry, so that failure reaches
            // the caller with the prefix applied twice.
            throw new IOException("解压失败：" + e.toString());
        } finally {
            if (zipFiles != null) {
                try {
                    zipFiles.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. A
     * separator is appended so that base "/a/b" does not accept "/a/bc/x" as inside it.
     */
    private static boolean isInsideDirectory(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }

    public static boolean copyFile(final File src, final File dst) {
        return copyFileOptionally(src, dst, false);
    }

    public static boolean moveFile(final File src, final File dst) {
        return copyFileOptionally(src, dst, true);
    }

    public static boolean moveFileToDir(String fileToDir, String dir) {
        if (TextUtils.isEmpty(fileToDir))
            return false;
        if (TextUtils.isEmpty(dir))
            return false;
        File src = new File(fileToDir);
        if (src.exists()) {
            if (src.isFile()) {
                File d = new File(dir);
                if (!d.exists()) {
                    d.mkdirs();
                }
                // File.renameTo may fail across file systems. This returns false in that case
                // instead of copying as moveFile does.
                return src.renameTo(new File(dir + File.separator + src.getName()));
            }
        }
        return false;
    }

    /**
     * Always overwrites an existing destination. When deleteTarget is true, it is the source file
     * that is removed after copying.
     */
    public static boolean copyFileOptionally(final File src, final File dst, final boolean deleteTarget) {
        return copyFileWithPolicy(src, dst, new OverwritePolicy() {
            @Override
            public boolean shouldOverwrite() {
                return true;
            }
        }, deleteTarget);
    }

    public static boolean copyFileWithPolicy(final File src,
                                             final File dst,
                                             final OverwritePolicy overwritePolicy,
                                             final boolean deleteTarget) {
        if (src == null || dst == null || src.equals(dst)) { // copying a file onto itself would delete it
            return false;
        }
        if (!src.exists() || !src.isFile()) {
            return false;
        }
        // An existing destination is deleted before copying unless the policy declines. A null
        // policy means overwrite.
        if (dst.exists()) {
            if (overwritePolicy != null && !overwritePolicy.shouldOverwrite()) {
                // A declined overwrite counts as success with nothing copied. When moving, the
                // source is also kept.
                return true;
            }

            if (!dst.delete()) {
                return false;
            }
        }

        // A destination with no parent path makes ensureDirectory return false, so the copy is
        // refused.
        if (!ensureDirectory(dst.getParentFile())) {
            return false;
        }
        try {
            // The source is deleted only after a complete write. A move reports false if the copy
            // succeeded but the source could not be removed, leaving both files in place.
            return saveStream(dst, new FileInputStream(src)) && !(deleteTarget && !deleteFileIfExists(src));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The input stream is always closed here, on success or failure. An existing file is
     * truncated, and a failed copy can leave a partial file.
     */
    public static boolean saveStream(File file, InputStream input) {
        BufferedOutputStream output = null;
        try {
            output = new BufferedOutputStream(new FileOutputStream(file));
            int len;
            byte[] buffer = new byte[8192];
            while ((len = input.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean renameFile(File file, String newFileName) {
        if (file == null)
            return false;
        if (!file.exists())
            return false;
        if (isBlank(newFileName))
            return false;
        if (newFileName.equals(file.getName()))
            return true;
        File newFileFile = new File(file.getParent() + File.separator
                + newFileName);
        // Never replaces an existing file of the new name. Passing the current name returns true
        // without touching the disk.
        return (!newFileFile.exists() && file.renameTo(newFileFile));
    }

    public static boolean copyFileByPath(String srcPath, String dstPath) {
        return copyFile(toFile(srcPath), toFile(dstPath));
    }

    public static boolean fileExists(final File file) {
        return file.exists();
    }

    public static boolean fileExistsIn(final String dir, final String file) {
        return fileExists(new File(dir, file));
    }

    public static boolean renameFileByPath(String filePath, String newFileName) {
        return renameFile(toFile(filePath), newFileName);
    }

    /**
     * Integer division rounds down, so a 1500-byte file reports 1 and anything under 1024 bytes
     * reports 0.
     */
    public static long getFileSizeKb(String file) {
        if (TextUtils.isEmpty(file))
            return 0;
        File f = new File(file);
        if (!f.exists())
            return 0;
        return f.length() / 1024;
    }

    public static List<File> listAllFiles(final File dir, boolean recursive) {
        return listFilesFiltered(dir, new FileFilter() {
            @Override
            public boolean accept(final File pathname) {
                return true;
            }
        }, recursive);
    }

    public static List<File> listFiles2(final File dir, final FileFilter filter) {
        return listFilesFiltered(dir, filter, false);
    }

    /**
     * Lists only the top level and returns full paths. A missing or unreadable folder gives an
     * empty list.
     */
    public static List<String> listImageFiles(String path) {
        List<String> list = new ArrayList<String>();
        File file = new File(path);
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File filed = files[i];
                if (isImageFileName(filed.getName())) {
                    list.add(filed.getPath());
                }
            }
        }
        return list;
    }

    public static List<String> listVideoFiles(String path) {
        List<String> list = new ArrayList<String>();
        File file = new File(path);
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File filed = files[i];
                if (isVideoFileName(filed.getName())) {
                    list.add(filed.getPath());
                }
            }
        }
        return list;
    }

    /**
     * A name with no dot, no underscore and more than 16 characters is taken as an image.
     * Otherwise the lower-cased text after the last dot is checked, e.g. "a.JPG" gives "jpg".
     */
    public static boolean isImageFileName(String name) {
        int dotIndex = name.indexOf(".");
        if (dotIndex < 0 && name.indexOf("_") < 0 && name.length() > 16) {
            return true;
        }

        String extension = name.substring(name.lastIndexOf(".") + 1, name.length());
        extension = extension.toLowerCase();
        if (extension.equals("jpg")) {
            return true;
        }
        if (extension.equals("gif")) {
            return true;
        }
        if (extension.equals("png")) {
            return true;
        }
        if (extension.equals("jpeg")) {
            return true;
        }
        if (extension.equals("bmp")) {
            return true;
        }
        return false;
    }

    public static boolean isVideoFileName(String name) {
        // With no dot, lastIndexOf gives -1, so the whole name is compared, and a file named "mp4"
        // matches.
        String extension = name.substring(name.lastIndexOf(".") + 1, name.length());
        extension = extension.toLowerCase();
        if (extension.equals("mp4")) {
            return true;
        }
        return false;
    }

    public static String getRootPath() {
        File file = new File(rootPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return rootPath;
    }

    public static void scanMediaFileByPath(String string) {
        if (TextUtils.isEmpty(string)) {
            return;
        }

        scanMediaFile(new File(string));
    }

    public static void deleteFilesAndScan(File dirOfFile) {
        // Only files are deleted, never the folders themselves. Each removed file is passed to the
        // media scanner so the media index drops it.
        if (dirOfFile != null && dirOfFile.exists() && dirOfFile.isDirectory() && dirOfFile.length() > 0 && dirOfFile.listFiles() != null) {
            for (File item : dirOfFile.listFiles()) {
                if (item != null && item.isDirectory()) {
                    deleteFilesAndScan(item);
                } else if (item != null) {
                    item.delete();
                    MediaScannerConnection.scanFile(XYUtilsCenter.getApplication(), new String[]{item.getAbsolutePath()}, null, null);
                }
            }
        }
    }

    public static void scanMediaFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);

        // The broadcast is skipped when no application has been registered.
        if (XYUtilsCenter.getApplication() != null) {
            XYUtilsCenter.getApplication().sendBroadcast(intent);
        }
    }

    public static List<File> listAllFilesIn(final File dir) {
        return listAllFiles(dir, false);
    }

    /**
     * Returns null, not an empty list, when dir is not an existing directory. Directories are
     * descended into even when the filter rejects them.
     */
    public static List<File> listFilesFiltered(final File dir, final FileFilter filter, final boolean recursive) {
        if (!isExistingDirectory(dir)) {
            return null;
        }

        List<File> files = new ArrayList<File>();
        File[] contents = dir.listFiles();
        if (contents != null && contents.length != 0) {
            for (File file : contents) {
                if (filter.accept(file)) {
                    files.add(file);
                }
                if (recursive && file.isDirectory()) {
                    files.addAll(listFilesFiltered(file, filter, true));
                }
            }
        }

        return files;
    }

    public static boolean deleteDirectoryByPath(String dir) {
        return deleteDirectory(dir);
    }

    public static boolean deleteFileByPath(String file) {
        return deleteFile(file);
    }

    public static boolean isExistingPathByString(String path) {
        return isExistingPath(path);
    }
}
