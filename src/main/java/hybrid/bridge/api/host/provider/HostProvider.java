/*
 * Declares the methods through which the web view module reads host data and triggers host
 * actions. Answers that come later return through ResultCallback, as in fetchCount and
 * setLoginListener. getWebUserAgent has two overloads, one without and one with a Context.
 */
package hybrid.bridge.api.host.provider;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.List;

import hybrid.bridge.api.host.ResultCallback;

/**
 * What the web view module asks of the host app: session and device data, allowed hosts and
 * schemes, routing and login. The host registers one implementation in ServiceLocator.
 */
public interface HostProvider {
    String getToken(Context context);

    void sendEvent(int eventType, String message);

    /**
     * The count arrives through the callback, not as a return value.
     */
    void fetchCount(Context context, String from, ResultCallback<Integer> callback);

    void openUri(Uri uri, Activity activity);

    void dispatchUri(Uri uri, Context context);

    void setConfig(String configJson);

    void setLoginListener(ResultCallback<Boolean> callback);

    boolean isEnabled();

    List<String> getSchemeWhitelist();

    List<String> getAllowedSchemes();

    List<String> getDomains();

    NetworkInfo2 getConfig();

    String getWebUserAgent();

    /** The web view's user agent. */
    String getWebUserAgent(Context context);

    String getWebHost();

    String getResult();

    String getRegion();

    String getScheme();

    void refresh();
}
