/*
 * Computes MD5 digests of a file, a path, a byte array or UTF-8 text and returns them as hex via
 * HexUtils.bytesToHex. Only the file and path variants lower-case the result, so the casing of the
 * byte and text variants is whatever HexUtils produces.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public Md5Utils() {
    }

    public static String md5OfFile(File file) throws NoSuchAlgorithmException, IOException {
        // A missing path or a directory yields null instead of a digest.
        if (!file.isFile()) {
            return null;
        } else {
            byte[] buffer = new byte[1024];
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);

            int read;
            // Reads the file in 1024-byte chunks and feeds only the bytes actually read into the
            // digest.
            while ((read = in.read(buffer, 0, 1024)) != -1) {
                messageDigest.update(buffer, 0, read);
            }

            in.close();
            return HexUtils.bytesToHex(messageDigest.digest()).toLowerCase();
        }
    }

    public static String md5OfPath(String path) throws NoSuchAlgorithmException, IOException {

        // A null path returns null before any File is built.
        if (path == null)
            return null;

        File file = new File(path);

        return md5OfFile(file);
    }

    public static String md5OfBytes(byte[] bytes) {

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);

            return HexUtils.bytesToHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }

        // Reached only when the MD5 algorithm is unavailable; callers then get an empty string
        // instead of a hash.
        return "";
    }

    public static String md5OfText(String text) {
        // Text is encoded as UTF-8 first, so the same string always hashes the same regardless of
        // the platform charset.
        return md5OfBytes(text.getBytes(StandardCharsets.UTF_8));
    }
}
