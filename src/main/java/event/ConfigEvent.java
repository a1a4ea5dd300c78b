/*
 * Holds one JsonObject, stored as given with null included; getData returns that same object.
 */
package event;

import com.google.gson.JsonObject;

/**
 * A configuration change posted on the RxBus: its data names the changed item under "key" and
 * carries the new value, as JSON text, under "data".
 */
public final class ConfigEvent {
    private final JsonObject data;

    public ConfigEvent(JsonObject data) {
        this.data = data;
    }

    public JsonObject getData() {
        return data;
    }
}
