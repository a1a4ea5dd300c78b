/*
 * Brings up the app's process-wide services in stages and acts as its own router callback.
 * attachBaseContext stores the base context, sets the build version, attaches ApiGuard and starts
 * the SDK bootstrap. onCreate then installs the Rx error handler, hook and tracker, and runs
 * beforeInitApplication. That step does consent-independent setup and calls initApplication only
 * once privacy is agreed. initApplication runs at most once per process and branches on whether
 * this is the main or the swan process. The initiated flag, mPageEnd, mPageView and mGuideExp are
 * written by init code and subscriptions, and are read later by onTerminate and the skin guide.
 */
package com.lorvodex.xhs.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.multidex.MultiDexApplication
import com.bun.miitmdid.core.JLibrary
import com.facebook.common.memory.MemoryTrimType
import com.facebook.soloader.SoLoader
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.android.xhscomm.router.RouterCallback
import com.lorvodex.android.xhscomm.router.RouterCallbackProvider
import com.lorvodex.chatbase.manager.MsgDbManager
import com.lorvodex.net.api.XhsApi
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.xhs.R
import com.lorvodex.xhs.activity.DialogProxyActivity
import com.lorvodex.xhs.crash.handler.XYActivityThreadCallback
import com.lorvodex.xhs.model.entities.AlertResultBean
import core.app.account.AccountCenter
import core.app.account.AccountInfoProvider
import core.app.account.PermissionChecker
import core.app.account.model.CheckType
import core.app.config.Analytics
import lib.core.config.ApiServiceProvider as ConfigProvider
import app.api.ApiService as ConfigUpdates
import app.config.ConfigStore as ExperimentStore
import core.app.consent.policy.PrivacyManager
import core.app.consent.policy.TraceSession
import core.app.guard.ApiGuard
import core.app.infra.track.TrackerHelper
import app.util.ChannelUtils
import app.channel.ChannelResolver
import core.app.main.cleanup.ResourceCleaner
import app.config.ConfigStoreFactory
import app.messages.MsaAllianceManager
import app.core.main.storage.KeyValueStore
import core.app.main.net.logging.NetLoggerProxy
import app.settings.AppSettings
import app.skin.ActionBarBottomLineSkin
import app.skin.ActionBarLeftIconSkin
import app.skin.ActionBarRightIconSkin
import app.skin.ActionBarTitleSkin
import app.skin.CardViewBackgroundSkin
import app.skin.ImageViewFailureSkin
import app.skin.ImageViewPlaceholderSkin
import app.skin.StatusBarSkin
import app.skin.TabIndicatorSkin
import app.startup.AppInitializer
import app.startup.SdkBootstrap
import core.app.main.trace.TagLog
import app.image.util.MemoryTrimRegistry
import app.image.util.PublishConfig
import core.app.main.util.RestrictMode
import app.log.AppLogger
import core.app.main.util.log.LogInitializer
import core.app.media.cache.MediaCacheManager
import core.app.permission.request.PermissionHelper
import app.notification.ChannelConfig
import app.notification.ProcessManager
import app.notification.ProcessManager.ProcessType
import app.util.DeviceUtil
import app.util.DeviceUtils2
import app.util.ThreadUtils
import app.config.ConfigStoreProvider
import skin.settings.SkinManager
import skin.settings.SkinSettings
import app.skin.attr.SkinEntry
import app.skin.attr.SkinGuide
import app.skin.attr.SkinTheme
import core.app.theme.options.SkinOptions
import l.f0.w1.skin.ThemeUtils
import lib.core.tracker.Agent
import app.apm.ApmEventBuilder
import app.apm.ApmEventType
import app.tracker.ShareSheetBuilder
import app.notification.style.ToastUtils as Toasts
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.sentry.core.Sentry
import app.proto.model.ActionType as EventAction
import tracking.proto.schema.model.TrackerRecord

class XhsApplication : MultiDexApplication(), RouterCallbackProvider, RouterCallback {
    /**
     * Set on the first initApplication call and never cleared. onTerminate checks it, so
     * MainApplication is torn down only in a process where it was created.
     */
    private var initiated = false

    /**
     * Name of the last page_end page instance other than "DEFAULT_2", written by the tracker
     * subscription in initSkinSupport. It stays empty until the first such event.
     */
    private var mPageEnd = ""

