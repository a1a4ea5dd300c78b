/*
 * One static helper that reads a whole text file as UTF-8 in 2048-char chunks and returns null for
 * any failure.
 */
package app.core.utils.dispatch.monitor.thread;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the small text files of the proc file system (meminfo, status) for the process monitors.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The whole text of the file at path, or null when it cannot be read. Proc files report a
     * length of 0, so the text is read to its end rather than by length.
     */
    public static String readFile(String path) {
        File file = new File(path);
        // An unreadable or missing file gives null before any stream opens.
        if (!file.canRead()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[2048];
        // Try-with-resources closes the reader and the stream even when a read fails.
        try (InputStream in = new FileInputStream(file);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            int read;
            while ((read = reader.read(buffer)) != -1) {
                text.append(buffer, 0, read);
            }
            // An empty file gives "" rather than null, so null always means the read failed.
            return text.toString();
        } catch (IOException e) {
            return null;
        }
    }
}
