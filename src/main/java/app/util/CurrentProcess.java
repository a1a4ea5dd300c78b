/*
 * Finds the name of the current process by matching its own pid against ActivityManager's list of
 * running processes, and keeps the result in a static field. An empty field means the name has not
 * been found, so a failed lookup is tried again on the next call.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

import com.lorvodex.utils.XYUtilsCenter;

import java.util.List;

public final class CurrentProcess
{

    public static String processName = "";

    public static String getProcessName()
    {

        if (processName.isEmpty())
        {
            ActivityManager am = (ActivityManager) XYUtilsCenter.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            // Returns null rather than "" when the list is unavailable, and caches nothing.
            if (processInfos == null || processInfos.size() == 0)
            {
                return null;
            }
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos)
            {
                if (processInfo.pid == pid && processInfo.processName != null)
                {
                    processName = processInfo.processName;
                    return processName;
                }
            }
        }
        // If no entry matches the pid, the result is "" and the next call searches again.
        return processName;
    }
}