    /**
     * Built on first access. Kotlin's default lazy mode synchronizes that build, so the graph is
     * created once per process.
     */
    val component: XhsApplicationComponent by lazy {
        DaggerXhsApplicationComponent.builder()
            .xhsApplicationModule(XhsApplicationModule())
            .build()
    }

    /**
     * Called from beforeInitApplication after KeyValueStore.init. Gives AccountCenter device IDs
     * and the trace id from other managers, and passes permission checks to PermissionHelper.
     */
    private fun initAccount() {

        AccountCenter.init(this,
            object : AccountInfoProvider {
                override fun getTraceId(): String {
                    return TraceSession.getTraceId()
                }

                override fun onBoardPageAvailable(feature: Int) {
                    val privacyManager = PrivacyManager
                    // Turns the feature number into a board page before notifying, so callers pass
                    // only the raw int.
                    privacyManager.onBoardPage(privacyManager.boardPageOf(feature))
                }

                override fun getAAID(): String {
                    return MsaAllianceManager.aaid
                }

                override fun getOAID(): String {
                    return MsaAllianceManager.oaid
                }

                override fun getVAID(): String {
                    return MsaAllianceManager.vaid
                }
            },
            object : PermissionChecker {
                // Returns PermissionHelper's result unchanged. cancel may be null when the caller
                // has no cancel action.
                override fun doCheck(context: Context, action: () -> Unit, type: CheckType, cancel: (() -> Unit)?): Boolean {
                    return PermissionHelper.check(context, action, type, cancel)
                }
            })
    }

    /**
     * Runs before onCreate, so appContext and the channel version are in place before ApiGuard,
     * startup timing and the SDK bootstrap use them.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        XhsApplication.appContext = base
        initBuildVersion()
        ApiGuard.attach(this)
        AppStartupTimeManager.logApplicationStart(base)
        SdkBootstrap.getInstance().initSdk(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before beforeInitApplication, which dereferences xhsApplication with !!
        // throughout.
        xhsApplication = this
        // Installed first so Rx errors from subscriptions made later in startup reach the global
        // handler.
        initRxErrorHandler()
        XYActivityThreadCallback.installHook()
        TrackerHelper.start()
        beforeInitApplication()
        AppStartupTimeManager.logApplicationStartEnd()
    }

    override fun provideRouterCallback(): RouterCallback {
        return this
    }

    /**
     * Cleanup order is resource cleaner, framework, base app, process-specific teardown, and
     * finally the message database.
     */
    override fun onTerminate() {
        ResourceCleaner.cleanUp()
        super.onTerminate()
        BaseApplication.INSTANCE.onTerminate(this)
        when (ProcessManager.getInstance().getProcessType()) {
            ProcessType.MainProcess -> if (initiated) MainApplication.INSTANCE.onTerminate(this)
            // The swan process tears down the SDK bootstrap. Processes of any other type get no
            // extra teardown.
            ProcessType.SwanProcess -> SdkBootstrap.getInstance().onTerminate(this)
            else -> {}
        }
        MsgDbManager.getInstance().release()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Every trim level is passed to the registry as OnAppBackgrounded.
        MemoryTrimRegistry.onTrimMemory(MemoryTrimType.OnAppBackgrounded)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        TrackerHelper.onConfigChanged()
        // Media cache reset happens in every process, before the process-type filter below.
        if (TrackerHelper.isActive()) {
            MediaCacheManager.getInstance().reset()
        }
        // Only the main and swan processes go on to handle theme switching.
        if (ProcessType.MainProcess != ProcessManager.getInstance().getProcessType()
            && ProcessType.SwanProcess != ProcessManager.getInstance().getProcessType()) {
            return
        }
        // Keeps only the night bits. For example, uiMode 0x21 (normal type plus night yes) gives
        // 0x20, which is UI_MODE_NIGHT_YES.
        val currentUiMode: Int = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Compared against the last saved mode, so only real transitions switch skins. The save at
        // the end is skipped when dark mode is unsupported, so the stored value stays stale.
        if (currentUiMode == SkinSettings.getUiMode(this)) {
            AppLogger.logDebug(TAG, "the ui mode config not changed,will skip.")
            return
        }
        if (!AppSettings.isDarkModeSupported()) {
            return
        }
        // UI_MODE_NIGHT_UNDEFINED matches neither branch and is only saved.
        when (currentUiMode) {
            Configuration.UI_MODE_NIGHT_NO -> {
                // Switches to light only if the current skin is not the day skin and the API level
                // is 29 or higher.
                if (!SkinSettings.isDaySkin(this) && DeviceUtil.getSdkVersion() >= 29) {
                    SkinManager.getInstance()?.switchTheme(SkinTheme.SKIN_THEME_LIGHT)
                    trackSkin(false)
                }
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                if (SkinSettings.isDaySkin(this) && DeviceUtil.getSdkVersion() >= 29) {
                    // Records a "dark_mode_switch_start" APM trace before the switch, so the event
                    // comes before the theme change it marks.
                    val apmEvent = ApmEventBuilder()
                    apmEvent.setAction(ApmEventType.CUSTOM_EVENT_TRACE)
                    val traceParams = ApmEventBuilder.TraceParamsBuilder()
                    traceParams.setActionType("dark_mode_switch_start")
                    apmEvent.setCustomEvent(traceParams)
                    apmEvent.build()
                    SkinManager.getInstance()?.switchTheme(SkinTheme.SKIN_THEME_NIGHT)
                    trackSkin(true)
                }
            }
        }
        // Reached only by the night-mode cases that passed both guards. It becomes the baseline
        // for the next comparison.
        SkinSettings.saveUiMode(this, currentUiMode)
    }

