/*
 * Implements the native side of a web page bridge: each public method takes a request that the
 * page has already parsed, does the Android work, and reports back. It reads device information,
 * opens routes, URIs, map apps and the comment screen, saves images, copies text, checks installed
 * packages and proxies HTTP requests. Most replies are a JsonObject handed to a callback, with
 * "result" 0 on success and -1 on failure. openAddComment starts a screen with request code 0x400,
 * and handleActivityResult picks up that code to send the comment back to the web view. The only
 * shared state is the map chooser dialog last shown, held in the singleton.
 */
package app.jsbridge

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.KeyguardManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import app.common.util.CommonUtils
import app.notification.style.ToastUtils
import app.push.dispatch.ThreadManager
import app.util.AppUtils
import app.util.Base64Codec
import app.util.ChannelUtils
import app.util.DeviceUtil
import app.util.DeviceUtils2
import app.util.FileUtils2
import app.util.NetworkUtils2
import app.util.ScreenUtils
import app.webview.WebBridgeHelper
import app.webview.bridge.AppInfo
import app.webview.bridge.CommentParams
import app.webview.bridge.ImageUploadParams
import app.webview.bridge.NavigationParams
import app.webview.bridge.StringParams
import album.util.BitmapUtils.instance as BitmapUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.pages.AddCommentForWeb
import com.lorvodex.pages.Page
import com.lorvodex.pages.toBundle
import com.lorvodex.skynet.gson.GsonHelper
import com.lorvodex.xhstheme.arch.BaseActivity
import com.lorvodex.xhswebview.R
import com.lorvodex.xywebview.IXYWebView
import com.lorvodex.xywebview.fragment.WebMapFragment
import com.lorvodex.xywebview.util.BridgeRequestService
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.TimeZone
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import app.net.ServiceProvider
import app.map.MapApps
import app.map.model.MapData
import app.config.FeatureSwitch
import hybrid.bridge.api.host.provider.NetworkInfo2
import okhttp3.ResponseBody
import retrofit2.Response

object JsBridge {
    /**
     * The map chooser dialog last shown by openMapChooser. It is read on the next call to decide
     * whether a new dialog may be shown, and it lives as long as the process because the holder is
     * an object.
     */
    private var mapFragment: WebMapFragment? = null

