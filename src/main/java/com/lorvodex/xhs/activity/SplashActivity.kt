/*
 * Entry activity that leads a launch from privacy consent to the main page. onCreate finishes a
 * duplicate launcher start, then shows the privacy dialog when it is needed. Once consent is given
 * or already stored, setupActivity starts the SDKs and runs checkStartupFlow. On the first open
 * this only waits before going to the main page; on later opens it loads a splash ad. An ad error,
 * the ad's end or a delayed MSG_GOTO_MAIN message all lead to startMainActivity, which routes
 * onward and finishes. isInForeground, written by the lifecycle callbacks, decides whether that
 * last step still routes or just finishes.
 */
package com.lorvodex.xhs.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.lorvodex.advert.intersitial.bean.SplashAd
import com.lorvodex.advert.intersitial.ui.RedInterstitialAdView
import com.lorvodex.android.xhscomm.event.Event
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.pages.IndexPage
import com.lorvodex.pages.Page
import com.lorvodex.pages.toBundle
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.xhs.R
import com.lorvodex.xhs.app.AppStartupTimeManager
import com.lorvodex.xhs.app.AppThreadUtils
import com.lorvodex.xhs.app.GoogleOperateManager
import com.lorvodex.xhs.app.LonglinkApplication
import com.lorvodex.xhs.app.XhsApplication
import com.lorvodex.xhs.privacypolicy.PrivacyPolicyDialog
import java.lang.ref.WeakReference
import app.core.utils.rx.subscribeWithCrash
import app.task.priority.PriorityTask
import app.push.dispatch.ThreadManager
import app.settings.AppSettings
import app.privacy.PrivacyActivityComponent
import app.privacy.PrivacyDialogHelper.INSTANCE as PrivacyDialogHelper
import app.privacy.PrivacyPolicyModule
import app.messages.InstalledPackageReporter
import app.messages.MsaAllianceManager
import app.cache.report.CacheSizeReporter
import app.track.EventTracker.INSTANCE as EventTracker
import app.track.network.UnicomKingManager
import app.image.util.HomeUtils
import app.log.AppLogger
import app.proto.model.ClickSource
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import app.core.advert.lifecycle.AdLifecycle
import app.core.account.manager.AccountManager2
import app.core.account.ContentHost
import app.core.ads.splash.loader.SplashAdLoader
import app.startup.AppInitializer
import app.core.boot.privacy.PageLifecycleTracker
import app.core.boot.privacy.PrivacyGate
import app.core.boot.privacy.PrivacyStartupReporter
import app.core.boot.privacy.PrivacyUtils
import app.core.boot.privacy.WindowFocusTracker
import app.core.framework.startup.AppBootstrap
import lib.core.comm.bus.ServiceLocator
import lib.core.comm.bus.observer.EventObserver
import com.lorvodex.teenager.TeenagerModeState
import app.core.feed.home.data.cache.experiment.ExperimentCache
import app.pushsdk.PushSdk
import longlink.client.LonglinkClient
import io.reactivex.subjects.PublishSubject

class SplashActivity : AppCompatActivity(), RedInterstitialAdView.AdListener {

    /**
     * The handler holds the activity through a weak reference, so a pending delayed message does
     * not keep a destroyed activity alive.
     */
    private val handler = ActivityHandler(this)
    private var splashAdView: RedInterstitialAdView? = null
    private var adLifecycle: AdLifecycle? = null
    /**
     * Set true in onStart and setupActivity, and false in onStop. startMainActivity finishes
     * instead of routing only when this flag and XYUtilsCenter.isForeground() are both false.
     */
    private var isInForeground: Boolean = true
    /**
     * Subscribed only when the ad opens as a routed page, and unsubscribed in onDestroy. When
     * notified, it finishes this activity 500 ms later.
     */
    private val finishListener = object : EventObserver {
        override fun onNotify(event: Event) {
            handler.postDelayed({ finish() }, 500)
        }
    }
    /**
     * Shared by PageLifecycleTracker and WindowFocusTracker. The home click is tracked only when
     * fromHome is true, while the exit report is sent on every call.
     */
    private val homeExitCallback: (String, Boolean) -> Unit = { reason, fromHome ->
        if (fromHome) {
            EventTracker.trackClick(ClickSource.target_exit_by_click_home)
        }
        EventTracker.exitAndReport(reason)
    }

