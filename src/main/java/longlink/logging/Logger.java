/*
 * Static wrapper over android.util.Log for the long link that prefixes every tag with "Longlink/".
 * Debug output depends on the flag init sets, while the other levels always log. It also finds the
 * current process name and the folder for log files.
 */
package longlink.logging;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.io.File;

/**
 * The long link's log: lines go to the Android log under "Longlink/TAG"; debug lines only once
 * init has enabled them. Also names the process the long link runs in and its log folder.
 */
public final class Logger {

    /**
     * False until init is called with true, so debug lines are dropped by default; volatile makes
     * the flag set at start-up visible on all threads.
     */
    private static volatile boolean debugEnabled;

    private Logger() {
    }

    public static void init(Context context, boolean enabled) {
        debugEnabled = enabled;
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d("Longlink/" + tag, msg);
        }
    }

    /**
     * Logs at info level, exactly as info() does.
     */
    public static void log(String tag, String msg) {
        Log.i("Longlink/" + tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i("Longlink/" + tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w("Longlink/" + tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e("Longlink/" + tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e("Longlink/" + tag, msg, e);
    }

    /** The name of this process ("package" or "package:longlink"); "" when unknown. */
    public static String getProcessName(Context context) {
        // From API 28 on, the platform call answers directly; older versions search the running
        // processes for this process's pid.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Reached when the activity service is missing, the process list is null, or no entry has
        // this pid.
        return "";
    }

    /**
     * Plain alias of getProcessName.
     */
    public static String currentProcessName(Context context) {
        return getProcessName(context);
    }

    /** The folder the long link's log files go to (created when missing). */
    public static File getLogDir(Context context) {
        // The folder sits under the app's internal files folder; mkdirs does nothing when the
        // folder already exists.
        File dir = new File(context.getFilesDir(), "longlink_log");
        dir.mkdirs();
        return dir;
    }
}
