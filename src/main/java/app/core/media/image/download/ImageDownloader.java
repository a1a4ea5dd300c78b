/*
 * Streams the HTTP body into path plus ".tmp" and renames it onto path only after the whole body
 * has been read. Every failure returns false, and the finally block drops the connection and any
 * leftover temporary file.
 */
package app.core.media.image.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.log.AppLogger;

/**
 * Downloads an image to a file, on the calling thread (callers run it on a worker). The file is
 * written through a temporary one, so a broken download leaves no partial image behind.
 */
public final class ImageDownloader {

    private ImageDownloader() {
    }

    /**
     * Returns whether the image is now at path.
     */
    public static boolean download(String url, String path) {
        // Null or empty arguments return false before any network work.
        if (url == null || url.isEmpty() || path == null || path.isEmpty()) {
            return false;
        }
        File target = new File(path);
        File temp = new File(path + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            // A server that stalls longer than 15 s on connect or 30 s on a read ends in a
            // timeout, which is caught as an IOException.
            connection.setReadTimeout(30000);
            // Only 2xx counts: 404 gives 4 and 304 gives 3, so both return false without writing
            // anything.
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            // Try-with-resources closes both streams before the rename, so the file is complete
            // when it moves.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // A failed rename also returns false, and finally then deletes the temporary file.
            return temp.renameTo(target);
        } catch (IOException | RuntimeException e) {
            AppLogger.logThrowable(e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (temp.exists()) {
                temp.delete();
            }
        }
    }
}
