/*
 * Bridge message wrapping any Gson JsonElement with a callback, with no null checks.
 */
package app.webview.bridge;

import com.google.gson.JsonElement;

public final class JsonElementMessage extends BridgeMessage<JsonElement> {
    public JsonElementMessage(JsonElement data, String callback) {
        super(data, callback);
    }
}
