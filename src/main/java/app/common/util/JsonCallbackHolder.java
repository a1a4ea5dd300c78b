/*
 * Holds a Kotlin callback taking a Gson JsonObject, for invoking later.
 */
package app.common.util;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JsonCallbackHolder {
    public final Function1<JsonObject, Unit> callback;

    public JsonCallbackHolder(Function1<? super JsonObject, Unit> callback) {
        // The cast drops the wildcard; a function accepting a JsonObject supertype accepts a
        // JsonObject too.
        this.callback = (Function1<JsonObject, Unit>) callback;
    }

    public final Function1<JsonObject, Unit> getCallback() {
        return this.callback;
    }
}