    companion object {
        /**
         * The only message type the handler reacts to. It is sent after 800 ms or 1800 ms
         * depending on the path.
         */
        private const val MSG_GOTO_MAIN = 1
    }

    private var privacyDialog: PrivacyPolicyDialog? = null

    private fun showPrivacyPolicy() {
        PrivacyUtils.runAfterPrivacy(this) { initApplication2() }

        // The dialog reports the user's consent through agreeEvent.
        PrivacyDialogHelper.showPrivacyDialogIfNeeded(this, { setupActivity() }) { privacyDialogType ->
            val agreeEvent = PublishSubject.create<Unit>()
            agreeEvent.`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                    .subscribeWithCrash {
                        onPrivacyAgreed()
                    }
            privacyDialog = PrivacyPolicyDialog(
                    PrivacyActivityComponent.builder().setModule(PrivacyPolicyModule(this, agreeEvent)).build(),
                    privacyDialogType
            ).apply {
                // The dialog cannot be closed by an outside touch or by back, so it goes away only
                // through dismiss in onPrivacyAgreed or onDestroy.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                show()
            }
        }
    }

    /**
     * Reached when the splash ad fails. With consent stored, the main page opens at once;
     * otherwise it opens after an 800 ms delay through the handler.
     */
    private fun checkPrivacyPolicy() {
        if (PrivacyGate.isAccepted(this)) {
            startMainActivity()
        } else {
            handler.sendEmptyMessageDelayed(MSG_GOTO_MAIN, 800)
        }
    }

    private fun onPrivacyAgreed() {
        // The dialog is dismissed first. The application is initialized before consent is saved
        // and before setupActivity runs.
        privacyDialog?.dismiss()
        initApplication2()
        PrivacyUtils.setPrivacyAccepted(this, true)
        setupActivity()
    }

    private fun checkStartupFlow() {
        postIdleTask()
        // setupActivity increments the open count just before calling this, so 1 here means the
        // count was 0 before this launch. In that case no ad is loaded and the main page follows
        // after 1800 ms.
        if (AppSettings.getOpenNum() == 1) {
            handler.sendEmptyMessageDelayed(MSG_GOTO_MAIN, 1800)
            return
        }

        loadSplashAd()
        if (!AccountManager2.isLoggedIn()) {
            AppStartupTimeManager.setIsCountInLogin(false)
        }
    }

    private fun initPush() {
        val start = System.currentTimeMillis()
        // Init is queued on a single-thread task, while attach runs right away on this thread, so
        // attach can run before init finishes. The logged cost covers only the queuing and attach.
        ThreadManager.executeSingle("cuSig", object : PriorityTask("initPush") {
            override fun execute() {
                PushSdk.init(application)
            }
        }
        )
        PushSdk.attach(this)
        AppLogger.log("APP_LAUNCH", "SplashActivity.initPush finished cost -> ${System.currentTimeMillis() - start}")
    }

    private fun preloadExperiments() {
        AppThreadUtils.postOnWorker(object : PriorityTask("LExpCache") {
            override fun execute() {
                ExperimentCache.preload(listOf("homefeed_recommend", "homefeed.local.v2.nearby"), this@SplashActivity)
            }
        }
        )
    }

    private fun loadSplashAd() {
        SplashAdLoader().apply {
            // The callback is set before setConfig is called on the same loader.
            setCallback(object : SplashAdLoader.Callback {
                override fun onError(errorCode: Int) {
                    checkPrivacyPolicy()
                }

                override fun onSuccess(splashAds: SplashAd) {
                    // Ad types 4 and 5 open as a routed page instead of the interstitial view.
                    if (splashAds.adType() == 4 || splashAds.adType() == 5) {
                        Routers.build(Uri.parse(splashAds.targetUrl())).withString("isAd", "true").open(this@SplashActivity)
                        ServiceLocator.subscribe("rn_ad_page_show", finishListener)
                    } else {
                        // The ad fragment replaces whatever is in the ad container.
                        // commitAllowingStateLoss lets the commit go through even after the state
                        // has been saved.
                        splashAdView = RedInterstitialAdView.create(splashAds).also { ad ->
                            ad.setListener(this@SplashActivity)
                            supportFragmentManager.beginTransaction().apply {
                                replace(R.id.rl_ad_container, ad)
                                commitAllowingStateLoss()
                            }
                        }
                    }
                    // Logged on both success branches, but not on error.
                    AppStartupTimeManager.logSplashAdsShowStart()
                }
            })
            setConfig(SplashAdLoader.Config.Builder().setLaunchType(SplashAdLoader.LaunchType.COLD_START).build())
        }
    }

    @SuppressLint("HandlerLeak")
    class ActivityHandler(activity: SplashActivity) : Handler() {
        private val activityRef: WeakReference<SplashActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            // Messages that arrive after the activity is collected are dropped.
            activityRef.get()?.run {
                if (msg.what == MSG_GOTO_MAIN) {
                    startMainActivity()
                }
            }
        }
    }

    private fun finishIfDuplicateLaunch(): Boolean {
        // A launcher MAIN intent on an activity that is not the root of its task means the task
        // already exists. The activity finishes, and true stops onCreate.
        if (!isTaskRoot) {
            intent?.run {
                val action = getAction()
                if (hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return true
                }
            }
        }
        return false
    }

    private fun initApplication2() {
        (application as XhsApplication).initApplication()
    }

    override fun onAdEnd(isConfirm: Boolean) {
        AppStartupTimeManager.logSplashAdsShowEnd()
        // When not confirmed, the main page opens. When confirmed, the ad-opened flag is recorded
        // and the activity finishes without routing.
        if (!isConfirm) {
            startMainActivity()
        } else {
            AppStartupTimeManager.setIsOpenAds(true)
            finish()
        }
    }

    private fun setupActivity() {
        AppLogger.log("APP_LAUNCH", "SplashActivity setupActivity start")
        MsaAllianceManager.initMdidSdk(applicationContext)
        GoogleOperateManager.INSTANCE.initGetGoogleAdsId(application)
        UnicomKingManager.INSTANCE.refreshIfNeeded()
        AppInitializer.INSTANCE.onCreate(application)
        AccountManager2.refreshAccount()
        ContentHost.instance.reset()
        // The stored version code is raised to this constant only when it is lower, so the
        // first-start time is recorded once for it.
        if (6700132 > AppSettings.getCurrentVersionCode()) {
            AppSettings.setCurrentVersionCode(6700132)
            AppSettings.recordFirstStartThisVersionTime()
        }

        isInForeground = true
        AppSettings.incrementOpenNum()
        // A failure to add the shortcut is logged and not rethrown, so the long-link account
        // update and initPush still run.
        AppThreadUtils.postIdle(Runnable {
            try {
                HomeUtils.addShortcut(this)
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
            AppLogger.log("APP_LAUNCH-splash", "uid:${AccountManager2.getUserInfo().userid}")
            LonglinkClient.updateAccountInfo(
                LonglinkApplication.createAccountInfo(
                    AccountManager2.getUserInfo().userid,
                    AccountManager2.getUserInfo().sessionId
                ),
                LonglinkApplication.createDeviceInfo()
            )
            initPush()
        })

        preloadExperiments()
        CacheSizeReporter.instance.reportCacheSizeIfDue()
        PrivacyStartupReporter().report()
        InstalledPackageReporter().reportInstalledPackages(applicationContext)
        checkStartupFlow()
        AppLogger.log("APP_LAUNCH", "SplashActivity setupActivity end")
    }

    fun startMainActivity() {
        AppLogger.log("APP_LAUNCH", "SplashActivity startMainActivity")
        window.decorView.systemUiVisibility = 1280 or 512
        // The activity finishes without routing only when both checks report background.
        if (!XYUtilsCenter.isForeground() && !isInForeground) {
            finish()
            return
        }
        // If ContentHost handles the launch, the activity finishes without any further routing.
        if (ContentHost.instance.handle(this, true)) {
            finish()
            return
        }

        // With consent stored, a logged-in user who should see the guide gets the guide; everyone
        // else gets IndexPage(-1). Without consent, the welcome page opens. The activity finishes
        // after every branch.
        ThreadManager.executeImmediate(object : PriorityTask("to_main") {
            override fun execute() {
                val appContext = XYUtilsCenter.getApp()
                if (PrivacyGate.isAccepted(appContext)) {
                    if (AccountManager2.isLoggedIn() && PrivacyGate.Guide.shouldShow()) {
                        PrivacyGate.Guide.launch(this@SplashActivity)
                    } else {
                        val page: Page = IndexPage(-1)
                        Routers.build(page.url).with(page.toBundle()).open(this@SplashActivity)
                    }
                } else {
                    Routers.build("xhsdiscover://welcome_page").open(this@SplashActivity)
                }
                finish()
            }
        })
    }

    override fun finish() {
        super.finish()
        // The transition is overridden after super.finish, and only when PrivacyUtils asks to skip
        // it.
        if (PrivacyUtils.shouldSkipTransition(this)) {
            overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppStartupTimeManager.logSplashActivityStart()
        AppLogger.log("APP_LAUNCH", "SplashActivity onCreate start")
        super.onCreate(savedInstanceState)
        // The duplicate check runs before AppBootstrap and before any layout, so a finished
        // duplicate never sets its content view.
        if (finishIfDuplicateLaunch()) {
            return
        }

        AppBootstrap.init(this)
        setContentView(R.layout.activity_splash)
        showPrivacyPolicy()
        AppLogger.log("APP_LAUNCH", "SplashActivity onCreate end")
    }

    override fun onDestroy() {
        // Ad references are cleared, the tracker is unregistered, any dialog is dismissed, and the
        // finish listener is removed before super.onDestroy.
        adLifecycle?.destroy()
        adLifecycle = null
        splashAdView = null
        PageLifecycleTracker.tracker.unregister(this)
        privacyDialog?.dismiss()
        ServiceLocator.unsubscribe(finishListener)
        super.onDestroy()
    }

    override fun onPause() {
        adLifecycle?.pause()
        EventTracker.trackPageEnd()
        PageLifecycleTracker.tracker.pause()
        super.onPause()
        AppStartupTimeManager.logSplashActivityEnd()
        AppLogger.log("APP_LAUNCH", "SplashActivity onPause")
    }

    override fun onResume() {
        adLifecycle?.resume()
        EventTracker.trackPageView()
        PageLifecycleTracker.tracker.register(this, homeExitCallback)
        super.onResume()
    }

    override fun onStart() {
        isInForeground = true
        adLifecycle?.start()
        super.onStart()
    }

    override fun onStop() {
        isInForeground = false
        adLifecycle?.stop()
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key goes to the ad view first. Back is always consumed after tracking, so it never
        // reaches super and never closes this activity.
        splashAdView?.dispatchKey(keyCode, event)
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventTracker.trackClick(ClickSource.target_exit_by_click_back)
            EventTracker.trackExitBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        WindowFocusTracker.instance.track(hasFocus, javaClass.name, homeExitCallback)
    }

    /**
     * A single shared instance, posted at idle time from checkStartupFlow on every startup path.
     */
    private object IdleTask : Runnable {
        override fun run() {
            TeenagerModeState.updateState(AccountManager2.isLoggedIn())
        }
    }

    private fun postIdleTask() {
        AppThreadUtils.postIdle(IdleTask)
    }
}
