/*
 * Connects a hosted web page to native app features: the page calls the @JavascriptInterface
 * methods with a JSON string, each parses it into a message holding data and a callback name,
 * delegates to a helper, and replies through webView.sendToJs(callback, result). attach binds
 * helpers and registers two local broadcast receivers that push theme and face-recognition results
 * into the page, and onPause unbinds and unregisters them. filterUrl captures the __PREV_DATA__
 * query value for getPrevData and strips it from the url. Back presses go first to a callback the
 * page registers, then to web history, and otherwise finish the page.
 */
package com.lorvodex.xywebview.bridge

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.log.LogBuilder
import app.log.LogBusinessType
import app.core.main.storage.KeyValueStore
import app.common.core.settings.SystemSettingsHelper
import app.permission.PermissionUtils2
import app.util.ScreenUtils
import app.webview.bridge2.WebViewBridge
import app.webview.WebBridgeHelper
import app.jsbridge.JsBridge
import app.jsbridge.LocationHelper
import app.jsbridge.PanelHandlerHolder.INSTANCE as PanelHandlerHolder
import app.jsbridge.PanelOpener
import app.jsbridge.PayBridge
import app.jsbridge.PermissionBridge
import app.jsbridge.ShareBridge
import app.jsbridge.StorageBridge.INSTANCE as StorageBridge
import app.jsbridge.TrackBridge
import app.jsbridge.UserBridge.INSTANCE as UserBridge
import app.jsbridge.WebBridgeUi
import app.jsbridge.WebTrackBridge.INSTANCE as WebTrackBridge
import app.webview.bridge.ButtonMessage
import app.webview.bridge.ContentMessage
import app.webview.bridge.DataMessage
import app.webview.bridge.DialogMessage
import app.webview.bridge.EnableMessage
import app.webview.bridge.EventMessage
import app.webview.bridge.ImageUploadMessage
import app.webview.bridge.JsonElementMessage
import app.webview.bridge.JsonObjectMessage
import app.webview.bridge.ModelMessage
import app.webview.bridge.NavigationMessage
import app.webview.bridge.PaymentMessage
import app.webview.bridge.StatusMessage
import app.webview.bridge.StringDataMessage
import app.webview.bridge.StringMessage
import app.webview.bridge.ToastMessage
import app.webview.bridge.TrackDataMessage
import app.webview.bridge.TrackMessage
import app.webview.bridge.TypeMessage
import app.webview.bridge.UrlMessage
import webview.track.BridgeUsageTracker.INSTANCE as BridgeUsageTracker
import webview.track.PerfTracker.INSTANCE as PerfTracker
import app.common.util.ActionCallbackHolder
import app.common.util.ActivityAliveChecker
import app.common.util.AfterLoginHelper
import app.common.util.CommonUtils
import app.common.util.DataTrafficObserver
import app.common.util.JsonUtils
import app.notification.style.ToastUtils
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.lorvodex.skynet.gson.GsonHelper
import com.lorvodex.xhstheme.arch.BaseActivity
import com.lorvodex.xhswebview.R
import com.lorvodex.xywebview.IXYWebView
import com.lorvodex.xywebview.activity.WebViewActivityV2

/**
 * Bridge object exposed to the page's JavaScript; the page calls its annotated methods off the
 * main thread, so view and window changes are posted to the main thread and results always go back
 * asynchronously through sendToJs.
 */
