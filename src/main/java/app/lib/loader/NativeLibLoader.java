/*
 * Loads a native library through three fallbacks tried in order: the system loader by short name,
 * then the mapped file in the app's native library folder, then a copy extracted from the APK into
 * a private folder. loadLibrary drives that order and calls extractFromApk only when no extracted
 * copy exists yet. Extraction writes to a .tmp file and renames it, so the target name appears
 * only after a whole copy succeeds. loadLibrary is synchronized, so two threads never extract at
 * once. Every failure surfaces as UnsatisfiedLinkError.
 */
package app.lib.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Loads a native library of the app by its short name ("reddb" for libreddb.so). When the system
 * loader cannot find it, which happens when the installer did not extract the library, the library
 * is taken from the APK itself: from the app's native library folder if it is there, otherwise
 * copied out of the APK into the app's private "native_libs" folder and loaded from there.
 */
public final class NativeLibLoader {

    private static final String LIB_DIR = "native_libs";

    private NativeLibLoader() {
    }

    public static synchronized void loadLibrary(Context context, String libName) {
        try {
            System.loadLibrary(libName);
            return;
        } catch (UnsatisfiedLinkError e) {
            // Without a context there is no APK path or private folder to fall back on, so the
            // original link error is rethrown.
            if (context == null) {
                throw e;
            }
        }
        // mapLibraryName adds the platform prefix and suffix, so "reddb" becomes "libreddb.so".
        String fileName = System.mapLibraryName(libName);
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo.nativeLibraryDir != null) {
            File installed = new File(appInfo.nativeLibraryDir, fileName);
            if (installed.isFile()) {
                System.load(installed.getAbsolutePath());
                return;
            }
        }
        File extracted = new File(context.getDir(LIB_DIR, Context.MODE_PRIVATE), fileName);
        // An earlier extraction is reused as it is; the APK is read only when the private copy is
        // missing.
        if (!extracted.isFile()) {
            extractFromApk(appInfo.sourceDir, fileName, extracted);
        }
        System.load(extracted.getAbsolutePath());
    }

    /**
     * Copies lib/<abi>/<fileName> out of the APK, trying the device's ABIs in order of preference.
     */
    private static void extractFromApk(String apkPath, String fileName, File target) {
        try (ZipFile apk = new ZipFile(apkPath)) {
            // SUPPORTED_ABIS lists the device's ABIs from most to least preferred, so the first
            // ABI that the APK carries wins.
            for (String abi : Build.SUPPORTED_ABIS) {
                ZipEntry entry = apk.getEntry("lib/" + abi + "/" + fileName);
                if (entry == null) {
                    continue;
                }
                File partial = new File(target.getParentFile(), target.getName() + ".tmp");
                try (InputStream in = apk.getInputStream(entry); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[16 * 1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                // Renamed only once complete, so an interrupted copy is never loaded.
                if (!partial.renameTo(target)) {
                    partial.delete();
                    throw new UnsatisfiedLinkError("Cannot move " + fileName + " into " + target.getParent());
                }
                return;
            }
        } catch (IOException e) {
            UnsatisfiedLinkError error = new UnsatisfiedLinkError("Cannot extract " + fileName + " from " + apkPath);
            error.initCause(e);
            throw error;
        }
        throw new UnsatisfiedLinkError(fileName + " is not in " + apkPath + " for any supported ABI");
    }
}