    /**
     * Guide experiment value, 1 until the config stream first emits and the flag is read.
     */
    private var mGuideExp = 1

    /**
     * Called in the main and swan processes only. It keeps mGuideExp in sync with config,
     * configures SkinManager with the entries below, and records page names from tracker events
     * for the guide.
     */
    private fun initSkinSupport() {
        (ConfigProvider.get() as ConfigUpdates).create()
            .`as`(AutoDispose.autoDisposable<Int>(ScopeProvider.UNBOUND))
            .subscribe(Consumer<Int> {
                // The emitted Int is ignored. Each emission just triggers a fresh read of the
                // flag.
                mGuideExp = (ConfigProvider.get() as ExperimentStore)
                    .getFlag("Android_darkmode_popup_guide", Int::class)
            }, Consumer<Throwable> { AppLogger.logThrowable(it) })

        val skinOptions = SkinOptions()
        skinOptions.setApplication(this)
        skinOptions.setSkinEnabled(true)
        skinOptions.setNightModeEnabled(true)
        skinOptions.setDebugEnabled(false)
        // Same conditions as the switch in onConfigurationChanged: API 29 or higher and dark mode
        // supported.
        skinOptions.setFollowSystem(DeviceUtil.getSdkVersion() >= Build.VERSION_CODES.Q && AppSettings.isDarkModeSupported())
        // Reads the fields each time it is called, so the skin library sees the latest experiment
        // value and page name.
        skinOptions.setSkinGuide(object : SkinGuide {
            override fun getSKinGuideExp(): Int {
                return mGuideExp
            }

            override fun getSkinPageEnd(): String {
                return mPageEnd
            }
        })
        // Each entry pairs an attribute name and its numeric id with the skin class that applies
        // it.
        skinOptions.setSkinEntries(
            arrayListOf(
                SkinEntry("abc_titleTextColor", 2130968632, ActionBarTitleSkin()),
                SkinEntry("abc_leftIconColor", 2130968613, ActionBarLeftIconSkin()),
                SkinEntry("abc_rightIconColor", 2130968622, ActionBarRightIconSkin()),
                SkinEntry("ab_statusBarColor", 2130968608, StatusBarSkin()),
                SkinEntry("ab_bottomLineResId", 2130968606, ActionBarBottomLineSkin()),
                SkinEntry("placeholderImage", 2130969581, ImageViewPlaceholderSkin()),
                SkinEntry("failureImage", 2130969142, ImageViewFailureSkin()),
                SkinEntry("widgets_xy_tabIndicatorColor", 2130970033, TabIndicatorSkin()),
                SkinEntry("cardBackgroundColor", 2130968934, CardViewBackgroundSkin())
            )
        )
        // Called after every option is set, because init receives the completed options object.
        SkinManager.init(this, skinOptions)

        // Remembers the last finished page and the current page view for the skin guide
        Agent.getTrackerConfiguration().trackerBehaviorSubject
            .`as`(AutoDispose.autoDisposable<TrackerRecord>(ScopeProvider.UNBOUND))
            .subscribe(Consumer<TrackerRecord> { event ->
                if ("page_end" == event.event.action.name
                    && "DEFAULT_2" != event.page.pageInstance.name
                ) {
                    // Pages named "DEFAULT_2" are skipped, so the previous page_end name is kept.
                    mPageEnd = event.page.pageInstance.name
                }
                if ("pageview" == event.event.action.name) {
                    // Stored in the companion, so it is shared across the process, not per
                    // instance.
                    mPageView = event.page.pageInstance.name
                }

            }, Consumer<Throwable> { AppLogger.logThrowable(it) })
    }


