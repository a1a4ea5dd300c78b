/*
 * Reads and writes whole files as bytes or text. Failures never throw: they print the stack trace
 * and give null, false or "". Reading runs path → toFile → readString → readBytes → readStream,
 * which drains the stream in BUFFER_SIZE chunks and then closes it. Writing goes through
 * writeString, which first calls ensureFileExists to create any missing parent directories and the
 * file itself. It then writes with a FileWriter in append or overwrite mode. isBlank decides which
 * paths and charset names count as absent.
 */
package app.util;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class FileUtils {

    /**
     * Chunk size used by readStream; it is a mutable static, so changing it affects every later
     * read.
     */
    public static int BUFFER_SIZE = 8192;

    public static File toFile(String path) {
        // Null, empty and whitespace-only paths give null, which readString and readTextFile pass
        // on unchanged.
        if (isBlank(path)) {
            return null;
        } else {
            return new File(path);
        }
    }

    public static String readString(File file, String charset) {
        byte[] bytes = readBytes(file);
        if (bytes == null) {
            return null;
        }
        // A blank charset decodes with the platform default charset.
        if (isBlank(charset)) {
            return new String(bytes);
        }
        try {
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name yields "" rather than null, so this case differs from a
            // missing file.
            e.printStackTrace();
            return "";
        }
    }

    public static boolean ensureDirectory(File dir) {
        if (dir == null) {
            return false;
        } else {
            // An existing path that is a plain file gives false and is left alone; mkdirs also
            // creates missing ancestors.
            return dir.exists() ? dir.isDirectory() : dir.mkdirs();
        }
    }

    public static boolean writeString(File file, String str, boolean append) {
        if ((file == null) || (str == null)){
            return false;
        }
        // Creating the file first means a path that names a directory, or whose parent cannot be
        // made, fails with false before FileWriter is opened.
        if (!ensureFileExists(file)){
            return false;
        }
        BufferedWriter bw = null;
        try {
            // append false truncates the file first, which overwriteString relies on.
            bw = new BufferedWriter(new FileWriter(file, append));
            bw.write(str);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (bw != null){
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static byte[] readStream(InputStream is) {
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            byte[] b = new byte[BUFFER_SIZE];
            int count;
            // read returns -1 at end of stream, and only count bytes of each chunk are copied. For
            // example, a 10000-byte input with BUFFER_SIZE 8192 is copied as 8192 bytes and then
            // 1808.
            while ((count = is.read(b, 0, BUFFER_SIZE)) != -1) {
                os.write(b, 0, count);
            }
            return os.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // The caller's stream is closed on both success and failure, so it cannot be
                // reused after this call.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (os != null){
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean ensureFileExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // A directory already at this path gives false.
            return file.isFile();
        }
        // getParentFile is null for a bare relative name such as "a.txt", so no directory is
        // needed in that case.
        if ((file.getParentFile() != null) && !ensureDirectory(file.getParentFile())){
            return false;
        } else {
            try {
                // createNewFile returns false if the file appeared after the exists check.
                return file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public static boolean overwriteString(File file, String content) {
        return writeString(file, content, false);
    }

    public static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 读取文件内容
     * @param path                  文件的路径
     * @return                      文件转化为的字符串
     */
    public static String readTextFile(String path) {
        // A blank path reaches readString as a null file and yields null.
        File file = toFile(path);
        return readString(file, null);
    }

    public static boolean exists(File file) {
        return ((file != null) && (file.exists()));
    }

    public static byte[] readBytes(File file) {
        // A missing file gives null without opening a stream; an existing directory still passes
        // this check and ends in FileNotFoundException below.
        if (!exists(file)){
            return null;
        }
        try {
            return readStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readText(File file) {
        return readString(file, null);
    }

}