@SuppressLint("ClassTooLong")
class XhsWebViewBridgeV2 : WebViewBridge() {
    /**
     * Last __PREV_DATA__ query value seen by filterUrl, or an empty string when the url had none;
     * getPrevData returns it to the page.
     */
    private var prevData: String = ""
    @Volatile
    private var backCallback: ActionCallbackHolder? = null
    /**
     * Bound to the view in attach and unbound in onPause, like eventHelper below.
     */
    private var lifecycleHelper = AfterLoginHelper()
    private var eventHelper = DataTrafficObserver()
    /**
     * Forwards theme changes to the page while it is registered, from attach until onPause; it
     * only hears broadcasts sent through LocalBroadcastManager inside this process.
     */
    private var themeChangeReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let{
                if(it.action == "com.lorvodex.xhs.BROADCAST_ACTION_CHANGE_THEME"){
                    // Broadcasts can arrive after the view is gone, so nothing is sent without a
                    // web view.
                    if(webView==null){
                        return
                    }
                    // Falls back to "default" when no theme type was ever stored; toJson turns the
                    // value into a quoted string literal, so a stored dark reaches the page as
                    // "dark" with quotes.
                    val data = KeyValueStore.getDefault().getString("xhs_theme_type","default")
                    webView?.sendToJs("XHSHandler.themeTypeChange", GsonHelper.getGson().toJson(data))
                }
            }
        }
    }

    /**
     * Created lazily in attach and kept for the life of this bridge, so onPause can unregister the
     * same instance that was registered.
     */
    private var faceRecognitionReceiver : BroadcastReceiver? = null

    /**
     * Helpers whose names come from imported INSTANCE aliases or object references (storage,
     * accountHelper, dnsHelper, notificationHelper, nativeHelper) are shared across bridges; the
     * others are owned by this bridge.
     */
    private val shareHelper = ShareBridge()
    private val nativeHelper = JsBridge
    /**
     * Nullable because it is only created in attach; pay entry points called before that only
     * reach null-safe calls and do nothing.
     */
    private var payHelper: PayBridge? = null
    private val storage = StorageBridge
    private val apmTracker = TrackBridge()
    private val navigationHelper = WebBridgeUi()
    private val accountHelper = UserBridge
    private val locationHelper = LocationHelper()
    private val permissionHelper = PermissionBridge()
    private val dnsHelper = PanelHandlerHolder
    private val notificationHelper = WebTrackBridge
    private val panelHelper = PanelOpener()


    /**
     * super.attach must run first so the inherited activity and webView fields that every later
     * call reads are set.
     */
    override fun attach(webViewActivity: Activity, view: IXYWebView) {
        super.attach(webViewActivity, view)
        lifecycleHelper.bind(view)
        eventHelper.bind(view)
        // A fresh PayBridge is created on every attach, replacing any earlier one.
        payHelper = PayBridge()
        val url = view.getWebViewUrl()
        // The url is read after super.attach so the duration report is keyed to the page actually
        // being loaded.
        PerfTracker.reportStartActivityDuration(url)
        LocalBroadcastManager.getInstance(webViewActivity).registerReceiver(themeChangeReceiver,
                IntentFilter("com.lorvodex.xhs.BROADCAST_ACTION_CHANGE_THEME"))

        // The receiver is built and registered only while the field is still null, which makes
        // attach idempotent for this receiver.
        if (faceRecognitionReceiver == null) {
            faceRecognitionReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    intent?.let {
                        if (intent.action == "face_recognition_broadcast") {
                            if (webView == null) {
                                return
                            }
                            // A missing extra is replaced by an error text, so the page always
                            // gets a string; it is JSON-encoded before sending and the same text
                            // is written to the web log.
                            val data = intent.getStringExtra("face_recognition_result") ?: "receiver face result error"
                            webView?.sendToJs("window.XHSHandler.faceRecognitionResult", GsonHelper.getGson().toJson(data))
                            val logBuilder = LogBuilder(LogBusinessType.WEB_LOG)
                            logBuilder.setTag("XhsWebViewBridge")
                            logBuilder.appendMessage("face recognition broadcast $data")
                            logBuilder.send()
                        }
                    }
                }
            }
            faceRecognitionReceiver?.let {
                LocalBroadcastManager.getInstance(webViewActivity).registerReceiver(
                    it,
                    IntentFilter("face_recognition_broadcast")
                )
            }
        }
    }

    /**
     * Activity results are also handed to the shared native helper, which handles results of
     * screens it started for the page.
     */
    override fun onActivityResult(webView: IXYWebView, requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(webView, requestCode, resultCode, intent)
        nativeHelper.handleActivityResult(webView, requestCode, resultCode, intent)
    }

    /**
     * Dropping the back callback on navigation forces the new page to register its own with
     * setNaviBackCallback.
     */
    override fun onUrlChange(url: String) {
        backCallback = null
    }

    /**
     * Whether this bridge is active is decided by the shared WebBridgeHelper, not by this
     * instance.
     */
    override fun isEnabled(): Boolean = WebBridgeHelper.INSTANCE.isEnabled()

    @JavascriptInterface
    fun addComment(params: String) {
        // Every entry point records its use first, before any parsing or null check.
        BridgeUsageTracker.trackBridgeUsage("addComment")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, TrackMessage::class.java)?.let { req ->
                val callback = req.getCallback()
                // The liveness check sits after parsing, so a malformed payload and a dead
                // activity both end silently.
                if (!ActivityAliveChecker.isAlive(act)) {
                    return
                }
                nativeHelper.openAddComment(act, callback, req.getData())
            }
        }
    }

    @JavascriptInterface
    fun alipayClient(params: String) {
        BridgeUsageTracker.trackBridgeUsage("alipayClient")
        // A missing activity and an unparseable payload are reported as pay errors, while a dead
        // activity returns without a report.
        if (activity == null) {
            payHelper?.trackPayError("activity_is_null")
            return
        }
        if (!ActivityAliveChecker.isAlive(activity)) {
            return
        }
        val request = JsonUtils.fromJsonString(params, StringMessage::class.java)
        if (request == null) {
            payHelper?.trackPayError("param_is_null")
            return
        }
        val payInfo = request.getData()
        // A request without pay info does nothing and never answers the callback.
        if (payInfo != null) {
            val callback = request.getCallback()
            // The activity is cast to BaseActivity, so this entry point expects that activity
            // type; the payment result is passed to the callback as its string form.
            payHelper?.let { pay ->
                pay.payWithAliPay(
                    activity as BaseActivity,
                    payInfo as String,
                    "",
                    "",
                    "aliPay_old"
                ) { result ->
                    webView?.sendToJs(callback, result.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun areNotificationsEnabled(params: String) {
        BridgeUsageTracker.trackBridgeUsage("areNotificationsEnabled")
        // Answers only when the payload parses, an activity exists and a callback was given; the
        // boolean is sent as true or false.
        JsonUtils.fromJsonString(params, StringMessage::class.java)?.let { req ->
            activity?.let { act ->
                req.getCallback()?.let { callback ->
                    permissionHelper.checkNotificationEnabled(act) { enable ->
                        webView?.sendToJs(callback, enable.toString())
                    }
                }
            }
        }
    }

    /**
     * Side effect first, then the stripped url: a query a=1&__PREV_DATA__=abc stores abc in
     * prevData and returns the url with only a=1; without the parameter prevData becomes empty.
     */
    override fun filterUrl(url: String): String {
        // Uri.getQueryParameter only works for hierarchical urls and returns the decoded value.
        prevData = Uri.parse(url).getQueryParameter("__PREV_DATA__")?: ""
        return stripPrevData(url)
    }


    @JavascriptInterface
    fun broadcast(params: String) {
        BridgeUsageTracker.trackBridgeUsage("broadcast")
        // JSON null data is dropped; any other JSON value, object or primitive, is dispatched to
        // the shared notification helper.
        JsonUtils.fromJsonString(params, JsonElementMessage::class.java)?.let { message ->
            message.getData()?.let { data ->
                if (data.isJsonNull) {
                    return
                }
                notificationHelper.dispatch(data)
            }
        }
    }

    @JavascriptInterface
    fun broadcastNative(params: String) {
        BridgeUsageTracker.trackBridgeUsage("broadcastNative")
        // The data object is re-serialized to a string because handleMessage takes text, not a
        // JSON tree.
        JsonUtils.fromJsonString(params, JsonObjectMessage::class.java)?.let { message ->
            notificationHelper.handleMessage(message.getData().toString())
        }
    }

    @JavascriptInterface
    fun changeTitle(params: String) {
        BridgeUsageTracker.trackBridgeUsage("changeTitle")
        // Title text is passed as given, including null when the payload has no data.
        activity?.let { act ->
            JsonUtils.fromJsonString(params, StringMessage::class.java)?.let { request ->
                navigationHelper.setTitle(act, request.getData())
            }
        }
    }

    @JavascriptInterface
    fun checkAppPermission(params: String) {
        BridgeUsageTracker.trackBridgeUsage("checkAppPermission")
        // Requires a permission name in data and a callback; otherwise the request is ignored with
        // no reply.
        JsonUtils.fromJsonString(params, StringMessage::class.java)?.let { req ->
            activity?.let { act ->
                req.getData()?.let { data ->
                    req.getCallback()?.let { callback ->
                        permissionHelper.checkPermission(act, data) { result ->
                            webView?.sendToJs(callback, result.toString())
                        }
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun checkLoginWithAction(params: String) {
        BridgeUsageTracker.trackBridgeUsage("checkLoginWithAction")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, TypeMessage::class.java)?.let { request ->
                request.getData()?.let { data ->
                    val callback = request.getCallback()
                    // The login kind comes from the type field of the payload, and the login
                    // result goes back to the page as its string form.
                    accountHelper.login(act, data.type) { result ->
                        webView?.sendToJs(callback, result.toString())
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun closeWindow(params: String) {
        BridgeUsageTracker.trackBridgeUsage("closeWindow")
        // The params argument is ignored; any call closes the page.
        activity?.let { act ->
            navigationHelper.finishActivity(act)
        }
    }

    @JavascriptInterface
    fun confirmAntiSpam(params: String) {
        BridgeUsageTracker.trackBridgeUsage("confirmAntiSpam")
        // Hands the view to the helper so it can reload the page once the anti-spam step finishes;
        // nothing is sent back.
        activity?.let { act ->
            webView?.let { view ->
                navigationHelper.listenForWebReload(act, view)
            }
        }
    }

    /**
     * Returns true when the bridge consumed the back press; when it returns false it has already
     * asked the native helper to dismiss and finish, provided a view and activity exist.
     */
    override fun handleBackPressed():Boolean{
        val callbackHolder = backCallback
        val view = webView
        var handleBySelf = true
        if (callbackHolder != null) {
            // A page-registered handler wins over history navigation; it runs the script stored by
            // setNaviBackCallback.
            callbackHolder.callback.invoke()
        } else if (view != null && !view.isRootPage()) {
            // Comparing with true treats a null answer as no history, which falls through to
            // finishing.
            if (view.canGoBack() == true) {
                view.goBack()
            } else {
                handleBySelf = false
            }
        } else {
            // On the root page history is never walked, even when canGoBack would be true.
            handleBySelf = false
        }
        if (!handleBySelf && view != null && activity != null) {
            nativeHelper.dismissAndFinish(view, activity!!)
        }
        return handleBySelf
    }

    /**
     * Runs the same pending share work that showShareMenu triggers, each time the page comes back
     * to the foreground.
     */
    override fun onResume() {
        shareHelper.shareOnUiThread()
    }

    @JavascriptInterface
    fun emitApmTrack(params: String) {
        BridgeUsageTracker.trackBridgeUsage("emitApmTrack")
        // Data may be null when the payload does not parse; the tracker receives it as is.
        apmTracker.sendEmitterPayload(JsonUtils.fromJsonString(
            params, StringMessage::class.java)?.getData())
    }

    @JavascriptInterface
    fun emitTrack(params: String) {
        BridgeUsageTracker.trackBridgeUsage("emitTrack")
        // Same parsing as emitApmTrack, but the string goes to the base64 APM report.
        apmTracker.reportBase64Apm(JsonUtils.fromJsonString(
            params, StringMessage::class.java)?.getData()
        )
    }

    /**
     * Undoes what attach set up: helper bindings, the notice callback from registerNotice, and
     * both broadcast receivers.
     */
    override fun onPause() {
        super.onPause()
        lifecycleHelper.unbind()
        eventHelper.unbind()
        activity?.let { act->
            notificationHelper.removeCallback(act)
            // Unregistering here means theme changes sent while paused are not delivered to the
            // page.
            LocalBroadcastManager.getInstance(act).unregisterReceiver(themeChangeReceiver)
            faceRecognitionReceiver?.let {
                LocalBroadcastManager.getInstance(act).unregisterReceiver(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ternary makes the script a no-op returning an empty string when the page defines no
        // window.viewDisappear, so evaluation never hits an undefined function.
        webView?.evaluateScript("window.viewDisappear?window.viewDisappear():''")
    }

    @JavascriptInterface
    fun getAppInfo(params: String) {
        BridgeUsageTracker.trackBridgeUsage("getAppInfo")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, JsonElementMessage::class.java)?.let { req ->
                val callback = req.getCallback()
                // Data in the payload is ignored; only the callback is used to return the version
                // info.
                nativeHelper.getAppVersionInfo(act) { result ->
                    webView?.sendToJs(callback, result.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun getCurrentGeolocation(params: String) {
        BridgeUsageTracker.trackBridgeUsage("getRealtimeGeoLocation")
        activity?.let { act ->
            val callback = JsonUtils.fromJsonString(params, StringMessage::class.java)?.getCallback()
            // A payload that fails to parse still triggers the lookup, with a null callback.
            locationHelper.getLocation(act) { result ->
                webView?.sendToJs(callback, result.toString())
            }
        }
    }

    @JavascriptInterface
    fun getDeviceInfo(param: String) {
        BridgeUsageTracker.trackBridgeUsage("getDeviceInfo")
        activity?.let { act ->
            val event = JsonUtils.fromJsonString(param, StringMessage::class.java)
            val callback = event?.getCallback()
            // The device info map is copied so result can be added without changing the helper's
            // map; with info a=b the page gets a=b plus result 0 as escaped JSON.
            nativeHelper.getDeviceInfoAsync(act.application) { info ->
                val resultMap:MutableMap<String,Any> = info.toMutableMap()
                resultMap["result"] = 0
                webView?.sendToJs(callback, CommonUtils.mapToEscapedJsonObject(resultMap).toString())
            }
        }
    }

    @JavascriptInterface
    fun getItem(params: String) {
        BridgeUsageTracker.trackBridgeUsage("getItem")
        activity?.let { act ->
            if (!ActivityAliveChecker.isAlive(act)) {
                return
            }
            JsonUtils.fromJsonString(params, ModelMessage::class.java)?.let { req ->
                val callback = req.getCallback()
                // A missing data model and a missing key both give result -1 right away.
                val originData = req.getData()
                val key = originData?.key
                val responseJson = JsonObject()
                if (key == null) {
                    responseJson.addProperty("result", -1)
                    webView?.sendToJs(callback, responseJson.toString())
                    return
                }

                // The same responseJson is filled inside the asynchronous storage callback, so a
                // found value produces result 0 plus value.
                storage.getItem(key) { value ->
                    responseJson.addProperty("result", 0)
                    responseJson.addProperty("value", value)
                    webView?.sendToJs(callback, responseJson.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun getNetworkType(params: String) {
        BridgeUsageTracker.trackBridgeUsage("getNetworkType")
        activity?.let { act ->
            if (!ActivityAliveChecker.isAlive(act)) {
                return
            }
            val callback = JsonUtils.fromJsonString(params, StringMessage::class.java)?.getCallback()
            // Reports the network type through the native helper's getActivityValue call.
            nativeHelper.getActivityValue(act) { result ->
                webView?.sendToJs(callback, result.toString())
            }
        }
    }

    @JavascriptInterface
    fun getPrevData(params: String) {
        BridgeUsageTracker.trackBridgeUsage("getPrevData")
        val callback = JsonUtils.fromJsonString(params, StringMessage::class.java)?.getCallback()
        val value = prevData ?: JsonNull.INSTANCE.toString()
        // JSON-encoding sends a string literal, so prevData abc arrives as "abc" with quotes and
        // an empty prevData as "".
        webView?.sendToJs(callback, GsonHelper.getGson().toJson(value))
    }

    @JavascriptInterface
    fun getSession(params: String) {
        BridgeUsageTracker.trackBridgeUsage("getSession")
        JsonUtils.fromJsonString(params, StringMessage::class.java)?.let { message ->
            val callback = message.getCallback()
            // The session id is JSON-encoded, so the page receives a quoted string.
            accountHelper.getSessionId { sessionId ->
                webView?.sendToJs(callback, GsonHelper.getGson().toJson(sessionId))
            }
        }
    }

    @JavascriptInterface
    fun getThirdAuth(params: String) {
        BridgeUsageTracker.trackBridgeUsage("getThirdAuth")
        activity?.let { act ->
            val request = JsonUtils.fromJsonString(params, StringMessage::class.java)
            val callback = request?.getCallback()
            // The payload data is cast to a nullable String and used as the authorization kind.
            val authType = request?.getData() as String?

            shareHelper.fetchWeixinAccount(act, authType) { result ->
                webView?.sendToJs(callback, result.toString())
            }
        }
    }

    @JavascriptInterface
    fun getTrackEnv(params: String) {
        BridgeUsageTracker.trackBridgeUsage("getTrackEnv")
        JsonUtils.fromJsonString(params, StringMessage::class.java)?.let { req ->
            val callback = req.getCallback()
            apmTracker.getCommonParams { data ->
                webView?.sendToJs(callback, data.toString())
            }
        }
    }

    @JavascriptInterface
    fun getUserInfo(param: String) {
        BridgeUsageTracker.trackBridgeUsage("getUserInfo")
        // Even without a parsed payload the user info is fetched; the answer is wrapped as result
        // 0 plus a response object.
        val msg = JsonUtils.fromJsonString(param, StringMessage::class.java)
        val callback = msg?.getCallback()
        accountHelper.getUserParamsJson { responseJson ->
            val result = JsonObject()
            result.addProperty("result", 0)
            result.add("response", responseJson)
            webView?.sendToJs(callback, result.toString())
        }
    }

    override fun onStop() {
        super.onStop()
        // Same guarded-call pattern as onDestroy, here calling window.viewAppear when the page
        // defines it.
        webView?.evaluateScript("window.viewAppear?window.viewAppear():''")
    }

    @JavascriptInterface
    fun isAppInstalled(params: String) {
        BridgeUsageTracker.trackBridgeUsage("isAppInstalled")
        activity?.let { act ->
            if (!ActivityAliveChecker.isAlive(act)) {
                return
            }
            // Data names the app to check; the boolean answer is sent as true or false.
            JsonUtils.fromJsonString(params, EventMessage::class.java)?.let { req ->
                val appData = req.getData()
                val callback = req.getCallback()
                nativeHelper.checkAppInstalled(act, appData) { installed ->
                    webView?.sendToJs(callback, installed.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun logout(params: String) {
        BridgeUsageTracker.trackBridgeUsage("logout")
        // Params are ignored; user state is reset for any call.
        activity?.let { act ->
            accountHelper.resetUserState(act)
        }
    }

    // 低功耗模式
    @JavascriptInterface
    fun lowPowerModeEnabled(params: String) {
        // Reports the system power-save state to the page.
        BridgeUsageTracker.trackBridgeUsage("lowPowerModeEnabled")
        activity?.let { act ->
            if (!ActivityAliveChecker.isAlive(act)) {
                return
            }
            val callback = JsonUtils.fromJsonString(params, StringMessage::class.java)?.getCallback()
            nativeHelper.getPowerSaveMode(act) { enable ->
                webView?.sendToJs(callback, enable.toString())
            }
        }
    }

    @JavascriptInterface
    fun openFansPanel(params: String?) {
        BridgeUsageTracker.trackBridgeUsage("openFansPanel")
        // Params may be null; the panel opens regardless of their content and nothing is sent
        // back.
        panelHelper.openFansPanel()
    }

    @JavascriptInterface
    fun openGiftPanel(params: String) {
        BridgeUsageTracker.trackBridgeUsage("openGiftPanel")
        // Params are not read; the gift panel opens on any call.
        panelHelper.openGiftPanel()
    }

    @JavascriptInterface
    fun openLink(params: String) {
        BridgeUsageTracker.trackBridgeUsage("openLink")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, StringMessage::class.java)?.let { req ->
                val link = req.getData()
                // The open-link duration is reported for the same link right after opening it.
                nativeHelper.openUri(act, link)
                PerfTracker.reportOpenLinkDuration(link)
            }
        }
    }

    @JavascriptInterface
    fun openMapWithLocation(params: String) {
        BridgeUsageTracker.trackBridgeUsage("openMapWithLocation")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, StatusMessage::class.java)?.let { req ->
                req.getData()?.let { poi ->
                    val callback = req.getCallback()
                    // Data is the place to open in a map app; without it the request is ignored.
                    nativeHelper.openMapChooser(act, poi) { result ->
                        webView?.sendToJs(callback, result.toString())
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun openRechargeCoinPanel(params: String?) {
        BridgeUsageTracker.trackBridgeUsage("openRechargeCoinPanel")
        // The panel opens before parsing, so it opens even when the payload is invalid; result 0
        // is sent only if a callback was given and does not mean the recharge happened.
        panelHelper.openRechargeCoinPanel()
        JsonUtils.fromJsonString(params, StringMessage::class.java)?.let { req ->
            req.getCallback()?.let { callback ->
                val responseJson = JsonObject()
                responseJson.addProperty("result", 0)
                webView?.sendToJs(callback, responseJson.toString())
            }
        }
    }

    @JavascriptInterface
    fun openURLByWechat(params: String) {
        BridgeUsageTracker.trackBridgeUsage("openURLByWechat")
        activity?.let { act ->
            if (!ActivityAliveChecker.isAlive(act)) {
                return
            }
            // The url object's getUrl value is opened through the pay helper; there is no reply.
            JsonUtils.fromJsonString(params, UrlMessage::class.java)?.let { req ->
                req.getData()?.let { url ->
                    payHelper?.payByUrl(act, url.getUrl())
                }
            }
        }
    }

    @JavascriptInterface
    fun openXhsSystemSettings(params: String) {
        BridgeUsageTracker.trackBridgeUsage("openXhsSystemSettings")
        activity?.let { act ->
            val callback = JsonUtils.fromJsonString(params, StringMessage::class.java)?.getCallback()
            // Posted to the main thread because settings are opened from the JavaScript thread;
            // the reply carries result as the string "0", not a number.
            ScreenUtils.postToMainThread(Runnable {
                SystemSettingsHelper.openAppSettings(act)
                val response = JsonObject()
                response.addProperty("result", "0")
                webView?.sendToJs(callback, response.toString())
            })
        }
    }

    @JavascriptInterface
    fun pay(params: String) {
        BridgeUsageTracker.trackBridgeUsage("pay")
        // Copied to a local so the checks and the call all use the same activity reference.
        val act = activity
        if (act == null) {
            payHelper?.trackPayError("activity_is_null")
            return
        }
        // An unparseable payload is tracked as param_is_null and ends without a reply.
        val request = JsonUtils.fromJsonString(params, PaymentMessage::class.java)

        if (request == null) {
            payHelper?.trackPayError("param_is_null")
            return
        }
        val payment = request.getData()
        val callback = request.getCallback()
        // The payment channel is chosen by the helper from the payment data; its result is passed
        // back as its string form.
        payHelper?.let { helper ->
            helper.payByChannel(act, payment) { result ->
                webView?.sendToJs(callback, result.toString())
            }
        }
    }

    @JavascriptInterface
    fun registerNotice(params: String) {
        BridgeUsageTracker.trackBridgeUsage("registerNotice")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, StringMessage::class.java)?.let { message ->
                val callback = message.getCallback()
                // Without a callback there is no way to deliver notices, so nothing is registered.
                if (callback == null) {
                    return
                }
                // Every later payload goes to the same callback until onPause removes it.
                notificationHelper.registerCallback(act) { payload ->
                    webView?.sendToJs(callback, payload.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun removeItem(params: String) {
        BridgeUsageTracker.trackBridgeUsage("removeItem")
        activity?.let { act ->
            if (!ActivityAliveChecker.isAlive(act)) {
                return
            }
            // Parsing uses the Java class of ModelMessage, the same model as getItem and setItem.
            ModelMessage::class.let { kClass ->
                JsonUtils.fromJsonString(params, kClass.java)?.let { message ->
                    val originData = message.getData()
                    val key = originData?.getKey()
                    val responseJson = JsonObject()
                    val callback = message.getCallback()
                    // A missing key gives result -1; otherwise removal is synchronous and result 0
                    // is sent straight after.
                    if (key == null) {
                        responseJson.addProperty("result", -1)
                        webView?.sendToJs(callback, responseJson.toString())
                        return
                    }

                    storage.removeItem(key)
                    responseJson.addProperty("result", 0)
                    webView?.sendToJs(callback, responseJson.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun replaceSelfWithLink(params: String) {
        BridgeUsageTracker.trackBridgeUsage("replaceSelfWithLink")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, StringMessage::class.java)?.let { req ->
                req.getData()?.let { link ->
                    nativeHelper.openRouteWithCallback(act, link) {
                        onDestroy()
                        ScreenUtils.postToMainThread(Runnable {
                            handleBackPressed()
                        })
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun replaceSelfWithLinkV2(params: String) {
        BridgeUsageTracker.trackBridgeUsage("replaceSelfWithLinkV2")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, JsonObjectMessage::class.java)?.let { message ->
                message.getData()?.get("link")?.asString?.let { link ->
                    if(link.isNotEmpty()){
                        // Unlike replaceSelfWithLink, the activity is finished directly once the
                        // route opens, without going through handleBackPressed.
                        nativeHelper.openRouteWithCallback(act, link) {
                            act.finish()
                        }
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun requestNotificationPermission(params: String) {
        BridgeUsageTracker.trackBridgeUsage("requestNotificationPermission")
        activity?.let { act ->
            if (!ActivityAliveChecker.isAlive(act)) {
                return
            }
            JsonUtils.fromJsonString(params, JsonElementMessage::class.java)?.let { req ->
                val callback = req.getCallback()
                // The data must be a JSON object holding an int engaingType and a string
                // engaingMessage, which are passed to the helper together with the reply callback.
                req.getData()?.asJsonObject?.let { data ->
                    val engaingType = data["engaingType"].asInt
                    val engaingMessage = data["engaingMessage"].asString

                    notificationHelper.reportResult(engaingType, engaingMessage) { result ->
                        webView?.sendToJs(callback, result.toString())
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun saveImage(params: String) {
        BridgeUsageTracker.trackBridgeUsage("saveImage")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, ImageUploadMessage::class.java)?.let { request ->
                request.getData()?.let { data ->
                    val callback = request.getCallback()
                    // Saving runs only when write storage permission is granted; the second lambda
                    // handles denial.
                    PermissionUtils2.requestPermissions(
                        act,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        {
                            nativeHelper.saveImage(act, data) { result ->
                                webView?.sendToJs(callback, result.toString())
                            }
                        },
                        {
                            val result = JsonObject()
                            // After a denial, no rationale means the user chose not to be asked
                            // again, giving -3 and never_ask_again; otherwise -2 and denied. Both
                            // cases show the same toast before replying.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    act, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                result.addProperty("result", -3)
                                result.addProperty("message", "never_ask_again")
                            } else {
                                result.addProperty("result", -2)
                                result.addProperty("message", "denied")
                            }
                            ToastUtils.show(act.getString(R.string.xhswebview_file_store))
                            webView?.sendToJs(callback, result.toString())
                        }
                    )
                }
            }
        }
    }

    @JavascriptInterface
    fun sendClientRequest(params: String) {
        BridgeUsageTracker.trackBridgeUsage("sendClientRequest")
        // The navigation params object is re-serialized with Gson so the helper receives it as a
        // JSON string.
        JsonUtils.fromJsonString(params, NavigationMessage::class.java)?.let { req ->
            req.getData()?.let { navParam ->
                val callback = req.getCallback()
                val navParamJsonString = GsonHelper.getGson().toJson(navParam)

                nativeHelper.sendRequest(navParamJsonString) { result ->
                    webView?.sendToJs(callback, result.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun sendClientRequestV2(params: String){
        BridgeUsageTracker.trackBridgeUsage("sendClientRequest")
        JsonUtils.fromJsonString(params, NavigationMessage::class.java)?.let { req ->
            req.getData()?.let { navParam ->
                val callback = req.getCallback()
                val navParamJsonString = GsonHelper.getGson().toJson(navParam)
                // Same request building as sendClientRequest, but the helper's with-status variant
                // produces the result.
                nativeHelper.sendRequestWithStatus(navParamJsonString){ result ->
                    webView?.sendToJs(callback, result.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun setItem(params: String) {
        BridgeUsageTracker.trackBridgeUsage("setItem")
        activity?.let { act ->
            if (!ActivityAliveChecker.isAlive(act)) {
                return
            }
            ModelMessage::class.let { kClass ->
                JsonUtils.fromJsonString(params, kClass.java)?.let { message ->
                    val originData = message.getData()
                    val key = originData?.getKey()
                    val value = message.getData()?.getValue()
                    val responseJson = JsonObject()
                    val callback = message.getCallback()

                    // Both key and value are required; either missing gives result -1 with nothing
                    // saved.
                    if (key == null || value == null) {
                        responseJson.addProperty("result", -1)
                        webView?.sendToJs(callback, responseJson.toString())
                        return
                    }

                    // Saving is synchronous here, so result 0 is sent only after saveItem returns.
                    storage.saveItem(key, value)
                    responseJson.addProperty("result", 0)
                    webView?.sendToJs(callback, responseJson.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun setNaviBackCallback(params: String) {
        BridgeUsageTracker.trackBridgeUsage("setNaviBackCallback")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, StringMessage::class.java)?.let { req ->
                val callback = req.getCallback()
                if (!ActivityAliveChecker.isAlive(act)) {
                    return
                }
                // The callback string is stored as a script and evaluated, not called with
                // arguments, when the wrapped handler runs in handleBackPressed.
                backCallback = navigationHelper.wrapCallback {
                    webView?.evaluateScript(callback)
                }
            }
        }
    }

    @JavascriptInterface
    fun setNavigationHidden(params: String) {
        BridgeUsageTracker.trackBridgeUsage("setNavigationHidden")
        JsonUtils.fromJsonString(params, StringMessage::class.java)?.let { req ->
            val callback = req.getCallback()
            // The activity is cast to WebViewActivityV2, so this entry point expects that activity
            // type; the helper reports its result to the callback.
            navigationHelper
                .hideNavigation(activity as WebViewActivityV2) { result ->
                    webView?.sendToJs(callback, result.toString())
                }
        }
    }

    @JavascriptInterface
    fun setPasteBoard(params: String) {
        BridgeUsageTracker.trackBridgeUsage("setPasteBoard")
        // The activity is checked first because it is cast to BaseActivity for copying.
        if (activity == null) {
            return
        }
        // Copying only happens when a callback was given; the success flag is returned as true or
        // false.
        JsonUtils.fromJsonString(params, StringDataMessage::class.java)?.let { message ->
            message.getCallback()?.let { callback ->
                val pasteData = message.getData()
                nativeHelper.copyToClipboard(activity as BaseActivity, pasteData) { success ->
                    webView?.sendToJs(callback, success.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun setShareInfo(params: String) {
        BridgeUsageTracker.trackBridgeUsage("setShareInfo")
        activity?.let { act ->
            val request = JsonUtils.fromJsonString(params, DataMessage::class.java)
            // An invalid payload hides the share button; a valid one without a callback changes
            // nothing.
            if (request == null) {
                shareHelper.setShareButtonVisible(false, act)
                return
            }
            request.getCallback()?.let { callback ->
                val shareInfo = request.getData()
                // Null share data hides the button; otherwise the button is shown and the data is
                // re-serialized to JSON for parsing.
                if (shareInfo == null) {
                    shareHelper.setShareButtonVisible(false, act)
                } else {
                    shareHelper.setShareButtonVisible(true, act)
                    val jsonInfo = GsonHelper.getGson().toJson(shareInfo)
                    shareHelper.parseShareJson(act, jsonInfo) { result ->
                        webView?.sendToJs(callback, result.toString())
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun setStatusBarTextColor(params: String) {
        BridgeUsageTracker.trackBridgeUsage("setStatusBarTextColor")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, StringMessage::class.java)?.let { request ->
                // 如果 data 为 null，则使用默认值 "0"
                val data = request.getData() ?: "0"
                // Window flags must change on the main thread, hence the post.
                ScreenUtils.postToMainThread(Runnable {
                    // Below API 23 nothing changes; "0" sets only the fullscreen layout flag, "1"
                    // adds the light status bar flag so icons draw dark, and any other value is
                    // ignored.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        when (data) {
                            "0" -> act.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            "1" -> act.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        }
                    }
                })
            }
        }
    }

    @JavascriptInterface
    fun shareContentV2(params: String) {
        BridgeUsageTracker.trackBridgeUsage("shareContentV2")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, DataMessage::class.java)?.let { request ->
                val callback = request.getCallback()
                val sharePayload = request.getData()
                // Share data may be null; the helper opens the share sheet with it and sends its
                // result back.
                shareHelper.openShareSheet(act, sharePayload) { result ->
                    webView?.sendToJs(callback, result.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun showActionSheet(params: String) {
        BridgeUsageTracker.trackBridgeUsage("showActionSheet")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, JsonElementMessage::class.java)?.let { request ->
                request.getCallback()?.let { callback ->
                    val message = request.getData()
                    // Needs a callback; the selected option comes back as the helper's result
                    // string.
                    navigationHelper.showActionSheet(act, message) { result ->
                        webView?.sendToJs(callback, result.toString())
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun showApmTrack(params: String) {
        BridgeUsageTracker.trackBridgeUsage("showApmTrack")
        JsonUtils.fromJsonString(params, ContentMessage::class.java)?.let { req ->
            val payload = req.getData()
            // Only the content field of the payload is reported, or null when data is missing.
            apmTracker.reportH5Apm(payload?.getContent())
        }
    }

    @JavascriptInterface
    fun showNavigationRightBarButtonItem(params: String) {
        BridgeUsageTracker.trackBridgeUsage("showNavigationRightBarButtonItem")
        // Delegates to the V2 entry, so one call is recorded under both usage names.
        showNavigationRightBarButtonItemV2(params)
    }

    @JavascriptInterface
    fun showNavigationRightBarButtonItemV2(params:String){
        BridgeUsageTracker.trackBridgeUsage("showNavigationRightBarButtonItemV2")
        activity?.let { act ->
            if (webView == null) {
                return
            }
            JsonUtils.fromJsonString(params, ButtonMessage::class.java)?.let { req ->
                val mode = req.getData()
                val callback = req.getCallback()
                navigationHelper.updateRightButton(act, webView!!, mode) { result ->
                    webView?.sendToJs(callback, result.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun showShareMenu(params: String) {
        BridgeUsageTracker.trackBridgeUsage("showShareMenu")
        // Triggers sharing, then replies result 0 at once without waiting for the share outcome.
        shareHelper.shareOnUiThread()
        val responseJson = JsonObject()
        responseJson.addProperty("result", 0)
        JsonUtils.fromJsonString(params, StringMessage::class.java)?.let { req ->
            val callback = req.getCallback()
            webView?.sendToJs(callback, responseJson.toString())
        }
    }

    @JavascriptInterface
    fun showTrack(params: String) {
        BridgeUsageTracker.trackBridgeUsage("showTrack")
        JsonUtils.fromJsonString(params, TrackDataMessage::class.java)?.let { req ->
            req.getData()?.let { payload ->
                apmTracker.showTrack(payload.getContent(), payload.isNewTrack())
            }
        }
    }

    @JavascriptInterface
    fun showalertV2(params: String) {
        BridgeUsageTracker.trackBridgeUsage("showalertV2")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, DialogMessage::class.java)?.let { req ->
                req.getData()?.let { model ->
                    navigationHelper.showAlert(act, model) { s -> webView?.loadUrl(s)  }
                }
            }
        }
    }

    @JavascriptInterface
    fun toast(params: String) {
        BridgeUsageTracker.trackBridgeUsage("toast")
        JsonUtils.fromJsonString(params, ToastMessage::class.java)?.let { req ->
            req.getData()?.let { data ->
                when (data.getMode()) {
                    "dark" -> ToastUtils.showDark(data.getMessage())
                    "light" -> ToastUtils.showLight(data.getMessage())
                    else -> ToastUtils.show(data.getMessage())
                }
            }
        }
    }

    @JavascriptInterface
    fun toggleLocalDns(params: String) {
        JsonUtils.fromJsonString(params, EnableMessage::class.java)?.let { msg ->
            activity?.let {act ->
                val success = dnsHelper.handler?.handle(msg.getData()?.enable?:false)
                msg.getCallback()?.let { callback ->
                    val responseJson = JsonObject()
                    // Only a true result counts as success; false and null both give -1 with the
                    // failure message.
                    if (success == true) {
                        responseJson.addProperty("result", 0)
                    } else {
                        responseJson.addProperty("result", -1)
                        responseJson.addProperty("message", "Closing ip direction failed.")
                    }
                    webView?.sendToJs(callback, responseJson.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun webtrack(params: String) {
        BridgeUsageTracker.trackBridgeUsage("webtrack")
        activity?.let { act ->
            JsonUtils.fromJsonString(params, JsonElementMessage::class.java)?.let { req ->
                val callback = req.getCallback()
                // Payload data is ignored; only the callback is used to return the helper's
                // result.
                notificationHelper.sendWebTrack(act) { result ->
                    webView?.sendToJs(callback, result.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun wechatPayClient(params: String) {
        BridgeUsageTracker.trackBridgeUsage("wechatPayClient")
        // Same guard order as alipayClient, but the payment data goes straight to the helper
        // without a null check.
        if (activity == null){
            payHelper?.trackPayError("activity_is_null")
            return
        }
        val request = JsonUtils.fromJsonString(params, StringMessage::class.java)
        if (request == null) {
            payHelper?.trackPayError("param_is_null")
            return
        }

        val callback = request.getCallback()
        payHelper?.let { pay ->
            pay.payWithWeChat(activity as BaseActivity, request.getData(), "", "", "wechatPay_old") { result ->
                    webView?.sendToJs(callback, result.toString())
            }
        }
    }

    /**
     * The companion holds the url rewriting used by filterUrl.
     */
    companion object PrevDataUrlBuilder {
        // Rebuilds the url without the __PREV_DATA__ query parameter
        fun stripPrevData(url: String): String {
            val uri = Uri.parse(url)
            val builder = Uri.parse(url).buildUpon()
            // The query is cleared and rebuilt, while scheme, path and fragment are kept from the
            // parsed url.
            builder.clearQuery()
            // Uri.getQueryParameter keeps only the first value of a repeated name and decodes it
            // before appendQueryParameter encodes it again, so a=1&a=2&b=3 becomes a=1&b=3.
            uri.queryParameterNames.forEach { queryName ->
                if ("__PREV_DATA__" == queryName) return@forEach
                val queryValue = uri.getQueryParameter(queryName)
                builder.appendQueryParameter(queryName, queryValue)
            }
            return builder.build().toString()
        }
    }

}
