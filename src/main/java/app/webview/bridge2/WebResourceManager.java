/*
 * Contract for per-URL header handling, resource caching and request interception, which returns
 * XYWebResourceResponse objects looked up by a key or by a WebResourceRequest.
 */
package app.webview.bridge2;

import android.webkit.WebResourceRequest;

import app.webview.bridge.XYWebResourceResponse;

public interface WebResourceManager {
    void addHeader(String url, String header);

    void removeResource(String url, String header);

    void cacheResource(String url, String callback);

    XYWebResourceResponse getFromCache(String order);

    XYWebResourceResponse interceptRequest(WebResourceRequest request);
}
