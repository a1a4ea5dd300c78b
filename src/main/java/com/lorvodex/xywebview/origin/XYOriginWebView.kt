/*
 * Wraps a platform WebView inside the IXYWebView container, building and configuring it once
 * during construction and adding it as the container's child. Nearly every operation forwards to
 * that inner view through a nullable reference. After release() clears it, those calls do nothing
 * and isReleased() reports true. Script calls wrap a function name in a guard that calls it only
 * if it exists, then post it to the hosting Activity's UI thread. If evaluateJavascript throws or
 * is unavailable, the script goes through loadUrl instead. configureSettings later reverses some
 * of the defaults set during init.
 */
package com.lorvodex.xywebview.origin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import app.webview.WebViewUtils
import app.webview.bridge2.FileChooserHandler
import app.webview.bridge2.WebPageCallback
import app.webview.bridge2.WebPageHandler
import app.webview.bridge2.WebViewBridge
import app.webview.client.WebViewEventListener
import app.webview.client2.WebViewClientDelegate
import app.webview.client2.XYWebChromeClient
import com.lorvodex.xywebview.IXYWebView

/**
 * Origin(系统原生) WebView 封装实现类
 */
class XYOriginWebView(context: Context) : IXYWebView(context) {

    /**
     * Inner view; becomes null in release(), which is why every access goes through a safe call.
     */
    private var webView: WebView? = null

    init {
        // Runs during construction so the inner view exists before any caller invokes an override.
        initWebView()
    }

    override fun getWebView(): IXYWebView {
        return this
    }

    override fun setBackground(res: Int) {
        // Colors the container and the inner view alike, so no edge of a different color shows.
        this.setBackgroundColor(res)
        webView?.setBackgroundColor(res)
    }

    override fun appendUserAgent(userAgent: String) {
        // Concatenates with no separator, so the caller supplies any leading space; "Mozilla/5.0
        // ..." plus " App/1" gives "Mozilla/5.0 ... App/1".
        val ua = webView?.settings?.userAgentString ?: ""
        webView?.settings?.userAgentString = ua + userAgent
    }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    override fun setUserAgent(userAgent: String) {
        webView?.settings?.userAgentString = userAgent
    }

    override fun reload() {
        webView?.reload()
    }

    override fun setWebViewClient(client: WebViewEventListener) {
        // Adapts the listener into a delegate that the platform accepts as its WebViewClient.
        val origin = WebViewClientDelegate(client)
        webView?.webViewClient = origin
    }

    /**
     * 初始化WebView，设置WebView全局属性
     */
    private fun initWebView() {
        this.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        setBackgroundColor(Color.WHITE)
        webView = WebView(context)

        webView?.settings?.setBuiltInZoomControls(true)
        webView?.settings?.pluginState = WebSettings.PluginState.ON
        // Removes these named interfaces from the inner view before any page is loaded.
        webView?.removeJavascriptInterface("searchBoxJavaBridge_")
        webView?.removeJavascriptInterface("accessibility")
        webView?.removeJavascriptInterface("accessibilityTraversal")
        webView?.settings?.setAppCacheEnabled(true)
        webView?.settings?.setDatabaseEnabled(true)
        webView?.settings?.setDomStorageEnabled(true)
        webView?.settings?.useWideViewPort = true
        webView?.settings?.setSupportMultipleWindows(true)
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true

        requestFocusFromTouch()
        requestFocus()

        // Strictly greater than LOLLIPOP, so API 21 itself keeps the default mixed-content mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        enableJavaScript()

        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw()
        }

