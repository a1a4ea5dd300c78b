/*
 * Runs shared start-up work as a launch hook. onCreate sets up the service locator, the native
 * database library, shake handling, performance detection, modules and the Fresco image pipeline,
 * then registers one host object under three provider interfaces. onAsynCreate sends crash-handler
 * and notification setup to a worker thread and notification registration to idle time. A shake
 * builds a menu of developer actions, and mIsDevModeDialogShowing plus a scan of open activities
 * make repeat shakes be ignored. Fresco must be initialized before the optional tracing factory
 * replaces its pipeline factory and the drawee is set up again.
 */
package com.lorvodex.xhs.app

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import com.facebook.drawee.backends.pipeline.DraweeConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.gson.reflect.TypeToken
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.android.xhscomm.event.Event
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.devkit.DevelopActivity
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.xhs.develop.CrashHandler
import com.lorvodex.xhs.develop.bugreport.BugReporter.INSTANCE as BugReporter
import com.lorvodex.xhs.develop.bugreport.ReportingScreenshotActivity
import com.lorvodex.xhs.develop.bugreport.utils.ScreenshotTransparentActivity
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import app.image.tracking.NetLogger.INSTANCE as NetLogger
import app.image.tracking.TracingProducerFactory
import app.image.util.ImagePipelineConfigFactory.INSTANCE as ImagePipelineConfigFactory
import app.image.util.PublishConfig
import app.lifecycle.AppLaunchHook
import app.log.AppLogger
import app.log.BusinessLogger
import app.log.LogBusinessType
import app.notification3.NotificationEventHandler
import app.discover.launch.AppHostImpl
import app.discover.launch.QuicModuleEntry
import app.pages.PagesProviderImpl
import app.settings.AppSettings
import app.task.priority.PriorityTask
import app.util.ShakeDetector
import app.core.framework.channel.ChannelTracker
import app.module.ModuleLoader
import app.core.service.ServiceLocator
import lib.core.comm.bus.observer.EventObserver
import app.config.ConfigStoreProvider
import app.core.performance.detector.PerformanceDetector
import app.core.main.storage.DatabaseManager
import com.facebook.imagepipeline.core.ImagePipelineFactory
import app.api.host.HostProvider
import app.net.trace.UserAgentProvider

object CommonApplication : AppLaunchHook() {

    override fun onAsynCreate(app: Application) {
        // Runs asyncTask on a worker through a PriorityTask named "CommonApp", so crash handler
        // and notification init happen off the calling thread.
        AppThreadUtils.postOnWorker(object : PriorityTask("CommonApp") {
            override fun execute() {
                asyncTask(app)
            }
        })
        // Notification registration goes to an idle callback rather than running during launch.
        AppThreadUtils.postIdle(Runnable {
            NotificationEventHandler.register()
        })
    }

