/*
 * Stores strings as encrypted files. writeFile encrypts the text with AesCrypto's default password
 * and writes the bytes, and readFile reads the whole file and decrypts it back to a UTF-8 string.
 * The FilesDir variants join the app's internal files directory and a name before delegating.
 * Errors are logged and reported as false or an empty string, never thrown.
 */
package app.core.main.storage;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileStorage {
    public static final String TAG = "d";

    public static String readFromFilesDir(Context context, String name) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getFilesDir().getAbsolutePath());
        sb.append(File.separator);
        sb.append(name);
        return readFile(context, sb.toString());
    }

    public static boolean writeToFilesDir(Context context, String name, String content) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getFilesDir().getAbsolutePath());
        sb.append(File.separator);
        sb.append(name);
        return writeFile(sb.toString(), content);
    }

    public static boolean writeFile(String path, String json) {
        File jsonFile = new File(path);
        OutputStream fos = null;
        boolean success;
        try {
            fos = new FileOutputStream(jsonFile);
            // If encryption returns null, write throws, and the catch below reports false; an
            // empty array writes an empty file and still counts as success.
            fos.write(AesCrypto.encrypt(json));
            fos.flush();
            success = true;
        } catch (Throwable th) {
            Log.e(TAG, th.toString());
            success = false;
        } finally {
            AesCrypto.closeQuietly(fos);
        }
        return success;
    }

    public static String readFile(Context context, String filePath) {
        // A missing file gives the same empty string as a failed read or decryption.
        String content = "";
        File jsonFile = new File(filePath);
        if (!jsonFile.exists()) {
            return content;
        }
        InputStream fis = null;
        try {
            fis = new FileInputStream(jsonFile);
            // The whole file goes into one buffer because the ciphertext must be decrypted by a
            // single doFinal call.
            byte[] buffer = new byte[((int) jsonFile.length())];
            fis.read(buffer);
            // A failed decryption yields an empty array, which becomes an empty string here.
            content = AesCrypto.bytesToUtf8(AesCrypto.decrypt(buffer));
            return content;
        } catch (Throwable th) {
            Log.e(TAG, th.toString());
            return "";
        } finally {
            AesCrypto.closeQuietly(fis);
        }
    }
}
