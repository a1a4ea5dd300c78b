/*
 * Adapts the WebResourceManager interface to the WebResourceCache singleton: interceptRequest and
 * getFromCache delegate to it, addHeader marks a URL under the given tag and removeResource
 * unmarks one.
 */
package app.webcache;

import android.webkit.WebResourceRequest;

import app.webview.bridge.XYWebResourceResponse;
import app.webview.bridge2.WebResourceManager;

import com.lorvodex.xywebview.bridge.XhsWebViewBridgeV2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebResourceCacheBridge implements WebResourceManager {
    static {
        // Loading the class creates and discards one Companion instance.
        new Companion(null);
    }

    public WebResourceCacheBridge() {
    }

    @Override
    public XYWebResourceResponse interceptRequest(WebResourceRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        return WebResourceCache.INSTANCE.interceptRequest(request);
    }

    @Override
    public XYWebResourceResponse getFromCache(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return WebResourceCache.INSTANCE.interceptUrl(url);
    }

    @Override
    public void cacheResource(String url, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
    }

    @Override
    public void removeResource(String url, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        // A null URL is ignored here, while a null tag has already been rejected by the check
        // above.
        if (url == null) {
            return;
        }
        WebResourceCache.INSTANCE.unmarkCached(url, tag);
    }

    @Override
    public void addHeader(String url, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        if (url == null) {
            return;
        }
        // The mark is saved under the URL returned by stripPrevData, not under the URL as passed
        // in.
        WebResourceCache.INSTANCE.markCached(
            XhsWebViewBridgeV2.PrevDataUrlBuilder.stripPrevData(url),
            tag);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
