/*
 * Extracts zip archives into a directory and packs a file or directory tree into a new zip.
 * Extraction walks the entries in order, optionally keeping only names that contain a given
 * substring, and hands each one to extractEntry, which creates directories or copies file bytes;
 * it stops at the first entry whose name contains "../" or that fails, and returns the files it
 * has listed so far. Packing recurses through addFileToZip, building entry names from the path of
 * each parent. String overloads turn blank paths into null, and null inputs give null or false
 * instead of an exception.
 */
package app.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {
    public static File toFileOrNull(String path) {
        // Null, empty or whitespace-only paths map to null, which the File overloads answer with
        // null or false.
        return ZipUtils.isBlank(path) ? null : new File(path);
    }

    public static List<File> unzip(File zipFile, File outputPath) throws IOException {
        return ZipUtils.unzipFiltered(zipFile, outputPath, null);
    }

    public static List<File> unzip(String zipPath, String outputPath) throws IOException {
        return ZipUtils.unzipFiltered(zipPath, outputPath, null);
    }

    /**
     * Returns null when either file is null; otherwise the list holds one File per processed
     * entry, including the entry that failed, if any.
     */
    public static List<File> unzipFiltered(File zipFile, File outputPath, String nameContains) throws IOException {
        if (zipFile != null && outputPath != null) {
            List<File> targetFileList = new ArrayList<>();
            ZipFile zfile = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> entries = zfile.entries();

            try {
                // A blank filter means every entry is extracted.
                if (ZipUtils.isBlank(nameContains)) {
                    while (entries.hasMoreElements()) {
                        ZipEntry zn = entries.nextElement();

                        // Entries that climb out of the output directory stop the extraction
                        if (zn.getName().contains("../")) {
                            Log.e("ZipUtils", "it's dangerous!");
                            return targetFileList;
                        }

                        // A failed entry ends the extraction early; its File is already in the
                        // list because extractEntry adds it first.
                        if (!ZipUtils.extractEntry(outputPath, targetFileList, zfile, zn))
                            return targetFileList;
                    }
                    return targetFileList;
                }

                while (entries.hasMoreElements()) {
                    ZipEntry zn = entries.nextElement();
                    String zipEntryName = zn.getName();

                    if (zipEntryName.contains("../")) {
                        Log.e("ZipUtils", "it's dangerous!");
                        return targetFileList;
                    }

                    // The filter matches anywhere in the full entry name, so "res/" selects both
                    // "res/a.png" and "x/res/b.png"; entries that do not match are skipped without
                    // being added to the list.
                    if (zipEntryName.contains(nameContains) && !ZipUtils.extractEntry(outputPath, targetFileList, zfile, zn))
                        break;
                }
            } finally {
                // Every early return above also passes through here, so the archive is closed on
                // all paths.
                zfile.close();
            }

            return targetFileList;
        }

        return null;
    }

    public static List<File> unzipFiltered(String zipPath, String outputPath, String nameContains) throws IOException {
        return unzipFiltered(toFileOrNull(zipPath), toFileOrNull(outputPath), nameContains);
    }

    /**
     * Adds the target file to the list before touching the disk, so callers see it even when
     * creating it fails. Directory entries only need their directory to exist, while file entries
     * get their parent directories and an empty file created and are then filled in 8 KB chunks;
     * false means a directory or file could not be created or the path exists as the other kind.
     */
    public static boolean extractEntry(File outputPath, List<File> targetFileList, ZipFile zipFile, ZipEntry zn) throws IOException {
        File fOut = new File(outputPath, zn.getName());
        targetFileList.add(fOut);

        if (zn.isDirectory()) {
            return ZipUtils.ensureDirExists(fOut);
        }

        // An existing regular file passes this check and is then overwritten, since
        // FileOutputStream truncates it.
        if (!ZipUtils.ensureFileExists(fOut)) {
            return false;
        }

        InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(zipFile.getInputStream(zn));
            out = new BufferedOutputStream(new FileOutputStream(fOut));

            byte[] b = new byte[8192];

            int len;
            while ((len = in.read(b)) != -1) {
                out.write(b, 0, len);
            }
        } finally {
            if (in != null) {
                in.close();
            }

            if (out != null) {
                out.close();
            }
        }

        return true;
    }

    public static boolean zipPaths(String zipFilePath, String zipTargetPath) throws IOException {
        return ZipUtils.zipFiles(toFileOrNull(zipFilePath), toFileOrNull(zipTargetPath), null);
    }

    /**
     * Returns false if either file is null; otherwise the target is created or truncated and the
     * source itself becomes the top entry, named after it with no parent path.
     */
    public static boolean zipFiles(File zipFilePath, File zipTargetPath, String comment) throws IOException {
        if (zipFilePath != null && zipTargetPath != null) {
            ZipOutputStream zos = null;
            try {
                zos = new ZipOutputStream(new FileOutputStream(zipTargetPath));
                return ZipUtils.addFileToZip(zipFilePath, "", zos, comment);
            } finally {
                if (zos != null) {
                    zos.close();
                }
            }
        }

        return false;
    }

    public static boolean addFileToZip(File file, String path, ZipOutputStream zos, String fileCommit) throws IOException {

        // With an empty path the entry name is just the file name, for example "docs"; below it a
        // child becomes "docs" plus the separator plus "readme.txt".
        String zipPath = path + (ZipUtils.isBlank(path) ? "" : File.separator) + file.getName();

        if (file.isDirectory()) {
            File[] files = file.listFiles();

            // A directory with no children, or one that cannot be listed, is written as an entry
            // ending in '/' so that it survives extraction.
            if (files == null || files.length <= 0) {
                ZipEntry entry = new ZipEntry(zipPath + '/');
                entry.setComment(fileCommit);
                zos.putNextEntry(entry);
                zos.closeEntry();
            } else {
                for (File child : files) {
                    // Stops at the first child that fails and reports failure up the recursion.
                    if (!ZipUtils.addFileToZip(child, zipPath, zos, fileCommit)) {
                        return false;
                    }
                }
            }

            return true;
        } else {
            InputStream in = null;
            try {
                in = new BufferedInputStream(new FileInputStream(file));

                ZipEntry entry = new ZipEntry(zipPath);
                entry.setComment(fileCommit);
                zos.putNextEntry(entry);

                byte[] b = new byte[8192];

                int data;
                // Copies the file into the open entry in 8 KB chunks before closing the entry.
                while ((data = in.read(b, 0, b.length)) != -1) {
                    zos.write(b, 0, data);
                }

                zos.closeEntry();
            } finally {
                if (in != null) {
                    in.close();
                }
            }

            return true;
        }
    }

    /**
     * True for null, for "" and for strings made only of whitespace such as "  \t".
     */
    public static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }

        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static boolean ensureDirExists(File file) {
        // An existing path counts only if it is a directory; a missing one is created with all its
        // parents.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * An existing path counts only if it is a regular file; otherwise the parent directories are
     * created first and then an empty file, with an IOException from creation reported as false.
     */
    public static boolean ensureFileExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        if (!ensureDirExists(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same as unzip with string paths: no filter, and null when either path is blank.
     */
    public static List<File> unzipPaths(String zipPath, String outputPath) throws IOException {
        return unzip(zipPath, outputPath);
    }
}
