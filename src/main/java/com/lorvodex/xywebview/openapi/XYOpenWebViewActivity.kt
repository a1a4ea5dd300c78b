/*
 * Shows one web page in a full-screen activity that slides up from the bottom when opened and
 * slides back down when it finishes. onCreate builds the IXYWebView, connects its chrome and page
 * clients to a shared WebViewMonitor, installs the XHSBridge script bridge, and then loads the url
 * that the link getter builds from the key_raw_url intent extra. The web view reports back through
 * the WebPageCallback methods here: progressChange drives the progress bar, show404Page and
 * hideErrorPage swap the view with the error layout, and changeUrl and reloadUrl load it again.
 * The webView field is cleared in onDestroy, and the code reaches it through null-checked calls.
 */
package com.lorvodex.xywebview.openapi

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import app.jsbridge.FileChooser
import app.ui.setMarginEnd2
import app.util.ScreenUtils
import app.webview.bridge2.WebPageCallback
import app.webview.client.OpenUrlWebClient
import app.webview.client.WebViewClientAdapter
import app.common.util.WebLogger
import com.lorvodex.xhstheme.arch.BaseActivity
import com.lorvodex.xhswebview.R
import com.lorvodex.xywebview.IXYWebView
import hybrid.bridge.api.host.provider.HostProvider
import app.tracker.ShareSheetBuilder
import app.core.service.ServiceLocator
import app.base.tracker.PageTrackerHolder
import app.base.tracker.TrackMode
import l.f0.w1.skin.ThemeUtils
import webview.track.WebViewMonitor
import app.proto.model.ActionType
import app.proto.model.PageInstance

class XYOpenWebViewActivity : BaseActivity(), WebPageCallback {

    /**
     * Created in onCreate and set to null in onDestroy after release, so later callbacks reaching
     * it through ?. do nothing.
     */
    private var webView: IXYWebView? = null
    private var progressBar: ProgressBar? = null

    override fun copyUrl() {
    }

    override fun openWithExplorer() {
    }

    override fun reloadUrl() {
        // Shows the bar again and resets it to empty, because progressChange hides it once a load
        // reaches 100.
        progressBar?.setVisibility(View.VISIBLE)
        progressBar?.setProgress(0)

        webView?.reload()
    }

    override fun openNewPage(newUrl: String) {
    }

    override fun onPageStarted() {
    }

    // Builds the page url from the raw url's "link" parameter, merging in the extra query parameters
    var link: String = ""
        get() {
            // Parsing and page-view tracking run only while the cached field is empty, so they
            // happen once after a non-empty url is stored; an empty result is computed again on
            // the next read.
            if (TextUtils.isEmpty(field)) {
                var rawUrl = intent.getStringExtra("key_raw_url")
                        ?: ""
                // If the raw url has no "link=", substringAfter returns the whole raw url as the
                // link. If it has no "&link", presetExtraParams equals rawUrl and the merge below
                // is skipped.
                var presetLink = rawUrl.substringAfter("link=")
                val presetExtraParams = rawUrl.substringBefore("&link")
                presetLink = Uri.decode(presetLink)
                val decodeUrl = Uri.parse(presetLink)
                val baseUrl = presetLink.substringBefore("?")
                var extraParams = decodeUrl.query ?: ""
                if (presetExtraParams.length != rawUrl.length &&
                        (TextUtils.isEmpty(presetExtraParams).not())) {
                    val decodePresetExtraParams = Uri.parse(presetExtraParams)
                    decodePresetExtraParams?.queryParameterNames?.forEach {
                        // Each outer parameter is prepended, so outer parameters come before the
                        // link's own query, with later names placed first.
                        extraParams = "$it=${decodePresetExtraParams.getQueryParameter(it)}&$extraParams"
                    }
                    val token = decodePresetExtraParams.getQueryParameter("xhs_channel_token")
                    val version = decodePresetExtraParams.getQueryParameter("xhs_channel_version")
                    // Tracks the entry page view with the channel's version and token
                    val shareSheetBuilder = ShareSheetBuilder()
                    shareSheetBuilder.withChannel {
                        if (version != null) {
                            // A version that is missing or not numeric is tracked as 0.
                            setVersion(version.toIntOrNull() ?: 0)
                        } else {
                            setVersion(0)
                        }
                        setLabel("")
                        setToken(token ?: "")
                    }
                    shareSheetBuilder.withPage {
                        setPage(PageInstance.miniweb_entry)
                    }
                    shareSheetBuilder.withEvent {
                        setStatus(ActionType.pageview)
                    }
                    shareSheetBuilder.track()
                }
                field = if (TextUtils.isEmpty(extraParams)) {
                    baseUrl
                } else {
                    "$baseUrl?$extraParams"
                }
                return field
            } else
                return field
        }
        private set

    fun getXyWebView(): IXYWebView? {
        return webView
    }

    override fun changeUrl(url: String) {
        webView?.loadUrlInBridges(url)
    }

