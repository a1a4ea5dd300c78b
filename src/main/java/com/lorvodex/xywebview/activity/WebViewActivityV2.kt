/*
 * Hosts one web page in its own screen. onCreate reads the raw URL from the intent, builds the web
 * view and wires the chrome and page clients to one shared monitor. openLink then either attaches
 * the JavaScript bridges and loads the page, or first asks the user through interceptExtendUrl.
 * loadUrl rewrites mLink with extra query parameters, applies the bar, progress and status-bar
 * options carried in that URL, and loads it with an Authorization header for trusted hosts. As a
 * WebPageCallback, the screen receives progress, title, error and menu actions from the web layer.
 * Subclasses hook in through interceptUrl, interceptExtendUrl, addCustomParams and the two
 * transition methods.
 */
package com.lorvodex.xywebview.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat

import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.utils.core.XYUriUtils
import com.lorvodex.xhstheme.arch.BaseActivity
import com.lorvodex.xhswebview.R
import com.lorvodex.xywebview.IXYWebView

import hybrid.bridge.api.host.provider.HostProvider

import app.account.AccountManager
import app.base.common.event.OrientationEvent
import app.core.service.ServiceLocator
import app.core.main.storage.KeyValueStore
import l.f0.w1.skin.ThemeUtils
import app.base.tracker.PageTrackerHolder
import app.base.tracker.TrackMode
import app.util.CurrentProcess
import app.util.ScreenUtils
import app.util.StringUtils
import app.eventbus.RxBus
import app.webview.bridge2.WebPageCallback
import app.webview.bridge2.WebViewGlobals.instance as WebViewGlobals
import app.jsbridge.FileChooser
import app.webview.client.ActWebViewClient
import app.webview.client.WebViewClientAdapter
import app.webview.menu.WebViewMenuDialog
import webview.track.PerfTracker.INSTANCE as PerfTracker
import webview.track.QrScanTracker.INSTANCE as QrScanTracker
import webview.track.WebViewHostTracker.INSTANCE as WebViewHostTracker
import webview.track.WebViewMonitor
import app.common.util.UriHandler
import app.common.util.WebLogger
import app.dialog.arc.Dialogs

open class WebViewActivityV2 : BaseActivity(), WebPageCallback {

    private var mProgressBar: ProgressBar? = null
    private var mNaviView: View? = null
    /**
     * The current page URL. It starts as the raw intent URL, is rewritten by interceptUrl and
     * loadUrl, and is replaced outright by changeUrl.
     */
    private var mLink = ""
    /**
     * Holds the raw intent URL exactly as read and is never rewritten, so cacheResource in
     * onCreate and removeResource in onDestroy use the same key.
     */
    private var mPreLoadUrl = ""

    var xyWebView: IXYWebView? = null

    /**
     * Set only when openUrlIfNotEmpty refuses the link; finish then skips routing to the home or
     * welcome page.
     */
    private var openFailed = false
    /**
     * Reset in every onResume, so each tracked duration counts from the latest resume, not from
     * creation.
     */
    private var mStartTimeMillis: Long = 0
    /**
     * One monitor instance is shared by the chrome client, the page client and loadUrl, so all of
     * their events land in the same tracker.
     */
    private var xhswebviewTrack = WebViewMonitor()

    /**
     * Recomputed from the current intent on every read.
     */
    private val adsTrackId: String
        get() = UriHandler.instance.getAdsTrackId(intent)

    companion object {
        const val TAG = "XHSWebViewAct"
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivityV2::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("key_raw_url", url)
            return intent
        }

        // Appends the stored flag value under the data-free query key, when such a key is configured
        private fun appendFeatureParam(url: String): String {
            val dataFree = WebViewGlobals.getDataFreeName() ?: return url
            val dataFreeVauleString = KeyValueStore.getDefault().getBoolean(dataFree , false)
            val newUrl = Uri.parse(url).buildUpon().appendQueryParameter(dataFree, dataFreeVauleString.toString()).build()
            return newUrl.toString()

        }

