/*
 * Two static lookups: the application from the shared utils centre, and a count of the per-core
 * folders under the kernel's cpu directory.
 */
package shared.foundation.info.device.system;

import android.content.Context;

import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * System facts the start-up reports read: the application context and the number of CPU cores
 * the kernel lists (0 when the list cannot be read).
 */
public final class ChannelUtils {
    private static final Pattern CPU_DIR = Pattern.compile("cpu[0-9]+");

    private ChannelUtils() {
    }

    public static Context getContext() {
        return XYUtilsCenter.getApp();
    }

    public static int getCpuCount() {
        File[] cpus = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // matches() needs the whole name, so cpu0 and cpu12 count while cpufreq and
                // cpuidle do not; eight core folders plus those two give 8.
                return CPU_DIR.matcher(file.getName()).matches();
            }
        });
        return cpus == null ? 0 : cpus.length;
    }
}
