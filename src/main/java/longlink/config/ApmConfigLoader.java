/*
 * Applies the long-link APM settings from the config store to LonglinkApm each time a config
 * reload succeeds. A failed reload changes nothing, so the current settings stay in place.
 */
package longlink.config;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.config.ConfigStore;
import app.config.ConfigStoreProvider;
import app.config.ReloadCallback;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ApmConfigLoader implements ReloadCallback {
    public void onSuccess() {
        ConfigStore configStore = ConfigStoreProvider.getConfigStore();
        TypeToken<String> object = new ConfigTypeToken();
        Type type = object.getType();
        Intrinsics.checkExpressionValueIsNotNull((Object) type, "object : TypeToken<T>() {}.type");
        // Reads the string stored under this key, with "{}" as the fallback. An empty object
        // applies every default below: disabled, with all four rates at 1.0.
        String str = (String) configStore.getValue("android_longlink_apm_cfg", type, "{}");
        try {
            // Only the parse throws on invalid JSON, and it runs before any setter, so malformed
            // text keeps the prior values. For example, {"enabled":true,"dnsRate":0.1} enables
            // sampling with a DNS rate of 0.1 and the other rates at 1.0.
            JSONObject json = new JSONObject(str);
            LonglinkApm apm = LonglinkApm.INSTANCE;
            LonglinkApm.setEnabled(apm, json.optBoolean("enabled", false));
            LonglinkApm.setConnRate(apm, json.optDouble("connRate", 1.0d));
            LonglinkApm.setTaskRate(apm, json.optDouble("taskRate", 1.0d));
            LonglinkApm.setNoopRate(apm, json.optDouble("noopRate", 1.0d));
            LonglinkApm.setDnsRate(apm, json.optDouble("dnsRate", 1.0d));
        } catch (Throwable unused) {
            // A malformed config is ignored
        }
    }

    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "error");
    }
}