    override fun onCreate(app: Application) {
        ChannelTracker.track(false, "publish_guanfang", "HEAD", false, PublishConfig.getMaxCount())
        ServiceLocator.init(app, PagesProviderImpl())
        DatabaseManager.loadNativeLib(app)

        regShakeListener(app)
        initPerformanceDetector(app)

        //init module factory
        ModuleLoader.install(app, QuicModuleEntry(true))
        // get only finds the entry installed on the line above, so install must come first.
        ModuleLoader.get(QuicModuleEntry::class.java).getService().initialize(app)
        // The same config object is passed to TracingProducerFactory below, so both pipeline
        // factories share its settings.
        val config: ImagePipelineConfig = ImagePipelineConfigFactory.getImagePipelineConfig(app)
        // A failure in Fresco.initialize is only logged, and start-up goes on.
        try {
            Fresco.initialize(app, config)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }

        // Reads the config flag once, with false as the default; only true swaps in the tracing
        // pipeline factory.
        val shouldHook = ConfigStoreProvider.getStore().getValueJustOnce(
            "android_fresco_hook_for_image_pipeline",
            object : TypeToken<Boolean>() {}.type,
            false
        ) as Boolean
        if (shouldHook) {
            ImagePipelineFactory.setInstance(TracingProducerFactory(config))
            try {
                val frescoClass: Class<*> = Fresco::class.java
                // initializeDrawee is not public, so it is called by reflection with a null
                // DraweeConfig after the factory swap; any failure is logged and start-up
                // continues.
                val initializeDraweeMethod = frescoClass.getDeclaredMethod("initializeDrawee", Context::class.java, DraweeConfig::class.java);
                initializeDraweeMethod.setAccessible(true);
                initializeDraweeMethod.invoke(null, app, null);
            } catch (throwable: Throwable) {
                NetLogger.logException("Reflecting Fresco#initialzieDrawee failed", throwable);
            }
        }

        // Sets React Native's static FrescoModule flag so that module sees Fresco as already
        // initialized; if the class or field is absent the error is ignored.
        try {
            // 标记 RN 的 FrescoModule 已初始化
            val rnFrescoClass: Class<*> = Class.forName("com.facebook.react.modules.fresco.FrescoModule")
            val hasBeenInitializedField = rnFrescoClass.getDeclaredField("sHasBeenInitialized")
            hasBeenInitializedField.setAccessible(true)
            hasBeenInitializedField.set(null, true)
        } catch (t: Throwable) {
        }


        // One host answers the shared modules and, under its own interface, the web view module
        val host = AppHostImpl()
        ServiceLocator.register(HostProvider::class.java, host)
        ServiceLocator.register(hybrid.bridge.api.host.provider.HostProvider::class.java, host)
        // the API client's User-Agent, which the network hook (next in the start) asks for
        ServiceLocator.register(UserAgentProvider::class.java, host)
        AppLogger.log("APP_LAUNCH", "Is debug mode ? " + AppSettings.isDebugModel())
    }

    override fun onTerminate(app: Application) {

    }

    /**
     * Set to true after the dialog is shown and back to false by its dismiss listener;
     * swallowThisShake reads it.
     */
    private var mIsDevModeDialogShowing = false
    /**
     * Returns true when getMaxCount returns 1 or 0, or else when the bug reporter is enabled, so
     * either condition alone is enough.
     */
    private fun devModeEnabled(): Boolean {
        var enabled = false
        if (listOf(1, 0).contains(PublishConfig.getMaxCount())) {
            enabled = true
        } else if (BugReporter.isEnabled()) {
            enabled = true
        }
        return enabled
    }

    /**
     * Collects actions in order: "OpenDev" when devModeEnabled is true, "BugReport" when reporting
     * is on and the app is in the foreground. Two entries show a dialog, one runs directly, none
     * does nothing. Example: getMaxCount 0 with reporting off gives only OpenDev, which opens at
     * once; reporting on in the foreground gives both, since reporting also turns devModeEnabled
     * on.
     */
    fun onShakeDetected(app: Application){
        BusinessLogger.logBusiness(LogBusinessType.APP_LOG, "CommonApplication", "onShakeDetected")
        if (swallowThisShake()) {
            BusinessLogger.logBusiness(LogBusinessType.APP_LOG, "CommonApplication", "swallowThisShake")
            return
        }
        val itemMap = LinkedHashMap<String, Runnable>()
        if (devModeEnabled()) {
            itemMap["OpenDev"] = Runnable {
                //打开内部设置页
                val routerUri = "xhsdiscover://system_settings"
                Routers.build(routerUri).open(app)
            }
        }
        if (BugReporter.isEnabled() && XYUtilsCenter.isForeground()) {
            itemMap["BugReport"] = Runnable {
                // The screenshot is taken 500 ms after the tap, on an unbound scope that no screen
                // disposes; errors reach the empty consumer and are dropped.
                Observable.just(1)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                    .subscribe(Consumer {
                        BugReporter.makeAndReportScreenshot()
                    }, Consumer {})
            }
        }
        // LinkedHashMap keeps insertion order, so item index i in the dialog maps back to the same
        // key in cases.
        val cases = itemMap.keys.toTypedArray()
        if (cases.size > 1) {
            BusinessLogger.logBusiness(LogBusinessType.APP_LOG, "CommonApplication", "show dialog")
            // The dialog is built on the top activity; picking an item dismisses it first, and the
            // dismiss listener clears the flag.
            val dialog =
                AlertDialog.Builder(XYUtilsCenter.getTopActivity())
                    .setOnDismissListener { mIsDevModeDialogShowing = false }
                    .setItems(
                        cases
                    ) { di, i ->
                        di.dismiss()
                        itemMap[cases[i]]?.run()
                    }
            dialog.show()
            mIsDevModeDialogShowing = true
        } else if (cases.isNotEmpty()) {
            itemMap[cases[0]]?.run()
        }
    }