    /**
     * Only a successful result with data is forwarded. Any other request code, a cancelled result
     * or a null intent is silently ignored.
     */
    fun handleActivityResult(webview: IXYWebView, requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) {
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Matches the request code that openAddComment passes to the router, so the callback
            // name and comment written by that screen go back to the page that asked for them.
            0x400 -> {
                val comment = data.getStringExtra("outputComment")
                webview.sendCommentResult(data.getStringExtra("jsCallback"), comment)
            }
        }
    }

    @SuppressLint("AppUtilsSuggestion")
    fun getDeviceInfo(application: Application): MutableMap<String, Any> {
        val deviceInfoMap = HashMap<String, Any>()
        val packageName = application.packageName
        // If the package lookup throws NameNotFoundException, the map simply lacks appVersion,
        // buildNumber and appName. Every other key is still filled in.
        try {
            val appName = application.applicationInfo.loadLabel(application.packageManager).toString()
            val appVersion: String = AppUtils.getVersionName(application)
            deviceInfoMap.put("appVersion", appVersion)
            deviceInfoMap.put("buildNumber", AppUtils.getVersionCode(application).toString())
            deviceInfoMap.put("appName", appName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val appMarket: String = ChannelUtils.getChannel(application)
        deviceInfoMap.put("appMarket", appMarket)
        val deviceName = Build.MODEL + " " + Build.BRAND
        deviceInfoMap.put("deviceName", deviceName)
        val systemVersion = Build.VERSION.RELEASE
        val systemName = "Android"
        deviceInfoMap.put("systemName", systemName)
        deviceInfoMap.put("systemVersion", systemVersion)
        deviceInfoMap.put("serverTime", FeatureSwitch.getServerTime())
        val brand = Build.BRAND
        deviceInfoMap.put("brand", brand)
        deviceInfoMap.put("deviceId", DeviceUtil.getDeviceIdGlobal())
        val deviceLocale = CommonUtils.getLanguageTag(application)
        val deviceCountry = CommonUtils.getCountryCode(application)
        deviceInfoMap.put("deviceLocale", deviceLocale)
        deviceInfoMap.put("deviceCountry", deviceCountry)
        deviceInfoMap.put("uniqueId", DeviceUtil.getDeviceIdGlobal())
        deviceInfoMap.put("bundleId", packageName)
        deviceInfoMap.put("deviceModel", Build.MODEL)
        // Stored as a Double, so a font scale of 1.15f reaches the page as a floating point
        // number.
        deviceInfoMap.put("fontScale", application.resources.configuration.fontScale.toDouble())
        deviceInfoMap.put("isPinOrFingerprintSet", (application.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardSecure)
        deviceInfoMap.put("manufacturer", Build.MANUFACTURER)
        // When the web view user agent cannot be read and a RuntimeException is thrown, the JVM
        // http.agent property is used instead. An empty string is used when that property is also
        // null.
        try {
            deviceInfoMap.put("userAgent",  IXYWebView.getUserAgent(application))
        } catch (e: RuntimeException) {
            deviceInfoMap.put("userAgent", System.getProperty("http.agent") ?: "")
        }
        val localTimezone = TimeZone.getDefault()
        val timezone = localTimezone.id
        deviceInfoMap.put("timezone", timezone)
        deviceInfoMap.put("isEmulator", CommonUtils.isEmulator())
        deviceInfoMap.put("isTablet", CommonUtils.isTabletScreen(application))
        deviceInfoMap.put("is24Hour", DateFormat.is24HourFormat(application.applicationContext))
        deviceInfoMap.put("carrier", NetworkUtils2.getCarrierName())
        // A null from the storage helpers becomes 0L, so both disk keys are always present and
        // numeric.
        deviceInfoMap.put("totalDiskCapacity", CommonUtils.getTotalStorageBytes() ?: 0L)
        deviceInfoMap.put("freeDiskStorage", CommonUtils.getAvailableStorageBytes() ?: 0L)
        val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        deviceInfoMap.put("totalMemory", memoryInfo.totalMem.toDouble())
        deviceInfoMap.put("appMarket", ChannelUtils.getChannel(application))
        deviceInfoMap.put("deviceScreenWidth", ScreenUtils.getScreenWidth())
        deviceInfoMap.put("deviceScreenHeight", ScreenUtils.getScreenHeight())
        // These keys are always sent as empty strings, so the page sees the same key set on every
        // platform.
        deviceInfoMap.put("idfa", "")
        deviceInfoMap.put("idfv", "")
        deviceInfoMap.put("imei", DeviceUtil.getImei(application))
        // The fid and fingerprint keys are added only when the bridge config is present. With a
        // null config they are absent, not empty.
        val info: NetworkInfo2? = WebBridgeHelper.INSTANCE.getConfig()
        info?.let {
            deviceInfoMap.put("fid", it.fid)
            deviceInfoMap.put("device_fingerprint", it.fingerprint)
            deviceInfoMap.put("device_fingerprint1", it.fingerprint1)
        }
        return deviceInfoMap
    }

    /**
     * A null url does nothing. A string without a host, such as "foo" or "/path", throws, so
     * callers must be ready to handle the exception.
     */
    fun openUri(activity: Activity, url: String?) {
        url?.let {
            val uri: Uri = Uri.parse(it)
            if (uri.host != null) {
                WebBridgeHelper.INSTANCE.openUri(uri, activity)
            } else {
                throw Exception("url:$it invalid")
            }
        }
    }

    /**
     * The page's callback name travels inside the page bundle, and the screen returns it in the
     * "jsCallback" extra that handleActivityResult reads.
     */
    fun openAddComment(activity: Activity, jsCallback: String?, data: CommentParams?) {
        if (data == null) {
            return
        }
        val page: Page = AddCommentForWeb(jsCallback, data.uid, data.placeholder, data.is_need_hide_at)
        Routers.build(page.url).with(page.toBundle()).open(activity, 0x400)
    }

    /**
     * The callback runs right after the route is opened. It does not wait for the opened screen to
     * finish or return anything.
     */
    fun openRouteWithCallback(activity: Activity, url: String, callback: () -> Unit) {
        Routers.build(url).open(activity)
        callback()
    }

    /**
     * Chooses a map app for the given map data. With exactly one app it opens that app straight
     * away. With several it shows a chooser dialog and replies when the user picks or cancels.
     * Invalid data replies result -1 with an empty type.
     */
    fun openMapChooser(activity: Activity, data: MapData, callback: (JsonObject) -> Unit) {
        // True when no dialog has been shown yet or the last one is no longer visible. This stops
        // a second chooser from stacking on top of an open one.
        val dismissed = mapFragment.let {
            it == null || !it.isVisible
        }
        val jsonObject = JsonObject()
        if (data.isValid) {
            val apps = CommonUtils.getMapAppResolveInfos(activity, data.uriString)
            // With no matching app, only a toast is shown and the callback is never invoked.
            if (apps.isNullOrEmpty()) {
                ToastUtils.showShort(R.string.xhswebview_not_found_support_maps)
            } else if (apps.size == 1) {
                val mapName = MapApps.getMapName(apps[0].activityInfo.packageName)
                MapApps.Opener.open(activity, data, mapName)
                jsonObject.addProperty("result", 0)
                jsonObject.addProperty("type", MapApps.getMapName(apps[0].activityInfo.packageName))
                callback(jsonObject)
            } else if (dismissed) {
                val fragment = WebMapFragment.newInstance(data.uriString)
                // The listener fills in the same jsonObject captured from this call. A selection
                // gives result 0 and the chosen type, and a cancel gives result -1 and an empty
                // type.
                fragment.setOnMapSelected { selected, type ->
                    if (selected) {
                        MapApps.Opener.open(activity, data, type)
                        jsonObject.addProperty("result", 0)
                        jsonObject.addProperty("type", type)
                        callback(jsonObject)
                    } else {
                        jsonObject.addProperty("result", -1)
                        jsonObject.addProperty("type", "")
                        callback(jsonObject)
                    }
                }
                fragment.show(activity.fragmentManager, "map_dialog")
                mapFragment = fragment
            }
        } else {
            jsonObject.addProperty("result", -1)
            jsonObject.addProperty("type", "")
            callback(jsonObject)
        }
    }

    /**
     * Turns an upload request into a local file. A non-empty base64 string wins over the url, so a
     * request with both is decoded rather than downloaded.
     */
    object DataToFileMapper : io.reactivex.functions.Function<ImageUploadParams, File?> {
        override fun apply(data: ImageUploadParams): File? {
            return if (!TextUtils.isEmpty(data.base64string)) {
                saveBase64ToFile(data.base64string, data.type)
            } else {
                downloadToFile(data.url, data.type)
            }
        }
    }

    /**
     * Runs the decode or download on the IO scheduler. The consumers run on that same thread
     * because there is no observeOn. The subscription is tied to the activity's scope when it
     * provides one, otherwise to an unbound scope that never disposes. If the scope disposes
     * first, the callback is never invoked.
     */
    fun saveImage(activity: Activity, data: ImageUploadParams, callback: (JsonObject) -> Unit) {
        Observable.just(data)
                .subscribeOn(ThreadManager.ioScheduler())
                .map(DataToFileMapper)
                .`as`<ObservableSubscribeProxy<File?>>(
                        AutoDispose.autoDisposable(if (activity is ScopeProvider) activity else ScopeProvider.UNBOUND))
                .subscribe(object : Consumer<File?> {
                    override fun accept(file: File?) {
                        var result = 0
                        // A missing file reports -1 without touching the gallery. Only an existing
                        // file is inserted into the gallery with result 0.
                        if (file == null || !file.exists()) {
                            result = -1
                        } else {
                            BitmapUtils.insertImageToGallery(activity.application, file)
                        }
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("result", result)
                        callback(jsonObject)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        throwable?.printStackTrace()
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("result", -1)
                        callback(jsonObject)
                    }
                }
                )
    }

    /**
     * Result 0 means the check ran, and "value" holds whether the package is installed. Result -1
     * means no app info was supplied.
     */
    fun checkAppInstalled(activity: Activity, data: AppInfo?, callback: (JsonObject) -> Unit) {
        val jsonObject = JsonObject()
        data?.let {
            val result = CommonUtils.isPackageInstalled(activity, data.androidPackage)
            jsonObject.addProperty("result", 0)
            jsonObject.addProperty("value", result)
            callback(jsonObject)
        } ?: run {
            jsonObject.addProperty("result", -1)
            callback(jsonObject)
        }
    }

    /**
     * Despite the name, this is synchronous: getDeviceInfo runs on the caller's thread and the
     * callback fires before this returns.
     */
    fun getDeviceInfoAsync(application: Application, callback: (Map<String, Any>) -> Unit) {
        callback(getDeviceInfo(application))
    }

    fun getActivityValue(activity: Activity, callback: (JsonObject) -> Unit) {
        val channelName = DeviceUtils2.getChannelName(activity)
        val jsonObject = JsonObject()
        jsonObject.addProperty("result", 0)
        jsonObject.addProperty("value", channelName);
        callback(jsonObject)
    }

    @SuppressLint("AppUtilsSuggestion")
    fun getAppVersionInfo(context: Context, callback: (JsonObject) -> Unit) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("result", 0)
        jsonObject.addProperty("version", AppUtils.getVersionName(context))
        jsonObject.addProperty("build", AppUtils.getVersionCode(context).toString())
        jsonObject.addProperty("jsversion",  "4.8")
        jsonObject.addProperty("package",  "com.lorvodex.xhs")
        callback(jsonObject)
    }

    fun dismissAndFinish(view: View, activity: Activity) {
        DeviceUtils2.hideKeyboard(view, activity);
        activity.finish()
    }

    /**
     * A null params object or null string replies -1 and leaves the clipboard untouched. Otherwise
     * the text is set as the primary clip with a null label and the reply is 0.
     */
    fun copyToClipboard(activity: BaseActivity, data: StringParams?, callback: (JsonObject) -> Unit) {
        val string = data?.string;
        val jsonObject = JsonObject();
        if (string == null) {
            jsonObject.addProperty("result", -1);
            callback(jsonObject);
            return;
        }
        val clipData = ClipData.newPlainText(null, string);
        val clipboardManager: ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
        clipboardManager.setPrimaryClip(clipData);
        jsonObject.addProperty("result", 0);
        callback(jsonObject);
    }

    /**
     * Writes decoded base64 to a file named by the current millis plus the type, for example
     * 1234.png. It returns null if the path check rejects the name or if decoding or writing
     * fails. Both exceptions are swallowed, so the caller sees only null.
     */
    private fun saveBase64ToFile(base64: String, type: String): File? {
        val name = "${System.currentTimeMillis()}.$type";
        val path = savePathFor(name) ?: return null;
        val file: File = File(path);
        var decoded: ByteArrayInputStream? = null;
        try {
            decoded = Base64Codec.decode(base64).inputStream();
        } catch (e: Exception) {

        }
        try {
            if (decoded != null) {
                FileUtils2.writeStreamToFile(decoded, file);
                return file;
            }
        } catch (e: Exception) {

        }
        decoded?.close();
        return null;
    }

    private fun downloadToFile(url: String, type: String): File? {
        val name = "${System.currentTimeMillis()}.$type";
        val path = savePathFor(name) ?: return null;
        return CommonUtils.saveUrlToFile(url, path);
    }

    /**
     * Joins the name onto the gallery save directory and accepts it only if its canonical parent
     * is that same directory. For example, a type of "png/../../x" gives a name that resolves
     * outside the directory, so the method returns null. An IOException while resolving also
     * yields null.
     */
    private fun savePathFor(name: String): String? {
        val directory = BitmapUtils.getSaveDirectory() + File.separator
        val path = directory + name
        return try {
            if (File(path).canonicalFile.parentFile == File(directory).canonicalFile) path else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Parses the page's JSON into NavigationParams and sends it through the bridge request
     * service. A successful response gives result 0 with the parsed body under "response". A
     * non-2xx response gives result -1 with the HTTP code in "status". A bad URL, an unknown
     * method or a transport error gives -1 for both.
     */
    fun sendRequest(request: String, callback: (JsonObject) -> Unit) {
        val navigationParams = GsonHelper.getGson().fromJson(request, NavigationParams::class.java);
        val urlBuilder = CommonUtils.buildHttpUrlBuilder(navigationParams.url);
        val jsonObject = JsonObject();
        if (urlBuilder == null) {
            jsonObject.addProperty("result", -1);
            jsonObject.addProperty("status", -1);
            callback(jsonObject);
            return;
        }
        val params: MutableMap<String, String> = HashMap();
        val data = navigationParams.data;
        // Every data value is flattened with asString. In Gson that works for primitives, but a
        // nested object throws here before any request is made.
        data?.entrySet()?.forEach {
            params.put(it.key, it.value.asString);
        }
        // The method match is exact and case-sensitive, so "get" or "PATCH" falls through to null
        // and is reported as failure.
        val service: Observable<Response<ResponseBody>>? = when (navigationParams.type) {
            "GET" -> ServiceProvider.get(BridgeRequestService::class.java).getCall(urlBuilder.build(), params);
            "PUT" -> ServiceProvider.get(BridgeRequestService::class.java).putCall(urlBuilder.build(), params);
            "POST" -> ServiceProvider.get(BridgeRequestService::class.java).postCall(urlBuilder.build(), params);
            "DELETE" -> ServiceProvider.get(BridgeRequestService::class.java).deleteCall(urlBuilder.build(), params);
            else -> null;
        }
        if (service == null) {
            jsonObject.addProperty("result", -1);
            jsonObject.addProperty("status", -1);
            callback(jsonObject);
            return;
        } else {
            service.subscribe(object : DisposableObserver<Response<ResponseBody>>() {
                override fun onComplete() {
                }

                override fun onNext(t: Response<ResponseBody>) {
                    if (t.isSuccessful) {
                        jsonObject.addProperty("result", 0);
                        // An empty or missing body becomes an empty string. Gson's parser turns
                        // that into JsonNull, so "response" is present but null.
                        val element = JsonParser().parse(t.body()?.string() ?: "");
                        jsonObject.add("response", element);
                    } else {
                        jsonObject.addProperty("result", -1);
                        jsonObject.addProperty("status", t.code());
                    }
                    callback(jsonObject);
                }

                override fun onError(e: Throwable) {
                    jsonObject.addProperty("result", -1);
                    jsonObject.addProperty("status", -1);
                    callback(jsonObject);
                }
            });
        }
    }

    /**
     * Works like sendRequest, but any HTTP response, 4xx and 5xx included, counts as result 0. The
     * code goes inside "response" next to the body, so the page can inspect failures itself. For
     * example, a 404 with error body {"msg":"x"} replies
     * {"result":0,"response":{"body":{"msg":"x"},"status":404}}. Only a bad URL, an unknown method
     * or a transport error gives result -1.
     */
    fun sendRequestWithStatus(request: String, callback: (JsonObject) -> Unit) {
        val navigationParams = GsonHelper.getGson().fromJson(request, NavigationParams::class.java);
        val urlBuilder = CommonUtils.buildHttpUrlBuilder(navigationParams.url);
        val jsonObject = JsonObject();
        if (urlBuilder == null) {
            jsonObject.addProperty("result", -1);
            jsonObject.addProperty("status", -1);
            callback(jsonObject);
            return;
        }
        val params: MutableMap<String, String> = HashMap();
        val data = navigationParams.data;
        data?.entrySet()?.forEach {
            params.put(it.key, it.value.asString);
        }

        val service: Observable<Response<ResponseBody>>? = when (navigationParams.type) {
            "GET" -> ServiceProvider.get(BridgeRequestService::class.java).getCall(urlBuilder.build(), params);
            "PUT" -> ServiceProvider.get(BridgeRequestService::class.java).putCall(urlBuilder.build(), params);
            "POST" -> ServiceProvider.get(BridgeRequestService::class.java).postCall(urlBuilder.build(), params);
            "DELETE" -> ServiceProvider.get(BridgeRequestService::class.java).deleteCall(urlBuilder.build(), params);
            else -> null;
        }
        if (service == null) {
            jsonObject.addProperty("result", -1);
            jsonObject.addProperty("status", -1);
            callback(jsonObject);
            return;
        } else {
            service.subscribe(object : DisposableObserver<Response<ResponseBody>>() {
                override fun onNext(t: Response<ResponseBody>) {
                    jsonObject.addProperty("result", 0);
                    var response = t.body()?.string()?:"";
                    if (response.isEmpty()) {  // fall back to the error body when the body is empty
                        response = t.errorBody()?.string()?:"";
                    }
                    val element = JsonParser().parse(response);
                    val innerJsonObject = JsonObject();
                    innerJsonObject.add("body", element)
                    innerJsonObject.addProperty("status", t.code())
                    jsonObject.add("response", innerJsonObject);
                    callback(jsonObject);
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    jsonObject.addProperty("result", -1);
                    jsonObject.addProperty("status", -1);
                    callback(jsonObject);
                }
            });
        }
    }

    /**
     * Reports the system battery saver state with result 0. It falls back to false below API 21,
     * where the property does not exist, and when the call throws.
     */
    fun getPowerSaveMode(activity: Activity, callback: (JsonObject) -> Unit) {
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager;
        var powerMode = false;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                powerMode = powerManager.isPowerSaveMode;
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }

        val jsonObject = JsonObject();
        jsonObject.addProperty("result", 0);
        jsonObject.addProperty("value", powerMode);
        callback(jsonObject);
    }
}
