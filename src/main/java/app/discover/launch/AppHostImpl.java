/*
 * Answers the host queries of shared modules by reading app-wide singletons on every call.
 * Allow-lists come from the config store, with built-in fallbacks. User agents get the current
 * network type appended. Routes, downloads, captchas and authorization events are handed to the
 * router, the download service and the app's managers. Incoming JSON strings are parsed on the
 * caller's thread and then handed to two tasks on the main thread. The overrides at the bottom
 * only forward to the methods above them, so a change of behaviour belongs in those methods. The
 * class keeps no fields.
 */
package app.discover.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.update.components.downloader.DownloadApkService;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.notification.NotificationAuthorizationEvent;

import io.sentry.android.xingin.Client;
import io.sentry.android.xingin.XYSentry;
import io.sentry.android.xingin.session.SessionTracker;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hybrid.bridge.api.host.ResultCallback;
import moduleapi.capa.CapaService;
import app.api.host.HostProvider;
import app.api.host.NetworkInfo2;
import app.callback.ResultListener;
import app.callback.registry.CallbackRegistry;
import app.module.BaseModuleFactory;
import app.module.ModuleLoader;
import app.config.ConfigStore;
import app.config.ConfigStoreProvider;
import app.config.FeatureSwitch;
import app.event.JsonEvent;
import app.net.trace.NetTypeUtils;
import app.net.trace.UserAgentProvider;
import app.common.util.CommonUtils;
import app.crash.TombstoneHandler;
import app.captcha.CaptchaManager;
import app.eventbus.RxBus;
import app.home.placeholder.ReservedHolder;
import app.image.util.HomeUtils;
import app.image.util.ImagePipelineConfigFactory;
import app.image.util.PublishConfig;
import app.messages.InAppPushManager;
import app.messages.MessagesManager;
import app.net.trace.SecurityInitializer;
import app.notification3.AuthorizationTracker;
import app.settings.AppSettings;
import app.startup2.HybridAppInitializer;
import app.url.Constants;
import app.util.AppUtils;
import app.util.PrefsUtils;
import app.util.ScreenUtils;
import app.utils.log.LogUploader;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Host-side answers for shared modules: config-backed allow-lists, user agents, routing, session
 * data and event forwarding. The web view module asks the same host through its own interface
 * (hybrid.bridge.api.host.provider.HostProvider), whose members answer from the ones below.
 */
public final class AppHostImpl implements HostProvider, hybrid.bridge.api.host.provider.HostProvider, UserAgentProvider {
    @Override
    public String getHost() {
        // A fixed string. getWebHost hands the same value to the web view module.
        return "www.notes.example";
    }

    @Override
    public String getUnicomFlag() {
        // Returns the flag's name, not a value read from anywhere. getRegion hands out the same
        // string.
        return "isUnicomKing";
    }

    @Override
    public boolean isHybridReady() {
        // Read from the hybrid initializer on each call, so it follows that initializer's current
        // state with no caching here.
        return HybridAppInitializer.INSTANCE.getHybridReady();
    }

    @Override
    public List<String> getWebViewHostWhiteList() {
        ConfigStore store = ConfigStoreProvider.getStore();
        // Passed to getObject as the fallback for the key. The four host lists share this
        // store-plus-fallback pattern.
        List<String> asList = CollectionsKt.listOf(new String[]{"notes.example", "survey.notes.example"});
        // The anonymous TypeToken subclass keeps the generic element type List<? extends String>
        // for Gson-style deserialization. With a plain List.class that type would be erased.
        Type type = new TypeToken<List<? extends String>>() {
        }.getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {}.type");
        // Unchecked raw cast: whatever the store returns for the key is handed back without
        // checking its element type.
        return (List) store.getObject("all_webview_host_white_list", type, asList);
    }

    @Override
    public List<String> getSwanHostWhiteList() {
        ConfigStore store = ConfigStoreProvider.getStore();
        // Same pattern as the web view list, with four fallback hosts and a separate config key.
        List<String> asList = CollectionsKt.listOf(new String[]{"smartapp.baidu.com", "surl.baidu.com", "mr.baidu.com", "mbd.baidu.com"});
        Type type = new TypeToken<List<? extends String>>() {
        }.getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {}.type");
        return (List) store.getObject("all_swan_host_white_list", type, asList);
    }

