/*
 * Bridge message wrapping a Gson JsonObject with a callback, with no null checks.
 */
package app.webview.bridge;

import com.google.gson.JsonObject;

public final class JsonObjectMessage extends BridgeMessage<JsonObject> {
    public JsonObjectMessage(JsonObject data, String callback) {
        super(data, callback);
    }
}
