/*
 * Returns the current process's name by matching its pid in the running app processes. It returns
 * the pid as a decimal string when the activity service is missing, no entry matches, or the
 * matched name is null.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessUtils {
    fun getProcessName(app: Context): String {
        val myPid = Process.myPid()

        val am = (app.getSystemService(Context.ACTIVITY_SERVICE) ?: return myPid.toString()) as ActivityManager

        am.runningAppProcesses.forEach {
            if (it.pid == myPid) {
                return it.processName ?: myPid.toString()
            }
        }

        return myPid.toString()
    }
}
