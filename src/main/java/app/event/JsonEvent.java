/*
 * Carries one Gson JsonObject as a distinct event class, holding the given object itself rather
 * than a copy.
 */
package app.event;

import com.google.gson.JsonObject;

/**
 * A JSON message a shared module sends to the app, posted on RxBus for the pages that listen.
 */
public final class JsonEvent {
    private final JsonObject json;

    public JsonEvent(JsonObject json) {
        this.json = json;
    }

    public JsonObject getJson() {
        return json;
    }
}
