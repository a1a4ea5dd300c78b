/*
 * Contract the host calls to reach the React Native module: its instance, requests, URL loading,
 * route and teardown.
 */
package module.api.rn;

import android.content.Context;
import android.os.Bundle;

/**
 * The React Native module's service: its instance, its requests and pages, and the upgrade page
 * it opens while absent.
 */
public interface RnModuleService {
    Object getInstance(Context context);

    void openUpgradePage(Context context, Bundle bundle, int requestCode);

    Object handleRequest(Object request);

    void loadUrl(String url);

    String getRoute();

    void destroy();
}