    /**
     * Sends dark_mode_open when darkOpen is true, otherwise dark_mode_closed.
     */
    private fun trackSkin(darkOpen: Boolean) {
        val tracker = ShareSheetBuilder()
        tracker.withEvent {
            setAction(if (darkOpen) EventAction.dark_mode_open else EventAction.dark_mode_closed)
        }
        tracker.track()
    }

    /**
     * Public and guarded by initiated, so any call after the first returns immediately.
     */
    fun initApplication() {
        if (initiated) {
            return
        }
        // Set before any work, so a nested call during init returns at once and a failed init is
        // not retried.
        initiated = true

        XhsApi.trace.append("XhsApplication#initApplication#1")

        BaseApplication.INSTANCE.onCreate(xhsApplication!!)

        XhsApi.trace.append("XhsApplication#initApplication#2")

        // The guard is enabled only when restrict mode is off and the privacy flag equals 0. A
        // flag of 1 disables it.
        ApiGuard.setEnabled(!RestrictMode.isEnabled()
                && (ConfigProvider.get() as ExperimentStore).getValue("Android_privacy_api_flag", Int::class) == 0)

        // SoLoader is initialised here only below API 23. Newer devices skip this call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            SoLoader.init(this, 8)
        }

        // The main process gets skins, the library init and MainApplication. The swan process gets
        // skins, the media player app and AppInitializer. Other processes stop after the base app.
        when(ProcessManager.getInstance().getProcessType()){
            ProcessType.MainProcess -> {
                initSkinSupport()
                initMiit(xhsApplication!!)
                XhsApi.trace.append("XhsApplication#initApplication#3")
                MainApplication.INSTANCE.onCreate(xhsApplication!!)
                XhsApi.trace.append("XhsApplication#initApplication#4")
            }
            ProcessType.SwanProcess -> {
                initSkinSupport()
                SwanMediaPlayerApplication.INSTANCE.onCreate(xhsApplication!!)
                AppInitializer.getInstance().onCreate(xhsApplication!!)
            }
            else -> {}
        }
    }

    /**
     * 工信部移动安全联盟SDK初始化
     */
    private fun initMiit(application: Application){
        // Skipped on API 25 and below, on special ROMs, and for one manufacturer on API 29 and
        // above. The manufacturer name is lowercased first, so case differences still match.
        if (Build.VERSION.SDK_INT <= 25){
            return
        }
        if (DeviceUtils2.isSpecialRom()) {
            return
        }
        //三星机型特殊处理
        if (Build.VERSION.SDK_INT >= 29 && !TextUtils.isEmpty(Build.MANUFACTURER) && TextUtils.equals(
                Build.MANUFACTURER.lowercase(),"samsung")){
            return
        }


        // Any Throwable from the library init is logged and swallowed, so startup continues.
        try{
            JLibrary.InitEntry(application)
        }catch (throwable: Throwable){
            AppLogger.logThrowable(throwable)
        }

    }

    /**
     * Fixed version name and code, set during attachBaseContext before other components read them.
     */
    private fun initBuildVersion() {
        ChannelUtils.setVersionName("6.70.0")
        ChannelUtils.setVersionCode(6700132)
    }

    private fun initRxErrorHandler() {
        // Logs the message when present and reports every non-null error to Sentry. Without a
        // handler, RxJava passes undeliverable errors to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(Consumer { e: Throwable? ->
            if (e != null) {
                if (e.message != null) {
                    AppLogger.logError(TAG, e.message!!)
                }
                Sentry.captureException(e)
            }
        })
    }

    /**
     * Runs in every process on every launch, whether or not consent is given. initApplication runs
     * only after these steps.
     */
    private fun beforeInitApplication() {

        XYUtilsCenter.setApplication(xhsApplication)

        XYUtilsCenter.setCallback(object :
            ChannelConfig {
            override fun getChannel(): String? {
                // Returns a fixed channel string regardless of context.
                return "Guanfang"
            }

            override fun getColor(context: Context, id: Int): Int {
                return ThemeUtils.getSkinColor(id)
            }

            override fun getDrawable(context: Context, id: Int): Drawable {
                return ThemeUtils.getSkinDrawable(id)!!
            }

            override fun getGoogleAdsId(): String {
                return GoogleOperateManager.INSTANCE.getGoogleAdsId()
            }

            override fun getPreloadChannel(): String {
                // Resolved on each call, not cached.
                return ChannelResolver.resolveChannel(xhsApplication)
            }

            override fun trackPage(tag: String, msg: String) {

            }

        })

        // Debug is on when PublishConfig.getMaxCount() is 0 or 1. For example, 2 gives false.
        XYUtilsCenter.setDebug(arrayListOf(0, 1).contains(PublishConfig.getMaxCount()))

        Analytics.init(xhsApplication!!)

        ConfigStoreProvider.getInstance().init(xhsApplication!!,
            ConfigStoreFactory(xhsApplication!!),
            Gson())

        LogInitializer.init(this)

        KeyValueStore.init(xhsApplication, false)

        initAccount()

        // Any Exception thrown while reporting is discarded, so the listener never throws back
        // into XhsApi.
        XhsApi.setExceptionListener { e, str ->
            try {
                Sentry.setExtra("xy_start_trace", str)
                Sentry.captureException(e)
                NetLoggerProxy.logInfo("XhsApplication", "report to sentry. $str")
            } catch (ignored: Exception) {
            }
        }

        XhsApi.trace.append("XhsApplication#beforeInitApplication#1")

        // Without agreement, the process runs with only the setup above, and initiated stays
        // false.
        if (PrivacyManager.isAgreed(xhsApplication!!.applicationContext)) {
            XhsApi.trace.append("XhsApplication#beforeInitApplication#2")

            initApplication()

            XhsApi.trace.append("XhsApplication#beforeInitApplication#3")
        }

        XhsApi.trace.append("XhsApplication#beforeInitApplication#4")
    }

    /**
     * Logs the uri and returns false for every uri.
     */
    override fun beforeOpen(context: Context, uri: Uri): Boolean {
        TagLog.log(TAG, "opening $uri")
        return false
    }

    override fun error(context: Context, uri: Uri, e: Throwable) {
        TagLog.log(TAG, "open error: " + e.message)
        AppLogger.logThrowable(e)
    }

    override fun notFound(context: Context, uri: Uri) {
        TagLog.log(TAG, "page $uri not found")
        // Shows the failure toast for every unmatched uri.
        Toasts.show(R.string.toast_faild)
    }

    override fun afterOpen(context: Context, uri: Uri) {}

    companion object {
        const val TAG = "XHSApplication"
        /**
         * Set in onCreate and null before it. Every !! use above assumes onCreate has already run.
         */
        @JvmStatic
        var xhsApplication: Application? = null
        var mPageView: String = ""
        /**
         * Holds the base context from attachBaseContext, not the Application instance.
         */
        @JvmStatic
        var appContext: Context? = null
        /**
         * Does nothing unless appContext and bean are non-null and the bean is available.
         * Otherwise it starts DialogProxyActivity on the main thread, so it can be called from any
         * thread.
         */
        fun showAlertDialog(bean: AlertResultBean?) {
            if (appContext != null && bean != null) {
                if (!bean.isAvailable()) return
                ThreadUtils.runOnMain(Runnable {
                    DialogProxyActivity.start(appContext, bean)
                })
            }
        }
    }
}
