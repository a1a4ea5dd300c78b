/*
 * Hands out Gson instances built by GsonHelper for API use, through one shared instance.
 */
package app.net.trace;

import com.google.gson.Gson;
import com.lorvodex.skynet.gson.GsonHelper;

import kotlin.jvm.internal.Intrinsics;

public final class GsonProvider {
    public static final GsonProvider instance = new GsonProvider();

    public final Gson createGson() {
        Gson gson = GsonHelper.createGsonForApi();
        // This throws if the helper returns null, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(gson, "GsonHelper.createGsonForApi()");
        return gson;
    }

    private GsonProvider() {
    }
}
