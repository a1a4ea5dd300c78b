/*
 * Error report for a web page holding the URL, message, numeric code and a type label, serialized
 * by Gson under those names. URL and message are fixed at construction, while code and type can be
 * reassigned. The no-argument constructor passes mask 15, which gives empty strings and code -1.
 */
package app.webview.bridge2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebErrorInfo {
    @SerializedName("url")

    public final String url;
    @SerializedName("errorMessage")

    public final String errorMessage;
    @SerializedName("errorCode")

    public int errorCode;
    @SerializedName("type")

    public String type;

    public WebErrorInfo() {
        this(null, null, 0, null, 15, null);
    }

    public WebErrorInfo(String url, String errorMessage, int errorCode, String type) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.url = url;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.type = type;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public WebErrorInfo(String url, String errorMessage, int errorCode, String type, int mask, DefaultConstructorMarker marker) {
        // The default code is -1 rather than 0, and bit 4 selects it.
        this((mask & 1) != 0 ? "" : url,
                (mask & 2) != 0 ? "" : errorMessage,
                (mask & 4) != 0 ? -1 : errorCode,
                (mask & 8) != 0 ? "" : type);
    }
}