        /** The page about to open: its resources are marked for the cache before the screen starts. */
        fun setPendingUrl(url: String?) = preloadUrl(url)

        // Builds the URL from the common params, with nav params removed and the feature param
        // added, and registers a header for it with the resource manager under TAG. A null URL
        // does nothing.
        fun preloadUrl(url: String?) {

            if (url != null) {
                var newUrl = UriHandler.instance.appendCommonParams(url)
                newUrl = appendFeatureParam(UriHandler.instance.removeNavParams(newUrl))
                WebViewGlobals.getResourceManager()?.addHeader(newUrl, TAG)
            }
        }
    }

    /**
     * Has side effects: it fixes mPreLoadUrl and reports the start duration, so each call sends
     * another report.
     */
    private fun getLink(): String {
        mPreLoadUrl = UriHandler.instance.getRawUrlFromIntent(intent)
        PerfTracker.reportStartActivityDuration(mPreLoadUrl)
        return mPreLoadUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 28 and later, a process whose name differs from the given package name gets its
        // own WebView data directory suffix. Android only accepts a suffix before any WebView
        // exists in the process and throws otherwise, which is why every Throwable is swallowed
        // here.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = CurrentProcess.getProcessName()
            val packageName = "com.lorvodex.xhs"
            if (!StringUtils.equalsIgnoreCaseNullSafe(packageName, processName)) {
                try {
                    WebView.setDataDirectorySuffix(processName)
                } catch (ignored: Throwable) {
                }

            }
        }

        // Runs before super.onCreate, so the raw URL and the start-duration report are in place
        // before the base class sets up.
        mLink = getLink()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xhswebview_activity_webview_v2)
        xyWebView = IXYWebView.create(this)

        // If no web view can be created, the screen closes at once and none of the setup below
        // runs. The later lifecycle methods use safe calls, so a null web view does nothing there.
        if (xyWebView == null) {
            WebLogger.logTagged(TAG, "webview is null, finish")
            finish()
            return
        }

        val webview_container = findViewById<LinearLayout>(R.id.webview_container_v2)
        webview_container?.addView(xyWebView)
        initViewControl()
        initView()
        // Runs after the views exist but before openLink, so a subclass can rewrite the link that
        // gets opened while mPreLoadUrl keeps the raw one.
        mLink = interceptUrl(mLink)
        xyWebView?.attachActivity(this)
        // Paired with removeResource in onDestroy, under the same raw URL and TAG.
        WebViewGlobals.getResourceManager()?.cacheResource(mPreLoadUrl, TAG)
        openLink()

        dealWithParamAfterSetview()

        WebViewHostTracker.trackPage(
            mapOf(
                "action" to "page_view",
                "url" to (xyWebView?.getWebViewUrl() ?: ""),
                "adsTrackId" to adsTrackId
            )
        )
    }

    /**
     * The left button is routed through leftBtnHandle to onBackPressed, so it takes the same
     * checks as the system back key.
     */
    private fun initViewControl() {
        disableSwipeBack()
        initTopBar("")
        initLeftBtn(true, com.lorvodex.xhstheme.R.drawable.back_left_b)
    }

    // Drops the top system window inset so content can draw under the status bar
    private object InsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            val defaultInsets = view.onApplyWindowInsets(insets)
            // The view consumes its default insets first, and only the top inset of the returned
            // copy is zeroed. For example, (left 0, top 72, right 0, bottom 48) becomes (0, 0, 0,
            // 48).
            return defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.systemWindowInsetLeft,
                    0,
                    defaultInsets.systemWindowInsetRight,
                    defaultInsets.systemWindowInsetBottom)
        }
    }

    /**
     * Reached only when the URL has fullscreen=true. The system applies the zeroed top inset after
     * requestApplyInsets.
     */
    private fun setHalfTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            val decorView = window.decorView
            decorView.setOnApplyWindowInsetsListener(InsetsListener)
            ViewCompat.requestApplyInsets(decorView)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    private fun initView() {
        mNaviView = findViewById(R.id.xhs_theme_actionBar)
        mProgressBar = findViewById(R.id.progress_bar_v2)
        // A max of 1,000,000 pairs with progressChange multiplying the percentage by 10,000. For
        // example, 37% gives 370,000, and 100% fills the bar.
        mProgressBar?.max = 1000000
        mProgressBar?.progressDrawable =  ThemeUtils.getSkinDrawable(R.drawable.xhswebview_web_progressbar_style)

        // Falls back to an empty user agent when no HostProvider is registered.
        xyWebView?.setUserAgent(ServiceLocator.get(HostProvider::class.java)?.getWebUserAgent(this) ?: "")

        xyWebView?.setupWebChromeClient(this,
            findViewById<LinearLayout>(R.id.webview_container_v2),
            FileChooser(), xhswebviewTrack)

        // webview client
        var internalWebViewClient: WebViewClientAdapter? = null
        // The page client gets this activity and the shared monitor as its listener.
        internalWebViewClient = ActWebViewClient(this)
        internalWebViewClient.setListener(xhswebviewTrack)
        xyWebView?.setWebViewClient(internalWebViewClient)

    }

    /**
     * transitionType is read from the UriHandler singleton. "none" turns off the open animation,
     * "bottom_to_top" slides in from the bottom, and any other value keeps the default.
     */
    open fun dealWithParamAfterSetview() {
        val type = UriHandler.instance.transitionType
        WebLogger.log("transition type is: $type")
        when (type) {
            "none" -> overridePendingTransition(0,0)
            "bottom_to_top" -> overridePendingTransition(
                R.anim.xhswebview_bottom_in,
                R.anim.xhswebview_bottom_out
            )
            else -> {}
        }
    }

    /**
     * Called after super.finish in finish, because overridePendingTransition only affects the
     * closing animation when it follows finish.
     */
    open fun dealWithParamBeforeFinish() {
        val type = UriHandler.instance.transitionType
        when (type) {
            "none" -> overridePendingTransition(0,0)
            "bottom_to_top" -> overridePendingTransition(
                R.anim.xhswebview_bottom_in,
                R.anim.xhswebview_bottom_out
            )
            else -> {}
        }
    }

    /**
     * By default the link passes through unchanged.
     */
    open fun interceptUrl(url: String): String {
        return url
    }

    /**
     * By default this always shows the confirm dialog and returns true: OK loads the page and
     * Cancel closes the screen. An override that returns false makes openLink load the page
     * immediately.
     */
    open fun interceptExtendUrl(mLink: String): Boolean {
        Dialogs.showConfirmDialog(this, R.string.xhswebview_app_tip, R.string.xhswebview_url_not_safe_tip,
            com.lorvodex.widgets.R.string.widgets_dialog_btn_ok, { loadUrl() }, com.lorvodex.widgets.R.string.widgets_dialog_btn_cancel, { finish() })
        return true
    }

    /**
     * The last rewrite before loading. It sees the link with the common and feature params already
     * added.
     */
    open fun addCustomParams(mLink: String): String {
        return mLink
    }

     /**
      * A trusted host, or an untrusted one whose bridge is already ready, gets both bridge objects
      * under the names "xhsbridge" and "XHSBridge" and loads right away. Otherwise no bridge is
      * attached; the more-menu icon may be shown, and interceptExtendUrl decides whether to load.
      */
     open fun openLink() {

        val url = mLink

        // If this returns false, openFailed is set before finish, so no home routing happens.
        val openResult = UriHandler.instance.openUrlIfNotEmpty(url, applicationContext)
        if (openResult) {
            val link = Uri.parse(mLink)
            // A URI with no host, such as a relative one, yields "", and that empty string is then
            // checked for trust.
            val host = link.host ?: ""
            WebViewHostTracker.trackWebViewHost(this, host)
            val trustedHost = UriHandler.instance.isTrustedHost(host)
            if (trustedHost) {
                xyWebView?.addJavascriptBridge(xyWebView?.webViewBridge, "xhsbridge")
                xyWebView?.addJavascriptBridge(xyWebView?.webViewBridgeV3, "XHSBridge")
                loadUrl()
            } else {
                if (xyWebView?.isBridgeReady() == true) {
                    xyWebView?.addJavascriptBridge(xyWebView?.webViewBridge, "xhsbridge")
                    xyWebView?.addJavascriptBridge(xyWebView?.webViewBridgeV3, "XHSBridge")
                    loadUrl()
                } else {
                    val showMenu = UriHandler.instance.shouldShowMoreBtn()
                    if (showMenu) {
                        showMenuIcon()
                    }
                    val ret = interceptExtendUrl(mLink)
                    if (!ret) {
                        loadUrl()
                    }
                }

            }
        } else {
            openFailed = true
            finish()
        }
    }

    open fun loadUrl() {
        // Each step writes back to mLink, so setStatusBar and the menu actions later see the fully
        // extended URL, nav params included.
        mLink = UriHandler.instance.appendCommonParams(mLink)
        mLink = appendFeatureParam(mLink)
        mLink = addCustomParams(mLink)
        handleActionBarControl(mLink)
        handleLoadingProgress(mLink)
        setStatusBar()
        // Nav params are removed only from the URL that is loaded; mLink keeps them.
        val bridgeUrl= UriHandler.instance.removeNavParams(mLink)
        // The bridge may supply a replacement URL. When it returns null, the stripped URL is
        // loaded.
        var newUrl = xyWebView?.getBridgeValue(bridgeUrl)
        newUrl = newUrl ?: bridgeUrl
        var headers = hashMapOf<String, String>()
        // Trust is checked on the host of the final URL after bridge rewriting. The session id is
        // sent only for a trusted host; otherwise the header map stays empty.
        if (UriHandler.instance.isTrustedHost(Uri.parse(newUrl).host ?: "")) {
            headers["Authorization"] = AccountManager.getAccountInfo().getSessionId()
        }
        xyWebView?.loadUrlWithHeaders(newUrl, headers)
        xhswebviewTrack.loadUrl()

    }

    /**
     * statusBar=1 sets gray level 1 and clears the UI flags; statusBar=2 sets white with the
     * light-status-bar flag. Both apply only on API 23 and later. -1 and a missing value change
     * nothing, and 0 adds the fullscreen window flag. fullscreen=true is handled on its own, so
     * "?statusBar=2&fullscreen=true" applies both.
     */
    private fun setStatusBar() {
        if (TextUtils.isEmpty(mLink)) return
        val barValue = Uri.parse(mLink).getQueryParameter("statusBar") ?: ""
        val fullscreen = Uri.parse(mLink).getQueryParameter("fullscreen") ?: ""
        when {
            barValue == "1" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1)
                window.decorView.systemUiVisibility = 0
            }
            barValue == "2" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            barValue == "-1" -> {}
            barValue == "0" -> window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        if (fullscreen == "true") {
            hideNavi()
            setHalfTransparent()
        }
    }

    private fun handleLoadingProgress(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }

        // This is a plain substring test on the whole URL, not a parsed query parameter. The bar
        // is made INVISIBLE, so it keeps its layout space.
        if (url.contains("disableNativeLoading=yes")) {
            mProgressBar?.visibility = View.INVISIBLE
        } else {
            mProgressBar?.visibility = View.VISIBLE
        }
    }

    private fun handleActionBarControl(url: String) {
        // The same substring test. When the flag is absent, the bar is restored only if it was
        // GONE; an INVISIBLE bar is left as it is.
        if (url.contains("naviHidden=yes")) {
            hideNavi()
        } else {
            if (mNaviView != null) {
                if (mNaviView!!.visibility == View.GONE) {
                    mNaviView!!.visibility = View.VISIBLE
                }
            }
        }
    }

    fun hideNavi() {
        if (mNaviView != null) {
            if (mNaviView!!.visibility == View.VISIBLE) {
                mNaviView!!.visibility = View.GONE
            }
        }
    }

    /**
     * Unlike handleLoadingProgress, disabling here uses GONE, which frees the bar's space.
     */
    fun toggleNativeLoading(disable: Boolean) {
        mProgressBar?.visibility = if (disable) View.GONE else View.VISIBLE
    }

    /**
     * When this screen is the task root and the link opened, a home route is opened before
     * closing: the index route if logged in, the welcome route if not.
     */
    override fun finish() {
        if (isTaskRoot && !openFailed) {
            if (AccountManager.isLogin()) {
                Routers.build("xhsdiscover://index").open(this)
            } else {
                Routers.build("xhsdiscover://welcome_page").open(this)
            }
        }
        super.finish()
        dealWithParamBeforeFinish()
    }

    private fun showMenuIcon() {
        val imageView = ImageView(this)
        val res = com.lorvodex.xhstheme.R.drawable.xhs_theme_icon_more_grey_25
        imageView.setImageResource(res)
        val padding = ScreenUtils.dpToPx(13f)
        imageView.setPadding(padding, padding, padding, padding)
        // The icon goes into the right slot of the base toolbar, and its click handler opens the
        // menu dialog with this activity as the page callback.
        mToolBar?.setRightActionView(true, imageView)
        imageView.setOnClickListener {
            WebViewMenuDialog(this, this@WebViewActivityV2).show()
            QrScanTracker.trackPopupShow(mLink, this)
        }
    }

    /**
     * Empty titles are ignored, so the current title stays.
     */
    override fun changeTitleIfNeed(title: String) {
        if (title.isNotEmpty()) {
            setTitle(title)
        }
    }

    /**
     * Does not go through loadUrl, so no extra params, bar handling or auth header are applied to
     * this URL.
     */
    override fun changeUrl(url: String) {
        mLink = url
        xyWebView?.loadUrlInBridges(mLink)
    }

    override fun copyUrl() {
        UriHandler.copyToClipboard(this, mLink)
        QrScanTracker.trackContentCopy(mLink, this)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun hideErrorPage() {
        try {
            findViewById<RelativeLayout>(R.id.error_page_v2)?.apply {
                visibility = View.GONE
                xyWebView?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun leftBtnHandle() {
        onBackPressed()

    }

    /**
     * While the bridge reports itself available, back is swallowed completely: nothing is tracked
     * and super is not called.
     */
    override fun onBackPressed() {
        if (xyWebView?.isBridgeAvailable == true) {
            return
        }
        // Milliseconds since the last onResume, narrowed to Int.
        val duration: Int = (System.currentTimeMillis() - mStartTimeMillis).toInt()
        WebViewHostTracker.trackPage(
            mapOf(
                "action" to "back_to_previous",
                "url" to (xyWebView?.getWebViewUrl() ?: ""),
                "duration" to duration,
                "adsTrackId" to adsTrackId
            )
        )
        super.onBackPressed()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        xyWebView?.onActivityResult(this, requestCode, resultCode, intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than portrait, including undefined, is posted as horizontal.
        val isHorizontal = newConfig.orientation != Configuration.ORIENTATION_PORTRAIT
        RxBus.post(OrientationEvent(isHorizontal))
    }

    override fun onDestroy() {
        xyWebView?.onPause()

        // Removes the cache entry that onCreate added under the raw URL.
        WebViewGlobals.getResourceManager()?.removeResource(mPreLoadUrl, TAG)
        if (xyWebView != null) {
            // The web view is detached from its parent before release, then the field is nulled so
            // later callbacks through safe calls do nothing.
            if (xyWebView!!.parent != null) {
                (xyWebView!!.parent as ViewGroup).removeView(
                    xyWebView
                )
            }
            xyWebView?.release()
            xyWebView = null
        }
        super.onDestroy()
    }

    override fun onPageFinished() {
        // Render time is measured from the last onResume, the same start point as the back and
        // pause durations.
        val duration: Int = (System.currentTimeMillis() - mStartTimeMillis).toInt()
        WebViewHostTracker.trackPage(
            mapOf(
                "action" to "target_render_success",
                "url" to (xyWebView?.getWebViewUrl() ?: ""),
                "duration" to duration,
                "adsTrackId" to adsTrackId
            )
        )
    }

    override fun onPageStarted() {
        WebViewHostTracker.trackPage(
            mapOf(
                "action" to "target_render_start",
                "url" to (xyWebView?.getWebViewUrl() ?: ""),
                "adsTrackId" to adsTrackId
            )
        )
    }

    override fun onPause() {
        xyWebView?.onResume()
        super.onPause()
        // page_end is tracked on every pause, so one visit can produce several page_end events,
        // each timed from its own resume.
        val duration: Int = (System.currentTimeMillis() - mStartTimeMillis).toInt()
        WebViewHostTracker.trackPage(
            mapOf(
                "action" to "page_end",
                "url" to (xyWebView?.getWebViewUrl() ?: ""),
                "duration" to duration,
                "adsTrackId" to adsTrackId
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        xyWebView?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        PageTrackerHolder.setTrackMode(TrackMode.DEFAULT)
        // Starts the timing window that the back, pause and page-finished events measure against.
        this.mStartTimeMillis = System.currentTimeMillis()
        xyWebView?.onStart()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun openNewPage(newUrl: String) {
        val intent = createIntent(this, newUrl)
        // Registers the new page with the resource manager before the new screen is started.
        preloadUrl(newUrl)
        startActivity(intent)
    }

    override fun openWithExplorer() {
        val url = mLink
        val uri = Uri.parse(url)
        XYUriUtils.openUri(this, uri, true)
        QrScanTracker.trackOpenInSystemBrowser(mLink, this)
    }

    override fun progressChange(newProgress: Int) {
        // For example, 45 becomes 450,000. At 100 the hide is posted through runOnUiThread,
        // because this callback may arrive on another thread.
        mProgressBar?.setProgress(newProgress * 10000)
        if (newProgress == 100) {
            runOnUiThread { mProgressBar?.visibility = View.GONE }
        }
    }

    /**
     * The bar is made visible and reset to zero before reloading, so progressChange starts filling
     * it again.
     */
    override fun reloadUrl() {
        mProgressBar?.visibility = View.VISIBLE
        mProgressBar?.setProgress(0)
        xyWebView?.reload()
        QrScanTracker.trackRefresh(mLink, this)
    }

    override fun rightBtnHandle() {
        xyWebView?.onStop()
    }

    /**
     * Tracks the failure, swaps the web view for the error page and sets the server-error title.
     */
    override fun show404Page(errMsg: String) {
        WebViewHostTracker.trackPage(
            mapOf(
                "action" to "target_render_fail",
                "url" to (xyWebView?.getWebViewUrl() ?: ""),
                "errDesc" to errMsg,
                "adsTrackId" to adsTrackId
            )
        )
        xyWebView?.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.error_page_v2)?.visibility = View.VISIBLE
        setTitle(com.lorvodex.xhstheme.R.string.XhsTheme_server_eror)

        // The refresh listener removes itself after one tap, so extra taps do nothing until
        // show404Page installs it again.
        findViewById<Button>(R.id.refresh_btn_v2)?.setOnClickListener {
            mProgressBar?.visibility = View.VISIBLE
            mProgressBar?.setProgress(0)
            xyWebView?.reload()
            it.setOnClickListener(null)
        }
        // Goes through onBackPressed, so the bridge check and back tracking apply here too.
        findViewById<Button>(R.id.back_btn_v2)?.setOnClickListener {
            onBackPressed()
        }

    }
}
