/*
 * Packs a file or directory tree into one zip archive, optionally keeping only names that start
 * with a prefix. zipPath opens the output, applies the prefix to top-level directories, and hands
 * each entry to addFileToZip. addFileToZip recurses through directories, builds slash-separated
 * entry paths, and copies matching files in 4 KB chunks.
 */
package app.log.archive;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 打包文件为zip的工具类
 */
public class ZipUtils {

    public static boolean zipPath(String path, String archive, String prefixFilter) {
        if (path == null || archive == null) {
            return false;
        }
        File archiveFile = new File(archive);
        // Missing parent directories are created so that the FileOutputStream can create the
        // archive.
        if (!archiveFile.getParentFile().exists()) {
            archiveFile.getParentFile().mkdirs();
        }
        File pathFile = new File(path);
        if (TextUtils.isEmpty(prefixFilter)) {
            prefixFilter = "";
        }
        // A missing source returns false without creating the archive file.
        if (pathFile.exists()) {
            ZipOutputStream zos = null;
            try {
                zos = new ZipOutputStream(new FileOutputStream(archiveFile));
                if (pathFile.isFile()) {
                    // A single file goes in at the archive root, still subject to the prefix; if
                    // its name does not match, the archive is empty but true is returned.
                    addFileToZip(zos, pathFile, "", prefixFilter);
                } else {
                    File[] files = pathFile.listFiles();
                    for (File file : files) {
                        // Files pass here and are filtered in addFileToZip, while directories are
                        // kept only if their own name matches. For example, with prefix "u1",
                        // "u1.log" and directory "u1_old" are packed, but "u2.log" and directory
                        // "old" are not.
                        if (TextUtils.isEmpty(prefixFilter) || !file.isDirectory() || file.getName().startsWith(prefixFilter)) {
                            addFileToZip(zos, file, "", prefixFilter);
                        }
                    }
                }
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (zos != null)
                    try {
                        zos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
        return false;
    }

    public static boolean addFileToZip(ZipOutputStream zos, File file, String parentPath, String prefixFilter) {
        FileInputStream fis = null;
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // Subdirectories are entered without a prefix check; only files are filtered.
                for (File f : files) {
                    addFileToZip(zos, f, parentPath + file.getName() + "/", prefixFilter);
                }
            } else {
                if (!TextUtils.isEmpty(prefixFilter) && !file.getName().startsWith(prefixFilter)) {
                    // A skipped file counts as success.
                    return true;
                }
                byte[] buf = new byte[4096];
                fis = new FileInputStream(file);
                zos.putNextEntry(new ZipEntry(parentPath + file.getName()));
                int len;
                while ((len = fis.read(buf)) != -1) {
                    zos.write(buf, 0, len);
                }
                zos.closeEntry();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null)
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return false;
    }
}
