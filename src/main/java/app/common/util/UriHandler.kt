/*
 * Turns web and in-app links into actions. openUrl first maps a link to an in-app page uri where
 * one exists, then handleUri routes it by scheme. getRawUrlFromIntent resolves an intent's
 * "key_raw_url" extra to a loadable address and stores that uri in lastUri. transitionType,
 * isBackgroundTransparent(null) and shouldShowMoreBtn() read lastUri, so they need that resolution
 * to run first.
 */
package app.common.util

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.core.account.manager.AccountManager2
import app.core.service.ServiceLocator
import app.core.main.storage.KeyValueStore
import hybrid.bridge.api.host.provider.HostProvider
import app.notification.style.ToastUtils
import app.webview.WebBridgeHelper
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.utils.core.XYUriUtils
import com.lorvodex.xhswebview.R

/**
 * App Uri Handler
 */
object UriHandler {
    // Java-style callers reach the object as UriHandler.instance
    @JvmField
    val instance = this

    // 最近一次解析的 uri，未传入 uri 时从这里读取页面参数
    @JvmField
    var lastUri = Uri.parse("")

    /**
     * An empty url only shows the failure toast and leaves the clipboard untouched.
     */
    @JvmStatic
    fun copyToClipboard(context: Context, url: String) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context.getString(R.string.xhswebview_copy_fail))
            return
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.text = url
        ToastUtils.show(context.getString(R.string.xhswebview_copy_success))
    }

    /**
     * Returns true only for an http or https link the web view should load itself; every other
     * case is handled or dropped here and returns false.
     */
    @JvmStatic
    fun handleUri(uri: Uri, context: Context): Boolean {
        when (uri.scheme) {
            "xhsdiscover" -> {
                Routers.build(uri).open(context)
                return false
            }
            "http", "https" -> {
                // A missing last segment becomes empty, so it matches neither suffix and the query
                // decides.
                val last = uri.lastPathSegment ?: ""
                if (last.endsWith(".apk")) {
                    //下载apk
                    if (WebBridgeHelper.INSTANCE.dispatchUri(uri, context)) {
                        ToastUtils.show(context.getString(R.string.xhswebview_download_apk))
                        return false
                    }
                } else if (last.endsWith(".zip")) {
                    //下载 zip 包
                    XYUriUtils.openUri(context, uri, true)
                    return false
                } else if (uri.getQueryParameter("openoutapp").equals("yes", false)) {
                    //打开链接可以启动第三方应用。eg: 微信、支付宝、淘宝
                    XYUriUtils.openUri(context, uri, true)
                    return false
                }
                // Reached for ordinary pages and also for an .apk link whose dispatch returned
                // false, so the web view then loads it.
                return true
            }
        }
        // Any other scheme opens outside only when the bridge allows it, and false is returned
        // either way.
        if (WebBridgeHelper.INSTANCE.isSchemeAllowed(uri)) {
            XYUriUtils.openUri(context, uri, true)
        }
        return false
    }

    /**
     * 将站内网页 url 转为对应的应用内页面 uri，无对应页面时返回 null
     */
    @JvmStatic
    fun toDiscoverUri(url: String): Uri? {
        if (TextUtils.isEmpty(url)) return null

        val uri = Uri.parse(url)
        if (uri == null || uri.host == null) {
            return null
        }

        val host = uri.host!!

        // 本地页面跳转
        return if (host.contains("webapp.example")) {
            val path = uri.path!!
            val id = uri.lastPathSegment
            Uri.Builder().apply {
                scheme("xhsdiscover")
                //笔记详情页
                when {
                    path.contains("/discovery/item") -> {
                        authority("item")
                        appendPath(id)
                    }
                //用户详情页
                    path.contains("/profile/index") -> {
                        authority("user")
                        appendPath(uri.getQueryParameter("oid"))
                    }
                //标签详情页
                    path.contains("/profile/tag") -> {
                        authority("list")
                        appendPath(uri.getQueryParameter("oid"))
                    }
                    // A chat page maps to the webview authority, keeping its path and query, only
                    // when isRN is present and not "false" or "0".
                    path.contains("/im/chat/") -> {
                        val isRN = uri.getBooleanQueryParameter("isRN", false)
                        if (isRN) {
                            return uri.buildUpon().scheme("xhsdiscover").authority("webview").build()
                        } else {
                            return null
                        }
                    }
                    else -> {
                        return null
                    }
                }
            }.build()
        } else {
            null
        }
    }

    /**
     * 将带 isRN 参数的 /im/chat/ 页面 uri 转为应用内 webview 的 uri，否则返回 null
     */
    fun toRnWebviewUri(uri: Uri?): Uri? {
        uri ?: return null

        val path = uri.path ?: ""
        if (TextUtils.isEmpty(path)) return null

        return if (path.contains("/im/chat/")) {
            val isRN = uri.getBooleanQueryParameter("isRN", false)
            if (isRN) {
                uri.buildUpon()
                        .scheme("xhsdiscover")
                        .authority("webview")
                        .build()
            } else {
                null
            }
        } else {
            null
        }
    }


    /**
     * The default is right_to_left. A transiton_type value of exactly "1" overrides
     * transition_type and gives bottom_to_top.
     */
    val transitionType: String
        get() {
            val type = lastUri.getQueryParameter("transition_type") ?: "right_to_left"
            if ("1".equals(lastUri.getQueryParameter("transiton_type"))) {
                return "bottom_to_top"
            }
            return type
        }

    /**
     * 获取广告ID
     */
    fun getAdsTrackId(intent: Intent): String {
        return intent.getStringExtra("adsTrackId") ?: ""
    }

    //添加公共参数
    fun appendCommonParams(mLink: String): String {
        var link = mLink
        // Only links on the web app host get client, session and theme parameters. Values are
        // appended, so an existing parameter ends up duplicated.
        if (XYUriUtils.isHostMatch(link, "webapp.example")) {
            val uri = Uri.parse(link).buildUpon()
            uri.appendQueryParameter("clientsource", "app")
            uri.appendQueryParameter("platform", "Android")
            uri.appendQueryParameter("sid", AccountManager2.getInstance().sessionId)
            uri.appendQueryParameter("themeType",
                    KeyValueStore.getDefault().getString("xhs_theme_type", "default").toString())
            link = uri.build().toString()
        }
        return link
    }

    /**
     * 处理 url，返回 true 表示由 webview 继续加载
     */
    fun openUrl(url: String, context: Context): Boolean = try {
        // Any exception while parsing, mapping or routing is logged and becomes false, so the web
        // view stops loading.
        var uri = Uri.parse(url)

        // The chat-page check runs before the host mapping; if neither applies, the url itself is
        // routed.
        val nativeUri = toRnWebviewUri(uri)
                ?: toDiscoverUri(url)

        if (nativeUri != null) {
            WebLogger.logTagged("TONATIVE URL:", "url:$nativeUri")
        }
        uri = nativeUri ?: uri

        handleUri(uri, context)
    } catch (e: Exception) {
        WebLogger.instance.logThrowable(e)
        false
    }

    /** The page a web view intent opens (its "key_raw_url"), resolved as the web view will load it. */
    @JvmStatic
    fun resolveUrl(intent: Intent): String = getRawUrlFromIntent(intent)

    /** A page asking for a transparent background opens in the translucent web view. */
    @JvmStatic
    fun isTranslucentUri(uri: Uri?): Boolean = uri != null && isBackgroundTransparent(uri)

    /**
     * This call overwrites lastUri, even when the extra is missing.
     */
    fun getRawUrlFromIntent(intent: Intent): String {
        val url = intent.getStringExtra("key_raw_url") ?: ""
        return Uri.parse(url).resolveUrl
    }

    //删除不需要的参数
    fun removeNavParams(url: String): String {
        var link = url
        val regex = "(openPage|disableNativeLoading|navigateToNewPage)=([^&#]+)[&]?".toRegex()
        link = link.replace(regex, "")
        if (link.isNotEmpty() && link.indexOf("?") == link.length - 1) {
            link = link.substring(0, link.length - 1)
        }
        return link
    }

    fun openUrlIfNotEmpty(url: String?, context: Context): Boolean {
        if (url == null) {
            return false
        } else if (url.isEmpty()) {
            return false
        }
        return openUrl(url, context)
    }

    val Uri.resolveUrl: String
        get() {
            lastUri = this
            return if (scheme == "xhsdiscover") {
                // The link parameter wins. Otherwise the path without its leading slash plus the
                // encoded query is used, e.g. path /a/b with x=1 gives a/b?x=1.
                var link = getQueryParameter("link") ?: ""
                if (link.isEmpty()) {
                    link = (path ?: "").let {
                        if (it.startsWith("/")) {
                            it.substring(1)
                        } else {
                            it
                        }
                    }
                    encodedQuery?.let {
                        if (it.isNotEmpty()) {
                            link = "$link?$encodedQuery"
                        }
                    }
                }
                // 格式化 link , 正常的网页链接都是有 http 开头的
                if (!link.startsWith("http")) {
                    // A relative link gets the host's web address prepended when both the service
                    // and the host exist; otherwise it stays relative.
                    ServiceLocator.getService(HostProvider::class.java)?.getWebHost()?.let {
                        link = it + link
                    }
                }
                link
            } else {
                toString()
            }
        }

    /**
     * A present value counts as true only if it is "true", ignoring case; a missing one gives
     * false.
     */
    fun isBackgroundTransparent(uri: Uri?): Boolean {
        if (uri == null) {
            lastUri.getQueryParameter("background_transparent")?.let {
                return it.toBoolean()
            }
        } else {
            uri.getQueryParameter("background_transparent")?.let {
                return it.toBoolean()
            }
        }
        return false
    }

    fun shouldShowMoreBtn(uri: Uri? = null): Boolean {
        if (uri == null) {
            lastUri.getQueryParameter("showMoreBtn")?.let {
                return it.toBoolean()
            }
        } else {
            uri.getQueryParameter("showMoreBtn")?.let {
                return it.toBoolean()
            }
        }
        // The button is shown by default and hidden only by a present value other than "true".
        return true
    }

    fun isTrustedHost(host: String): Boolean{

        val trustedHosts = WebBridgeHelper.INSTANCE.getAllowedSchemes()
        trustedHosts?.forEach {
            // Matches a whole entry or a subdomain of it: with entry b.com, both a.b.com and b.com
            // match, but xb.com does not.
            if (host.endsWith(".$it") || host == it) {
                return true
            }
        }
        return false
    }
}