    @Override
    public List<String> getWebSchemeWhiteList() {
        ConfigStore store = ConfigStoreProvider.getStore();
        // The fallback here is an empty list, so without a configured value no extra scheme is
        // listed.
        List<String> emptyList = CollectionsKt.emptyList();
        Type type = new TypeToken<List<? extends String>>() {
        }.getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {}.type");
        // This key is spelled in camel case ("webView"), unlike the host-list keys. It must match
        // the config key exactly.
        return (List) store.getObject("all_webView_white_scheme", type, emptyList);
    }

    @Override
    public List<String> getWebViewImageHosts() {
        ConfigStore store = ConfigStoreProvider.getStore();
        // Image hosts also fall back to an empty list.
        List<String> emptyList = CollectionsKt.emptyList();
        Type type = new TypeToken<List<? extends String>>() {
        }.getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<T>() {}.type");
        return (List) store.getObject("all_webView_image_host", type, emptyList);
    }

    @Override
    public void resetFriendCounts() {
        // Zeroes the stored friend count first, so the shortcut upload on the next line runs after
        // the reset.
        PrefsUtils.putInt$default("contacts_friend_counts", 0, false, 4, null);
        HomeUtils.uploadShortcutInfo(XYUtilsCenter.getApp());
    }

    public void detectCommunityMessages() {
        // Not an override. It only triggers the message manager's detection and returns nothing.
        MessagesManager.getInstance().detectCommunityMessages();
    }

