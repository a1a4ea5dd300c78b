/*
 * Turns on debug tooling at start-up. In debug mode, StrictMode logging, UETool and web view
 * debugging each follow their own setting. The memory monitor is checked outside the debug test,
 * and LeakCanary is always passed its setting, whether on or off.
 */
package com.lorvodex.xhs.app

import android.app.Application
import android.os.StrictMode
import com.lorvodex.cpts.devtool.MonitorService
import com.lorvodex.xywebview.IXYWebView
import app.lifecycle.AppLaunchHook
import app.settings.AppSettings

object DebugApplication : AppLaunchHook() {

    override fun onCreate(app: Application) {
        if (AppSettings.isDebugModel()) {
            if (AppSettings.isUseStrictmode()) {
                //add strict mode.
                StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())
                StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build())
            }
            if (AppSettings.isUseUetool()) {
                UEToolManager.initUETool(app)
            }
            IXYWebView.isDebug = true
        }

        if (AppSettings.isMemoryMonitor()) {
            MonitorService.start()
        }
        LeakCanaryManagerKt.initLeakCanary(AppSettings.isUseLeakCanary())
    }

}
