/*
 * Relays page progress, titles and window closing to a page callback, and opens file choosers
 * through a FileChooserHandler. Activity results reach that handler only when passed to
 * onActivityResult. Popup windows get a throwaway WebView whose UrlRoutingClient sends the first
 * requested URL to the app router, falling back to opening it as a URI. A full-screen custom view
 * is placed in the container only while the webView field is null.
 */
package app.webview.client2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.webview.bridge2.FileChooserHandler
import app.webview.bridge2.WebPageCallback
import app.webview.bridge2.WebPageHandler
import app.webview.client.ActivityResultListener
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.android.xhscomm.router.SimpleRouterCallback
import com.lorvodex.utils.core.XYUriUtils
import com.lorvodex.xywebview.IXYWebView

/**
 * Desc: WebChromeViewClient补充设计类
 */
class XYWebChromeClient(
    // 页面回调
    private val pageListener: WebPageCallback?,
    private var webView: IXYWebView?,
    private val container: LinearLayout?,
    private val fileChooser: FileChooserHandler?
) : WebChromeClient(), ActivityResultListener {

    /**
     * Secondary title receiver, notified after pageListener with the same null-to-empty title.
     */
    var titleListener: WebPageHandler? = null

    /*webView放大的layoutParams*/
    private val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )

    override fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, intent: Intent?) {
        fileChooser?.onActivityResult(context, requestCode, resultCode, intent)
    }

    private val isAndroidLollipop: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    override fun onCloseWindow(view: WebView?) {
        super.onCloseWindow(view)
        // A page calling window.close ends the whole hosting activity, if the callback exposes
        // one.
        pageListener?.activity?.finish()
    }

    override fun onCreateWindow(webView: WebView, isDialog: Boolean, isUserGesture: Boolean, message: Message?): Boolean {
        fileChooser?.reset()
        // Without a message there is nothing to hand a new WebView to, so default handling
        // applies.
        if (message != null) {
            val newWebView = WebView(webView.context)
            val transport = message.obj
            if (transport is WebView.WebViewTransport) {
                // The popup never shows content; its client intercepts the first navigation.
                newWebView.webViewClient = UrlRoutingClient(newWebView)
                transport.webView = newWebView
                // Sending the message completes window creation with the new WebView attached.
                message.sendToTarget()
                return true
            }
        }
        return super.onCreateWindow(webView, isDialog, isUserGesture, message)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
    }

    /**
     * Notify the host application of a change in the progress level of a page load.
     *
     * @param view     the WebView that initiated the callback
     * @param progress the progress, an integer between 0 and 100, inclusive
     */
    override fun onProgressChanged(view: WebView, progress: Int) {
        super.onProgressChanged(view, progress)
        pageListener?.progressChange(progress)
    }

    /**
     * 当WebView加载之后，返回 HTML 页面的标题 Title
     *
     * @param view  WebView
     * @param title String
     */
    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        // Null titles become empty strings, so both listeners always get non-null text.
        pageListener?.changeTitleIfNeed(title ?: "")
        titleListener?.showView(title ?: "", view)
    }

    override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?) {
        super.onShowCustomView(view, requestedOrientation, callback)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        // 已有webView时直接结束全屏，否则将view放入容器中显示
        if (webView != null) {
            callback?.onCustomViewHidden()
        } else {
            container?.addView(view, layoutParams)
            // From here the field holds the custom view, so any later custom view request takes
            // the dismiss branch above.
            webView = view as IXYWebView
            webView?.visibility = View.GONE
            container?.visibility = View.VISIBLE
            container?.bringToFront()
        }
    }

    /*
     * 打开文件选择器
     * @param webView WebView
     * @param filePathCallback ValueCallback<Uri[]>
     * @param fileChooserParams FileChooserParams
     * @return Boolean
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        params: FileChooserParams?
    ): Boolean {
        Log.d("UPFILE","file chooser params：${params.toString()}")

        // Below Lollipop, capture and multiple selection are forced off; on API 21+ with
        // MODE_OPEN_MULTIPLE, isMultiple is true.
        val captureEnabled = if (isAndroidLollipop) params?.isCaptureEnabled ?: false else false
        val isMultiple = if (isAndroidLollipop) params?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE else false

        // Returns true only when both an activity and a file chooser exist; otherwise false tells
        // the WebView the request was not handled.
        return pageListener?.activity?.let {
            fileChooser?.openFileChooser(
                it,
                filePathCallback,
                null,
                captureEnabled,
                isMultiple,
                params?.acceptTypes
            )
            fileChooser != null
        } ?: run { false }
    }

    /**
     * 允许跳转本地页面
     */
    internal class UrlRoutingClient(val view: WebView): WebViewClient() {
        override fun shouldOverrideUrlLoading(webview: WebView, url: String): Boolean {
            // A URL with no matching route falls back to being opened by UrlFallbackCallback.
            Routers.build(url).open(webview.context, UrlFallbackCallback(webview, url))
            view.destroy()
            // The helper WebView is destroyed after one URL, and returning true keeps it from
            // loading the page itself.
            return true
        }

        internal class UrlFallbackCallback(val view: WebView, val url: String): SimpleRouterCallback() {
            override fun notFound(context: Context?, uri: Uri?) {
                // The context and uri passed in are ignored; the stored URL string is parsed again
                // and opened with the popup's context.
                XYUriUtils.openUri(view.context, Uri.parse(url), true)
            }
        }
    }
}