        // Sharing the container's params makes the inner view fill the container too.
        webView?.layoutParams = this.layoutParams
        this.addView(webView)
        Log.d("XYWebView", "init android webview end")
    }

    /**
     * 应用Android版本相关的设置
     */
    override fun applyLegacyLayerType() {
        // Only pre-Lollipop devices switch to software rendering; newer ones keep the default
        // layer type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            webView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }

    /**
     * 在系统WebView上添加JavaScript接口
     */
    @SuppressLint("JavascriptInterface")
    override fun addJavascriptBridge(bridge: WebViewBridge?, name: String) {
        // A null bridge is ignored without any error.
        if (bridge == null) return
        webView?.addJavascriptInterface(bridge, name)
    }

    /**
     * 配置WebView设置
     */
    override fun configureSettings() {
        // Reverses the multiple-window and auto-open settings enabled in initWebView, so the
        // effective values depend on whether this has been called.
        webView?.settings?.setSupportMultipleWindows(false)
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = false
        webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView?.settings?.loadWithOverviewMode = true
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun enableJavaScript() {
        webView?.settings?.javaScriptEnabled = true
    }

    override fun disableJavaScript() {
        webView?.settings?.javaScriptEnabled = false
    }

    /**
     * Returns null rather than false once the view has been released.
     */
    override fun canGoBack(): Boolean? {
        return webView?.canGoBack()
    }

    override fun goBack() {
        webView?.goBack()
    }

    override fun release() {
        // Stops loading, detaches from the parent, swaps the client, then destroys; the reference
        // is cleared last, so isReleased turns true only after destroy.
        webView?.stopLoading()
        val parent: ViewParent? = webView?.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(webView)
        }

        webView?.removeAllViews()
        // A plain client replaces the delegate so no further callbacks reach the listener.
        webView?.webViewClient = WebViewClient()
        webView?.destroy()
        webView = null
    }

    /**
     * WebView 是否已被释放
     */
    override fun isReleased(): Boolean {
        return webView == null
    }

    override fun getWebViewUrl(): String? = webView?.url

    /**
     * 在 WebView 中执行 JavaScript
     */
    override fun evaluateScript(script: String?) {
        // Null or empty scripts are dropped before any thread hop.
        if (TextUtils.isEmpty(script)) return
        webView?.let { evaluateOnUiThread(script, it) }
    }

    /**
     * 调用 JS 方法
     */
    override fun callFunction(tag: String?, value: String?) {
        if (TextUtils.isEmpty(tag)) return
        webView?.let {
            // With tag "onResult" and value "'ok'" this runs onResult('ok') only if it is a
            // function; value is inserted raw, so the caller quotes strings, and a null value
            // becomes the text null.
            evaluateOnUiThread("if($tag && typeof $tag === 'function'){$tag($value)}", it)
        }
    }

    /**
     * 调用 window 方法
     */
    override fun callWindowFunction(value: String?) {
        if (TextUtils.isEmpty(value)) return
        webView?.let {
            val tag = "window.$value"
            // With value "refresh" this calls window.refresh() only if it is a function.
            evaluateOnUiThread("javascript:if($tag && typeof $tag === 'function'){$tag()}", it)
        }
    }

    /**
     * 调用 window 方法
     */
    override fun callWindowFunctionWithArg(tag: String?, value: String?) {
        if (TextUtils.isEmpty(tag)) return
        webView?.let {
            val fullTag = "window.$tag"
            // Same guard as above on window.<tag>, with value inserted raw as the argument.
            evaluateOnUiThread("javascript:if($fullTag && typeof $fullTag === 'function'){$fullTag($value)}", it)
        }
    }

    /**
     * 检查调用方法是否存在
     */
    override fun callNamespacedFunction(value: String?, tag: String?) {
        // With value "app" and tag "ready", this creates app as an empty object if it is missing,
        // then calls app.ready() if it is a function.
        if (!TextUtils.isEmpty(value) || !TextUtils.isEmpty(tag)) {
            webView?.let {
                evaluateOnUiThread("if(!$value){ $value = {}};if($value.$tag && typeof $value.$tag === 'function'){$value.$tag()}", it)
            }
        }
    }

    /**
     * 创建 WebChromeClient 实现，并设置给 WebView
     */
    override fun setupWebChromeClient(
        webPageCallback: WebPageCallback,
        contentContainer: LinearLayout,
        fileChooserHandler: FileChooserHandler,
        titleHandler: WebPageHandler
    ) {
        // The same client instance is set on the inner view and handed to the base class via
        // setChromeClient.
        val client = XYWebChromeClient(webPageCallback, this, contentContainer, fileChooserHandler)
        client.titleListener = titleHandler
        webView?.webChromeClient = client
        super.setChromeClient(client)
    }

    /**
     * 带 headers 的 url 加载
     */
    override fun loadUrlWithHeaders(url: String, headers: Map<String, String>) {
        webView?.loadUrl(url, headers)
    }

    /**
     * 导航到指定 URL
     */
    override fun navigateTo(url: String) {
        webView?.loadUrl(url)
    }

    companion object {
        /**
         * 获取默认 UserAgent
         */
        fun getDefaultUserAgent(context: Context): String {
            // Static call that needs no WebView instance.
            return WebSettings.getDefaultUserAgent(context)
        }

        fun setDebuggingEnabled(isDebugMode: Boolean) {
            // Process-wide switch that affects every WebView in the app, not just this one.
            WebView.setWebContentsDebuggingEnabled(isDebugMode)
        }

        /**
         * 回退为通过 loadUrl 执行脚本
         */
        private fun loadUrlFallback(owner: XYOriginWebView, url: String?, webView: WebView) {
            // Lets the companion extension reach the private instance method.
            owner.loadUrlInView(url, webView)
        }

        /**
         * 在UI线程安全执行JavaScript代码
         */
        private fun XYOriginWebView.evaluateOnUiThread(script: String?, webView: WebView) {
            val ctx = webView.context
            // Scripts are silently dropped unless the inner view's context, which is the
            // container's context, is an Activity.
            if (ctx !is Activity) return

            // Also skips when WebViewUtils reports the Activity as not valid.
            if (!WebViewUtils.isActivityValid(ctx)) {
                return
            }

            ctx.runOnUiThread {
                // Rechecked inside the posted block, after the thread hop.
                if (script == null || TextUtils.isEmpty(script)) return@runOnUiThread

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    try {
                        // The null callback discards any result the script returns.
                        webView.evaluateJavascript(script, null)
                    } catch (throwable: Exception) {
                        // Any exception from evaluateJavascript falls back to loading the script
                        // as a URL.
                        loadUrlFallback(this, script, webView)
                    }
                } else {
                    loadUrlFallback(this, script, webView)
                }
            }
        }
    }

    /**
     * Used on KitKat-and-older devices or after an evaluate failure; exceptions from loadUrl are
     * printed and swallowed.
     */
    private fun loadUrlInView(url: String?, webView: WebView) {
        // 兜底方案，分别兼容Android支持和不支持evaluateJs
        url?.let {
            try{
                webView.loadUrl(it)
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
    }
}
