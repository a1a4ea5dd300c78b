/*
 * Forwards web view requests to a HostProvider service that is looked up from ServiceLocator when
 * the class loads and kept in the static bridge field. Each method tolerates a missing provider:
 * actions do nothing, and queries fall back to null, false, an empty string or a fixed default.
 * dispatchUri differs, because it looks the provider up again on every call and reports whether
 * one was found. The function objects that WebInitializer hands to the web view factory reach the
 * host through INSTANCE.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import app.core.service.ServiceLocator;
import webview.track.WebViewMonitor;
import hybrid.bridge.api.host.ResultCallback;
import hybrid.bridge.api.host.provider.HostProvider;
import hybrid.bridge.api.host.provider.NetworkInfo2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WebBridgeHelper {

    /**
     * Public and non-final, so it can be replaced after class load; every method except
     * dispatchUri reads it afresh on each call.
     */
    public static HostProvider bridge;
    public static final WebBridgeHelper INSTANCE = new WebBridgeHelper();

    public final String getToken(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        HostProvider hostProvider = bridge;
        return hostProvider != null ? hostProvider.getToken(context) : null;
    }

    public final void sendEvent(int eventType, String engaingMessage) {
        Intrinsics.checkParameterIsNotNull(engaingMessage, "engaingMessage");
        HostProvider hostProvider = bridge;
        if (hostProvider != null) {
            hostProvider.sendEvent(eventType, engaingMessage);
        }
    }

    public final void fetchCount(Context context, String from, ResultCallback<Integer> callback) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(from, "from");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        HostProvider hostProvider = bridge;
        if (hostProvider != null) {
            hostProvider.fetchCount(context, from, callback);
        }
    }

    public final void openUri(Uri uri, Activity activity) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        HostProvider hostProvider = bridge;
        if (hostProvider != null) {
            hostProvider.openUri(uri, activity);
        }
    }

    public final void setConfig(JsonObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
        HostProvider hostProvider = bridge;
        if (hostProvider != null) {
            // The object is serialized to its JSON text before it is handed on.
            hostProvider.setConfig(((JsonElement) jsonObject).toString());
        }
    }

    /**
     * 设置登录状态回调
     */
    public final void setLoginListener(Function1<? super Boolean, Unit> loginCallback) {
        Intrinsics.checkParameterIsNotNull(loginCallback, "loginCallback");
        HostProvider hostProvider = bridge;
        if (hostProvider != null) {
            // Wrapped so that the host's Boolean result, including null, reaches the Kotlin
            // callback as a plain boolean.
            hostProvider.setLoginListener((ResultCallback<Boolean>) new LoginCallbackAdapter(loginCallback));
        }
    }

    public final boolean isEnabled() {
        HostProvider hostProvider = bridge;
        return hostProvider != null ? hostProvider.isEnabled() : false;
    }

    /**
     * Allows any scheme unless the host lists non-empty schemes that do not include this one.
     */
    public final boolean isSchemeAllowed(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        // Tracking happens before the whitelist check, so every scheme that is queried gets
        // recorded, whether it passes or not.
        WebViewMonitor.Companion.trackThirdPartyScheme(uri.getScheme(), uri.toString());
        HostProvider hostProvider = bridge;
        Iterable allowedSchemes = hostProvider != null ? hostProvider.getSchemeWhitelist() : null;
        // With no provider or no whitelist, every scheme is allowed.
        if (allowedSchemes == null) {
            return true;
        }
        // Null and empty entries are dropped before the check. Example: with ["", "https"] and
        // scheme "intent", the filtered list is ["https"], which lacks "intent", so the result is
        // false. With ["", null] the filtered list is empty, so every scheme is allowed.
        ArrayList<String> nonEmptySchemes = new ArrayList<>();
        for (Object item : allowedSchemes) {
            String scheme = (String) item;
            if (scheme != null && scheme.length() > 0) {
                nonEmptySchemes.add(scheme);
            }
        }
        // contains compares with String.equals, so matching is exact and case-sensitive, and a uri
        // with no scheme (null) fails against any non-empty list.
        if (!nonEmptySchemes.isEmpty() && !nonEmptySchemes.contains(uri.getScheme())) {
            return false;
        }
        else {
            return true;
        }
    }

    public final boolean dispatchUri(Uri uri, Context context) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // This ignores bridge and asks ServiceLocator on every call, so it can succeed even while
        // bridge is null.
        HostProvider hostProvider = (HostProvider) ServiceLocator.getService(HostProvider.class);
        if (hostProvider != null) {
            hostProvider.dispatchUri(uri, context);
            return true;
        }
        return false;
    }

    public final NetworkInfo2 getConfig() {
        HostProvider hostProvider = bridge;
        return hostProvider != null ? hostProvider.getConfig() : null;
    }

    public final String getWebUserAgent() {
        HostProvider hostProvider = bridge;
        if (hostProvider != null) {
            String str = hostProvider.getWebUserAgent();
            if (str != null) {
                return str;
            }
        }
        return "";
    }

    public final List<String> getAllowedSchemes() {
        HostProvider hostProvider = bridge;
        return hostProvider != null ? hostProvider.getAllowedSchemes() : null;
    }

    public final JsonObject getResultJson() {
        HostProvider hostProvider = bridge;
        String str = hostProvider != null ? hostProvider.getResult() : null;
        // A missing result is replaced by an empty string before parsing. The parsed value must be
        // a JSON object, because getAsJsonObject throws IllegalStateException for any other JSON.
        JsonElement parse = new JsonParser().parse(str != null ? str : "");
        Intrinsics.checkExpressionValueIsNotNull((Object) parse, "JsonParser().parse(resultStr)");
        JsonObject asJsonObject = parse.getAsJsonObject();
        Intrinsics.checkExpressionValueIsNotNull((Object) asJsonObject, "JsonParser().parse(resultStr).asJsonObject");
        return asJsonObject;
    }

    public final String getRegion() {
        HostProvider hostProvider = bridge;
        if (hostProvider != null) {
            String str = hostProvider.getRegion();
            if (str != null) {
                return str;
            }
        }
        return "";
    }

    public final String getScheme() {
        HostProvider hostProvider = bridge;
        if (hostProvider != null) {
            String str = hostProvider.getScheme();
            if (str != null) {
                return str;
            }
        }
        // Falls back to "http" when there is no provider or it returns no scheme.
        return "http";
    }

    public final List<String> getDomains() {
        HostProvider hostProvider = bridge;
        return hostProvider != null ? hostProvider.getDomains() : null;
    }

    public final void refresh() {
        HostProvider hostProvider = bridge;
        if (hostProvider != null) {
            hostProvider.refresh();
        }
    }

    static {
        // Looked up only once, so if the service is not registered when the class is first used,
        // bridge stays null until something reassigns it.
        bridge = (HostProvider) ServiceLocator.getService(HostProvider.class);
    }
}
