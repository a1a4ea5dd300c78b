/*
 * Navigation payload: a required URL, a required type, and an optional Gson JsonObject of extra
 * data. The constructor throws on a null url or type before storing anything. The data may be null
 * and is kept as the same object that was passed in.
 */
package app.webview.bridge;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationParams {
    public final String url;
    public final String type;
    public final JsonObject data;

    public final String getUrl() {
        return this.url;
    }

    public final String getType() {
        return this.type;
    }

    public final JsonObject getData() {
        return this.data;
    }

    public NavigationParams(String url, String type, JsonObject data) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.url = url;
        this.type = type;
        this.data = data;
    }
}
