/*
 * Returns "64" or "32" as a string. It decides first from the suffix of the app's
 * nativeLibraryDir, and otherwise from the device's first supported ABI.
 */
package lib.core.infra.launch;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Which CPU flavour of the native libraries this install runs with: the primary ABI the package
 * was installed for, or the first ABI of the device.
 */
public final class CpuInstallType {

    public static final CpuInstallType INSTANCE = new CpuInstallType();

    private CpuInstallType() {
    }

    public String get(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        String dir = info != null ? info.nativeLibraryDir : null;
        if (dir != null) {
            if (dir.endsWith("arm64") || dir.endsWith("x86_64")) {
                return "64";
            }
            if (dir.endsWith("arm") || dir.endsWith("x86")) {
                return "32";
            }
        }
        String[] abis = android.os.Build.SUPPORTED_ABIS;
        // Fallback for a missing or unrecognised directory: "arm64-v8a" contains 64 and gives
        // "64", while "armeabi-v7a" gives "32".
        return abis != null && abis.length > 0 && abis[0].contains("64") ? "64" : "32";
    }
}
