/*
 * Declares the host-side services the shared modules call; the interface holds no state or logic,
 * so every result and side effect comes from the registered implementation.
 */
package app.api.host;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.List;

import hybrid.bridge.api.host.ResultCallback;

/**
 * What the shared modules (web view, mini programs, captcha) ask of the host app: allowed hosts
 * and schemes, user agents, routing, session and device data. AppInitializer registers the app's
 * one implementation, AppHostImpl, in the service registry.
 */
public interface HostProvider {
    String getHost();

    String getUnicomFlag();

    boolean isHybridReady();

    List<String> getWebViewHostWhiteList();

    List<String> getSwanHostWhiteList();

    List<String> getWebSchemeWhiteList();

    List<String> getWebViewImageHosts();

    void resetFriendCounts();

    void downloadApk(Uri uri, Context context);

    String getWebUserAgent(Context context);

    String getUserAgent(Context context);

    void openRoute(Uri uri, Activity activity);

    /**
     * The callback is handed a Boolean result; when it is called is up to the implementation.
     */
    void registerListener(ResultCallback<Boolean> resultCallback);

    String getUriScheme();

    String getSessionJson();

    void postAuthorizationEvent(int code, String message);

    void dispatchJsonEvent(String jsonStr);

    NetworkInfo2 getDeviceInfo();

    /**
     * The callback is handed an Integer result for the captcha shown with the given context and
     * string.
     */
    void showCaptcha(Context context, String str, ResultCallback<Integer> resultCallback);
}
