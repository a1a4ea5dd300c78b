/*
 * Describes the downloadable media native libraries. It picks the library name from the process
 * bitness, places the zip in the app's files directory and creates a MediaLibLoader. The same name
 * keys the stored version and names the zip, so 32-bit and 64-bit processes use separate entries.
 */
package app.discover.launch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;

import com.lorvodex.utils.XYUtilsCenter;

import java.lang.reflect.Field;

import app.api.MediaLibApi;
import app.module.BaseModuleConfig;

public class MediaLibConfig extends BaseModuleConfig<MediaLibApi> {
    public MediaLibConfig(boolean lazyLoad) {
        setLazyLoad(lazyLoad);
    }

    public static boolean isRuntime64Bit(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            // API 23 and above asks the runtime directly.
            return Process.is64Bit();
        }
        if (Build.VERSION.SDK_INT < 21) {
            // Below API 21 the process is treated as 32-bit.
            return false;
        }
        // Before API 23 the ABI is read from the hidden ApplicationInfo.primaryCpuAbi field.
        try {
            Field declaredField = ApplicationInfo.class.getDeclaredField("primaryCpuAbi");
            declaredField.setAccessible(true);
            // For example "arm64-v8a" contains "64" and gives true, while "armeabi-v7a" gives
            // false. A null ABI or a missing field throws and falls into the catch, which returns
            // false.
            return ((String) declaredField.get(context.getPackageManager().getApplicationInfo(context.getPackageName(), 0))).contains("64");
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    @Override
    public MediaLibApi createModule() {
        return new MediaLibLoader(this);
    }

    public int getMinVersion() {
        return -1;
    }

    @Override
    public String getLibName() {
        // Depends on bitness, so the zip path and the "<name>_version" key in MediaLibLoader
        // change with it.
        return isRuntime64Bit(XYUtilsCenter.getApp()) ? "media_64" : "media";
    }

    public String getZipPath(Context context) {
        // Built as filesDir + "/" + libName + ".zip", for example "<filesDir>/media_64.zip" in a
        // 64-bit process.
        return context.getFilesDir().getAbsolutePath() + "/" + getLibName() + ".zip";
    }

    public long getTimeout() {
        return 5000L;
    }
}
