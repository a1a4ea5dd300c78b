/*
 * Wraps one URL string; the constructor throws on null, so getUrl never returns null.
 */
package app.webview.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class UrlParams {
    public final String url;

    public final String getUrl() {
        return this.url;
    }

    public UrlParams(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.url = url;
    }
}