    /**
     * 注册shake事件
     */
    private fun regShakeListener(app: Application) {
        // If dev mode or bug reporting is on, the shake listener is registered at once. Otherwise
        // it subscribes to the bug-report state event and registers whenever a notification finds
        // reporting enabled, with each such notification making a new ShakeDetector.
        val runnable = Runnable {
            BusinessLogger.logBusiness(
                LogBusinessType.APP_LOG,
                "CommonApplication",
                "call SensorManagerHelper(app).setOnShakeListener"
            )
            ShakeDetector(app).setOnShakeListener(object : ShakeDetector.ShakeListener {
                override fun onShake() {
                    onShakeDetected(app)
                }
            })
        }
        val devMode = devModeEnabled()
        val bugReportEnabled = BugReporter.isEnabled()
        BusinessLogger.logBusiness(
            LogBusinessType.APP_LOG,
            "CommonApplication",
            "devMode = $devMode, bugReportEnabled = $bugReportEnabled"
        )
        if (devMode || bugReportEnabled) {
            runnable.run()
        } else if (!bugReportEnabled) {
            // 等 Android_bug_report_local_state 变化且 bug report 开启后再注册
            lib.core.comm.bus.ServiceLocator.subscribe("Android_bug_report_local_state", object : EventObserver {
                override fun onNotify(event: Event?) {
                    BusinessLogger.logBusiness(
                        LogBusinessType.APP_LOG,
                        "CommonApplication",
                        "key: sp_key_bug_report_enabled changed"
                    )
                    if (BugReporter.isEnabled()) {
                        runnable.run()
                    }
                }
            })
        }
    }

    /**
     * Ignores a shake while the dialog is open or while any open activity is a DevelopActivity,
     * ReportingScreenshotActivity or ScreenshotTransparentActivity. A null list or null entries
     * are skipped, and return inside the inline forEach leaves swallowThisShake itself.
     */
    private fun swallowThisShake(): Boolean {
        if (mIsDevModeDialogShowing) {
            // 避免开发模式/BugReport 弹窗重复出现
            return true
        }
        val activities = XYUtilsCenter.getActivities()
        activities?.forEach {
            it?.let {
                if (it is DevelopActivity) return true
                if (it is ReportingScreenshotActivity || it is ScreenshotTransparentActivity) return true
            }
        }
        return false
    }

    private fun asyncTask(app: Application) {
        val beginTs = System.currentTimeMillis()
        // Same getMaxCount test as the first branch of devModeEnabled; only then is CrashHandler
        // set up.
        if (listOf(1, 0).contains(PublishConfig.getMaxCount())) {
            CrashHandler.getInstance().init(app)
        }
        NotificationEventHandler.init(app)
        val endTs = System.currentTimeMillis()
        // Logs the time spent in this method, in milliseconds.
        AppLogger.log(TAG, "CommonApplication.onAsynCreate finished cost -> ${endTs - beginTs}")
    }

    private fun initPerformanceDetector(app: Application) {
        PerformanceDetector.start(app)
    }
}
