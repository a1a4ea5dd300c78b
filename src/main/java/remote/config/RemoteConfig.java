/*
 * Singleton that reads network details and a JSON configuration from a HostProvider, looked up
 * once from ServiceLocator when the class loads. Both getters tolerate a missing provider.
 */
package remote.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import netdiag.HostProvider;
import netdiag.NetworkInfo2;

import app.net.service.ServiceLocator;

public final class RemoteConfig {

    public static HostProvider service;

    public static final RemoteConfig INSTANCE = new RemoteConfig();

    static {
        service = (HostProvider) ServiceLocator.getService(HostProvider.class);
    }

    public NetworkInfo2 getNetworkInfo() {
        HostProvider hostProvider = service;
        return hostProvider != null ? hostProvider.getNetworkInfo() : null;
    }

    /**
     *  将结果字符串解析为 JSON 对象
     *  没有结果时按空字符串解析
     */
    public JsonObject getConfigJson() {
        HostProvider hostProvider = service;
        String resultStr = hostProvider != null ? hostProvider.getResultString() : null;
        if (resultStr == null) {
            resultStr = "";
        }
        // Null or empty input parses to JSON null and yields a fresh empty object; malformed text
        // throws, and a non-object result such as an array makes getAsJsonObject throw
        // IllegalStateException.
        JsonElement element = new JsonParser().parse(resultStr);
        if (element.isJsonNull()) {
            return new JsonObject();
        }
        return element.getAsJsonObject();
    }
}