    override fun changeTitleIfNeed(title: String) {
        if (title.isNotEmpty()) {
            setTitle(title)
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onPageFinished() {
    }

    override fun show404Page(errMsg: String) {
        // Hides the web view and shows the error layout in its place; hideErrorPage undoes both
        // steps.
        webView?.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.open_error_page)?.apply {
            visibility = View.VISIBLE
        }
        setTitle(com.lorvodex.xhstheme.R.string.XhsTheme_server_eror)
        findViewById<Button>(R.id.open_refresh_btn)?.let {
            it.setOnClickListener { view ->
                progressBar?.setVisibility(View.VISIBLE)
                progressBar?.setProgress(0)

                getXyWebView()?.reload()
                // The refresh listener removes itself after one click, so refreshing again needs
                // another show404Page call to set it up.
                view.setOnClickListener(null)
            }
        }

        findViewById<Button>(R.id.open_back_btn)?.let {
            it.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun hideErrorPage() {
        // Any exception while switching views is printed and swallowed, and the method returns
        // normally.
        try {
            findViewById<RelativeLayout>(R.id.open_error_page)?.apply {
                visibility = View.GONE
            }
            webView?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initViewControl() {
        progressBar = findViewById(R.id.open_progress_bar)
        // Progress runs from 0 to 1000000. progressChange multiplies the web view's 0–100 value by
        // 10000, so 45 becomes 450000, which fills 45% of the bar.
        progressBar?.max = 1000000
        progressBar?.progressDrawable = ThemeUtils.getSkinDrawable(R.drawable.xhswebview_web_progressbar_style)

        disableSwipeBack()
        // Top bar setup runs before addCloseButton, which puts its icon on mToolBar.
        initTopBar("")
        initLeftBtn(true, com.lorvodex.xhstheme.R.drawable.back_left_b)
        addCloseButton()
    }

    override fun leftBtnHandle() {
        onBackPressed()
    }

    fun handleLoadingProgress(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }

        // A url containing disableNativeLoading=yes turns off the native bar. INVISIBLE still
        // keeps the bar's layout space.
        if (url.contains("disableNativeLoading=yes")) {
            progressBar?.setVisibility(View.INVISIBLE)
        } else {
            progressBar?.setVisibility(View.VISIBLE)
        }
    }

    private val tracker = WebViewMonitor()

    override fun onBackPressed() {
        // While isBridgeAvailable is true, back is consumed and the activity stays open. The
        // toolbar left button and the error page back button both route through here.
        if (webView?.isBridgeAvailable() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.xhswebview_open_activity)
        webView = IXYWebView.create(activity)

        // If creation failed, the activity finishes before any view or client setup, so the rest
        // of onCreate never sees a null webView.
        if (webView == null) {
            WebLogger.logTagged("OpenWebViewActivity", "webview is null, finish")
            finish()
            return
        }

        findViewById<LinearLayout>(R.id.open_webview_container).let { container ->
            container?.addView(webView)
        }

        webView?.attachActivity(this)
        // If the HostProvider or its user agent is absent, an empty string is set instead.
        val userAgent = ServiceLocator.get(HostProvider::class.java)?.getWebUserAgent(activity) ?: ""
        webView?.setUserAgent(userAgent)
        webView?.setupWebChromeClient(this, findViewById<LinearLayout>(R.id.open_webview_container), FileChooser(), tracker)

        val content: WebViewClientAdapter = OpenUrlWebClient(this)
        content.setListener(tracker)
        webView?.setWebViewClient(content)
        webView?.addJavascriptBridge(webView?.webViewBridgeV3, "XHSBridge")
        // Called after setUserAgent, so the suffix is added to the user agent that was just set.
        webView?.appendUserAgent(" xhsminiweb")
        // Runs before loadUrl so progressBar is already assigned when progress updates arrive;
        // otherwise updates would reach a null bar.
        initViewControl()
        // The first read of link builds and caches the url and sends the page-view event; the
        // later read in handleLoadingProgress gets the cached value.
        webView?.loadUrl(link)
        tracker.loadUrl()
        handleLoadingProgress(link)

        // This entry animation pairs with the exit animation set in finish.
        overridePendingTransition(R.anim.xhswebview_bottom_in, 0)
    }

    override fun onResume() {
        super.onResume()

        PageTrackerHolder.setTrackMode(TrackMode.EXTERNAL)
        webView?.onStart()
    }

    override fun onPause() {
        webView?.onResume()
        super.onPause()
    }

    override fun onDestroy() {
        webView?.onPause()

        // The view is detached from its parent before release, and then the field is cleared so
        // later callbacks skip it.
        webView?.apply {
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
            release()
            this@XYOpenWebViewActivity.webView = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Back first steps through the web view's history, and reaches onBackPressed only when
        // there is no page left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }

        return super.onKeyDown(keyCode, keyEvent)
    }

    override fun progressChange(newProgress: Int) {
        progressBar?.setProgress(newProgress * 10000)
        if (newProgress == 100) {
            // Hiding the bar is posted to the UI thread, while the progress value itself is set
            // directly.
            this@XYOpenWebViewActivity.runOnUiThread { progressBar?.visibility = View.GONE }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.xhswebview_bottom_out)
    }

    companion object {
    }

    fun addCloseButton() {
        val iv = ImageView(this)
        iv.setImageResource(R.drawable.xhswebview_openapi_close)
        val padding = ScreenUtils.dpToPx(13f)
        iv.setPadding(padding, padding, padding, padding)
        iv.setMarginEnd2(ScreenUtils.dpToPx(20f))
        // If mToolBar is null, the close icon is built but never shown.
        mToolBar?.let {
            it.setRightActionView(true, iv)
        }
        iv.setOnClickListener { finish() }
    }

}
