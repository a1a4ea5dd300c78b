/*
 * Two gates for the web cache: a remote integer config value that must be nonzero, and a minimum
 * Android API level.
 */
package web.cache;

import android.os.Build;

import lib.core.config.ApiServiceProvider;
import app.config.ConfigStore;

import app.common.util.WebLogger;

import kotlin.jvm.internal.Reflection;

final public class WebCacheSupport {

    public static final WebCacheSupport instance = new WebCacheSupport();

    /**
     * Reads the integer config entry, logs it, and treats any nonzero value as on; for example 0
     * disables, while 1 or -1 enable.
     */
    public final boolean isCacheEnabled() {
        int intValue = ((Number)((ConfigStore) ApiServiceProvider.getConfigStore()).get("Android_webview_build_in_5", Reflection.getOrCreateKotlinClass(int.class))).intValue();
        StringBuilder sb = new StringBuilder();
        sb.append("web cache :");
        sb.append(intValue);
        WebLogger.logTagged("WebViewPerfManager", sb.toString());
        return intValue != 0;
    }

    public final boolean isCacheSupported() {
        // API levels below 21 are refused, with a log message.
        if (Build.VERSION.SDK_INT < 21) {
            WebLogger.logTagged("WebViewPerfManager", "5.0 以下暂不支持缓存");
            return false;
        }
        return true;
    }
}