    @Override
    public void downloadApk(Uri uri, Context context) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The download service receives the URI as a string and an empty string as its third
        // argument.
        DownloadApkService.start(context, uri.toString(), "");
    }

    @Override
    public String getWebUserAgent(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Built as the base web UA plus " NetType/" plus what NetTypeUtils reports, for example
        // "<web UA> NetType/<type>". The network type is read on each call, so a change in
        // connectivity shows up on the next call.
        return AppUtils.getWebUserAgent() + " NetType/" + NetTypeUtils.getNetType(context);
    }

    @Override
    public String getUserAgent(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Same suffix as getWebUserAgent; only the base agent differs.
        return AppUtils.getUserAgent() + " NetType/" + NetTypeUtils.getNetType(context);
    }

    @Override
    public void openRoute(Uri uri, Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // A null URI is ignored without error, while a null activity is rejected by the check
        // above.
        if (uri != null) {
            Routers.build(uri.toString()).open(activity);
        }
    }

    @Override
    public void registerListener(ResultCallback<Boolean> resultCallback) {
        // Each call registers a new adapter. Nothing here removes one or stops the same callback
        // from being added twice.
        CallbackRegistry.register(new ResultCallbackAdapter(resultCallback));
    }

    /**
     * Turns the registry's integer result into the boolean the caller expects.
     */
    public static final class ResultCallbackAdapter implements ResultListener {
        public final ResultCallback<Boolean> callback;

        public ResultCallbackAdapter(ResultCallback<Boolean> resultCallback) {
            this.callback = resultCallback;
        }

        public void onResult(int code) {
            ResultCallback<Boolean> resultCallback = this.callback;
            // A null callback is accepted, and its results are dropped.
            if (resultCallback != null) {
                // true only when the code equals the registry's success code; every other code
                // gives false.
                resultCallback.onResult(code == CallbackRegistry.getSuccessCode());
            }
        }
    }

    @Override
    public String getUriScheme() {
        String uriScheme = Constants.getUriScheme();
        // Throws if Constants returns null, so callers never receive a null scheme.
        Intrinsics.checkExpressionValueIsNotNull(uriScheme, "Constants.getUriScheme()");
        return uriScheme;
    }

    @Override
    public String getSessionJson() {
        String str;
        JsonObject jsonObject = new JsonObject();
        // Both properties below carry the same setting value.
        jsonObject.addProperty("isTestEnv", Boolean.valueOf(AppSettings.isConfigTrackerNew()));
        jsonObject.addProperty("uploadOneByOne", Boolean.valueOf(AppSettings.isConfigTrackerNew()));
        // The not-null checks throw when Sentry has no client or tracker. That lands in this catch
        // too, so the JSON always carries a session_id.
        try {
            Client client = XYSentry.getClient();
            Intrinsics.checkExpressionValueIsNotNull(client, "XYSentry.getClient()");
            SessionTracker sessionTracker = client.getSessionTracker();
            Intrinsics.checkExpressionValueIsNotNull(sessionTracker, "XYSentry.getClient().sessionTracker");
            str = sessionTracker.getCurrentSessionId();
        } catch (Exception e) {
            str = "";
        }
        // Example result when the lookup fails and the setting is true:
        // {"isTestEnv":true,"uploadOneByOne":true,"session_id":""}.
        jsonObject.addProperty("session_id", str);
        String jsonElement = jsonObject.toString();
        Intrinsics.checkExpressionValueIsNotNull(jsonElement, "json.toString()");
        return jsonElement;
    }

    @Override
    public void postAuthorizationEvent(int code, String engaingMessage) {
        Intrinsics.checkParameterIsNotNull(engaingMessage, "engaingMessage");
        // Wraps the code and message in one event and pushes it into the tracker's subject for its
        // subscribers.
        AuthorizationTracker.INSTANCE.getSubject().onNext(new NotificationAuthorizationEvent(code, engaingMessage));
    }

    @Override
    public void dispatchJsonEvent(String jsonStr) {
        // Malformed JSON makes the parser throw on the calling thread, before anything is posted.
        JsonElement parse = new JsonParser().parse(jsonStr);
        Intrinsics.checkExpressionValueIsNotNull(parse, "JsonParser().parse(jsonStr)");
        // Gson throws IllegalStateException here when the top level is an array or a primitive
        // rather than an object.
        JsonObject asJsonObject = parse.getAsJsonObject();
        // Two tasks are posted, the brand event first, then the bus event. Both share the same
        // JsonObject instance.
        ScreenUtils.postToMainThread(new CapaBrandEventTask(asJsonObject));
        ScreenUtils.postToMainThread(new JsonEventTask(asJsonObject));
    }

    /**
     * Main-thread task that forwards the JSON to the CapaService module.
     */
    public static final class CapaBrandEventTask implements Runnable {
        public final JsonObject jsonObject;

        public CapaBrandEventTask(JsonObject jsonObject) {
            this.jsonObject = jsonObject;
        }

        @Override
        public final void run() {
            // When no module is loaded for CapaEntry, the event is skipped.
            BaseModuleFactory moduleFactory = ModuleLoader.getModule(CapaEntry.class);
            if (moduleFactory != null) {
                ((CapaService) moduleFactory.getModule()).sendCapaBrandEvent(this.jsonObject);
            }
        }
    }

    /**
     * Main-thread task that posts the JSON on the app's event bus as a JsonEvent.
     */
    public static final class JsonEventTask implements Runnable {
        public final JsonObject jsonObject;

        public JsonEventTask(JsonObject jsonObject) {
            this.jsonObject = jsonObject;
        }

        @Override
        public final void run() {
            RxBus.post(new JsonEvent(this.jsonObject));
        }
    }

    /**
     * Returns the image pipeline config that the factory builds for the application object.
     */
    public Object getApplicationProfile() {
        ImagePipelineConfigFactory imagePipelineConfigFactory = ImagePipelineConfigFactory.INSTANCE;
        Application application = XYUtilsCenter.getApp();
        Intrinsics.checkExpressionValueIsNotNull(application, "XYUtilsCenter.getApp()");
        com.facebook.imagepipeline.core.ImagePipelineConfig imagePipelineConfig = imagePipelineConfigFactory.getImagePipelineConfig(application);
        if (imagePipelineConfig != null) {
            return imagePipelineConfig;
        }
        // A null config is not returned: throwNpe raises NullPointerException instead.
        Intrinsics.throwNpe();
        throw null;
    }

    public boolean isDebug() {
        // true when the publish config's max count is 1 or 0. For example 1 gives true and 9 gives
        // false.
        return CollectionsKt.listOf(new Integer[]{1, 0}).contains(PublishConfig.INSTANCE.getMaxCount());
    }

    public boolean isFeatureEnabled() {
        return FeatureSwitch.isEnabled();
    }

    public String encodeParams(HashMap<String, Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The result is whatever CommonUtils.signParams produces from the map. The map must be a
        // HashMap and non-null.
        return CommonUtils.INSTANCE.signParams(params);
    }

    @Override
    public NetworkInfo2 getDeviceInfo() {
        // A new provider on each call. Its getters read the security initializer every time, so
        // the values are never cached.
        return new DeviceIdProvider();
    }

    /** The web pages' device fields: fid, device_fingerprint (the device id) and device_fingerprint1 (its token). */
    public static final class DeviceIdProvider implements NetworkInfo2, hybrid.bridge.api.host.provider.NetworkInfo2 {
        @Override
        public String getDeviceId() {
            // Read from the initializer on each call; the same holds for getToken and getFid.
            return SecurityInitializer.INSTANCE.getShumeiDeviceId();
        }

        @Override
        public String getToken() {
            return SecurityInitializer.INSTANCE.getShumeiToken();
        }

        @Override
        public String getFid() {
            return SecurityInitializer.INSTANCE.getFingerprint();
        }

        @Override
        public String getFingerprint() {
            return getDeviceId();
        }

        @Override
        public String getFingerprint1() {
            return getToken();
        }
    }

    public boolean shouldSkip() {
        // Always false.
        return false;
    }

    @Override
    public void showCaptcha(Context context, String str, ResultCallback<Integer> resultCallback) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The captcha manager delivers the integer result to the callback. str is not checked for
        // null here.
        CaptchaManager.INSTANCE.showCaptcha(context, str, resultCallback);
    }

    public Map<String, String> getTombstones() {
        // Collects tombstones with the flag false and returns the map as the handler builds it.
        return TombstoneHandler.INSTANCE.collectTombstones(false);
    }

    public void initEventBus() {
        // Posts a ReservedHolder on the event bus; the event carries no data.
        RxBus.post(new ReservedHolder());
    }

    public String normalizeUrl(String source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        // Returns the link LogUploader gives after uploading the source, with false as its second
        // argument. The input is not rewritten locally.
        return LogUploader.INSTANCE.uploadAndGetLink(source, false);
    }

    public void reportPageState(boolean foreground, String pageName) {
        Intrinsics.checkParameterIsNotNull(pageName, "pageName");
        // Passes the foreground flag and page name to the in-app push manager.
        InAppPushManager.INSTANCE.setForeground(foreground, pageName);
    }

    // The web view module's names for the answers above.

    /** The user agent of the pages' prefetched requests: the web view's own. */
    @Override
    public String getToken(Context context) {
        // The context must be non-null, because getWebUserAgent(Context) checks it.
        return getWebUserAgent(context);
    }

    @Override
    public String getWebUserAgent() {
        // Uses the application object as the context, so it can be called without an activity.
        return getWebUserAgent(XYUtilsCenter.getApp());
    }

    @Override
    public void sendEvent(int eventType, String message) {
        // The event type is passed through as the authorization code.
        postAuthorizationEvent(eventType, message);
    }

    /** A page's anti-spam check: the captcha, whose result 0 tells the page to reload. */
    @Override
    public void fetchCount(Context context, String from, ResultCallback<Integer> callback) {
        // The captcha's result code reaches the callback unchanged.
        showCaptcha(context, from, callback);
    }

    @Override
    public void openUri(Uri uri, Activity activity) {
        // A null URI is ignored there as well.
        openRoute(uri, activity);
    }

    @Override
    public void dispatchUri(Uri uri, Context context) {
        // Starts an APK download for whatever URI it gets. It does not route.
        downloadApk(uri, context);
    }

    @Override
    public void setConfig(String configJson) {
        // Nothing is stored: the string is parsed and posted as events, and invalid JSON throws.
        dispatchJsonEvent(configJson);
    }

    @Override
    public void setLoginListener(ResultCallback<Boolean> callback) {
        // Login results reach the callback as a boolean, true only for the registry's success
        // code.
        registerListener(callback);
    }

    @Override
    public boolean isEnabled() {
        // Same value as isHybridReady.
        return isHybridReady();
    }

    @Override
    public List<String> getSchemeWhitelist() {
        return getWebSchemeWhiteList();
    }

    /** The hosts whose pages are trusted with the bridge. */
    @Override
    public List<String> getAllowedSchemes() {
        return getWebViewHostWhiteList();
    }

    @Override
    public List<String> getDomains() {
        return getWebViewImageHosts();
    }

    @Override
    public DeviceIdProvider getConfig() {
        // Same as getDeviceInfo: a new provider on each call.
        return new DeviceIdProvider();
    }

    @Override
    public String getWebHost() {
        return getHost();
    }

    /** The pages' tracking environment (getTrackEnv). */
    @Override
    public String getResult() {
        // A JSON string, built as in getSessionJson.
        return getSessionJson();
    }

    /** The data-free flag: its name is the query key and the event name pages listen to. */
    @Override
    public String getRegion() {
        // Returns the flag name from getUnicomFlag.
        return getUnicomFlag();
    }

    @Override
    public String getScheme() {
        return getUriScheme();
    }

    @Override
    public void refresh() {
        // Zeroes the friend count and uploads the shortcut info again.
        resetFriendCounts();
    }
}
