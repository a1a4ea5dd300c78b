/*
 * Serves as an entry page that sets up app services and then sends an incoming link or intent to
 * the matching deep-link handler. onCreate finishes at once when there is neither a uri nor an
 * action. Otherwise it runs the init steps and then the account check. Depending on status and
 * session, the page opens the home or welcome route, or resolves a forward uri; handlers are tried
 * in order, and the first whose matches() is true dispatches through onJumpCallback. When no
 * handler matches, the caller's callback runs, and every path through routeByLoginState supplies
 * finish.
 */
package com.lorvodex.xhs.routers

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ProgressBar
import app.core.account.engage.ContentHost
import lib.core.account.entities.UserInfo2
import app.core.account.manager.AccountManager2
import app.core.apm.ApmInitializer
import longlink.client.LonglinkClient
import app.track.network.UnicomKingManager
import app.router.TaskStarter
import app.deeplink.AdDeepLink
import app.deeplink.DeepLink
import app.deeplink.XhsDiscoverDeepLink as DiscoverDeepLink
import app.deeplink.DiscoveryItemDeepLink
import app.deeplink.GoodsDeepLink
import app.deeplink.LaunchChecker
import app.deeplink.LiveAudienceParser
import app.deeplink.OutsideEvokeParser
import app.deeplink.QnprDeepLink
import app.deeplink.ShareDeepLink
import app.deeplink.UserProfileDeepLink
import app.deeplink.WebDeepLink
import app.messages.MsaAllianceManager
import app.settings.AppSettings
import app.image.util.HomeUtils
import app.log.AppLogger
import app.util.ScreenUtils
import app.core.utils.ext.gone
import app.core.utils.ext.visible
import com.uber.autodispose.AutoDispose
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.xhs.R
import com.lorvodex.xhs.app.GoogleOperateManager
import com.lorvodex.xhs.app.LoginApplication
import com.lorvodex.xhs.app.LonglinkApplication
import com.lorvodex.xhs.app.XhsApplication
import com.lorvodex.xhstheme.arch.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class RouterPageActivity : BaseActivity() {

    /**
     * Read lazily from the launching intent; null when the intent has no data.
     */
    private val uri: Uri? by lazy {
        intent.data
    }

    /**
     * Passed to each dispatched handler: start shows the progress bar, and cancel hides it and
     * finishes the page 100 ms later on the main thread.
     */
    private val onJumpCallback: TaskStarter by lazy {
        object : TaskStarter {
            override fun cancel() {
                findViewById<ProgressBar>(R.id.progress)?.gone()
                ScreenUtils.postDelayedToMainThread(Runnable { finish() }, 100)
            }

            override fun start() {
                findViewById<ProgressBar>(R.id.progress)?.visible()
            }
        }
    }

    /**
     * Finishes the page when there is neither a uri nor an intent action
     *
     * @return true: the page was finished，otherwise false
     */
    private fun finishIfInvalid(): Boolean {
        // The uri is logged before the validity check, so an action-only launch logs nothing.
        uri?.let { AppLogger.log("RouterPageActivity", it.toString()) }
        if (uri == null && intent.action == null) {
            finish()
            return true
        }
        return false
    }

    private fun routeByLoginState() {
        // An empty session id skips deep-link handling: logged-in users go to the index route and
        // others to the welcome page, and this page then finishes.
        if (AccountManager2.getAccountInfo().sessionId.isEmpty()) {
            val rootUrl = if (AccountManager2.isLoggedIn()) "xhsdiscover://index" else "xhsdiscover://welcome_page"
            Routers.build(rootUrl).open(this)
            finish()
            return
        }
        // Reached only with a session id; finish runs only when no handler matches.
        resolveForwardUri { finish() }
    }

    private fun checkAccountStatus() {
        // Guests skip the status request and route straight away. For others, status 2 routes,
        // status 4 finishes, and any other value takes no action here. A failed request is logged
        // and the page finishes.
        if (!AccountManager2.isGuest()) {
            AccountManager2.getAccountStatus()
                    .`as`(AutoDispose.autoDisposable(this))
                    .subscribe({
                        AppLogger.log(LoginApplication.INSTANCE.TAG, "accountStatus = $it")
                        when (it) {
                            2 -> {
                                routeByLoginState()
                            }
                            4 -> {
                                finish()
                            }
                        }
                    }, {
                        AppLogger.logError(it)
                        finish()
                    })
        } else {
            routeByLoginState()
        }
    }

    override fun finish() {
        super.finish()
        // Every finish of this page runs with no exit animation.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the page appears with no enter animation either.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_router_page)
        // An invalid launch returns before any initialization below.
        if (finishIfInvalid()) {
            return
        }
        ContentHost.init()
        val app = application
        (app as XhsApplication).initApplication()
        MsaAllianceManager.initMdidSdk(applicationContext)
        GoogleOperateManager.INSTANCE.initGetGoogleAdsId(app)
        // initSdk marks ContentHost ready before checkAccountStatus can reach ContentHost.fetch.
        initSdk()
        checkAccountStatus()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so the user cannot leave while routing is in progress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initSdk() {
        UnicomKingManager.INSTANCE.refreshIfNeeded()
        ApmInitializer.init(application)
        AccountManager2.init()
        // A shortcut failure is only logged, so the rest of the setup still runs.
        try {
            HomeUtils.addShortcut(this)
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        //保存升级版本号
        if (6700132 > AppSettings.getCurrentVersionCode()){
            AppSettings.setCurrentVersionCode(6700132)
            AppSettings.recordFirstStartThisVersionTime()
        }

        ContentHost.setReady(true)

        AppLogger.log("RouterPageActivity-splash", "uid:" + (AccountManager2.getAccountInfo() as UserInfo2).userid + ", sid:" + AccountManager2.getAccountInfo().sessionId)
        // The long-link client gets the current user id and session id; both casts assume
        // getAccountInfo returns a UserInfo2.
        LonglinkClient.updateAccountInfo(LonglinkApplication.createAccountInfo((AccountManager2.getAccountInfo() as UserInfo2).userid, AccountManager2.getAccountInfo().sessionId), LonglinkApplication.createDeviceInfo())
    }

    private fun createHandlers(uri: Uri?): List<DeepLink> {
        // Order matters because parseUri takes the first match, so WebDeepLink is tried last.
        // ShareDeepLink reads the intent, not the uri.
        uri?.let { uri ->
            return listOf(
                    ShareDeepLink(this, intent),
                    OutsideEvokeParser(this, uri),
                    QnprDeepLink(this, uri),
                    DiscoverDeepLink(this, uri),
                    DiscoveryItemDeepLink(this, uri),
                    GoodsDeepLink(this, uri),
                    UserProfileDeepLink(this, uri),
                    AdDeepLink(this, uri),
                    LiveAudienceParser(this, uri),
                    WebDeepLink(this, uri)
            )
        } ?: return if (intent.action != null) {
            // With no uri but an action, only the share handler can match. With neither, the empty
            // list sends parseUri straight to its callback.
            listOf(ShareDeepLink(this, intent))
        } else {
            emptyList()
        }
    }

    private fun parseUri(uri: Uri?, callback: () -> Unit) {
        AppLogger.log("Egos", "innerParse $uri")
        // When a handler matches, its dispatch controls what follows and callback is not invoked.
        createHandlers(uri).firstOrNull { it.matches() }?.let {
            it.resolve()
                    .dispatch(onJumpCallback)
        } ?: callback.invoke()
    }

    private fun resolveForwardUri(callback: () -> Unit) {
        // 落地页根据后台返回的 forward 和 deepLinkFlag 决定去向，forward 为空时使用当前 uri
        if (LaunchChecker(this, uri).isTaskRootLaunch()) {
            // A reply slower than 300 ms counts as an error, and the error branch falls back to
            // the original uri.
            ContentHost.fetch(uri.toString())
                    .timeout(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(this))
                    .subscribe({
                        val forwardUri = when (it.forward.isEmpty()) {
                            true -> uri
                            false -> Uri.parse(it.forward)
                        }.run {
                            when (it.deepLinkFlag == 1) {
                                true -> this?.buildUpon()?.appendQueryParameter("forward_after_login", "1")?.build()
                                else -> this
                            }
                        }
                        parseUri(forwardUri, callback)
                    }, {
                        parseUri(uri, callback)
                    })
            return
        }
        // 使用链接本身
        parseUri(uri, callback)
    }

    companion object
}
