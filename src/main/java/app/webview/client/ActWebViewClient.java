/*
 * Extends the shared client adapter so that every resource request and URL load is first reported
 * to the registered page handler. It is then offered to the global resource manager, which may
 * serve a response. Request-based interception goes through interceptRequest, and URL-based
 * interception goes through getFromCache. The error, SSL, page and override callbacks only add
 * null checks before delegating, so the adapter's hasError state and API-level gating still apply.
 */
package app.webview.client;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;

import app.webview.bridge.XYWebResourceResponse;
import app.webview.bridge2.WebPageCallback;
import app.webview.bridge2.WebPageHandler;
import app.webview.bridge2.WebResourceManager;
import app.webview.bridge2.WebViewGlobals;

import kotlin.jvm.internal.Intrinsics;

public final class ActWebViewClient extends WebViewClientAdapter {
    @Override
    public XYWebResourceResponse shouldInterceptRequest(View view, WebResourceRequest request) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        // The request URL goes to the listener only on Lollipop and later; on older releases this
        // step is skipped, but the resource manager is still asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebPageHandler listener = getListener();
            if (listener != null) {
                String uri = request.getUrl().toString();
                Intrinsics.checkExpressionValueIsNotNull((Object) uri, "request.url.toString()");
                listener.loadUrl(uri);
            }
        }

        // With no resource manager registered, the method returns null, the same as the adapter's
        // default of not intercepting.
        WebResourceManager resourceManager = WebViewGlobals.instance.getResourceManager();
        return resourceManager != null ? resourceManager.interceptRequest(request) : null;
    }

    @Override
    public void onReceivedError(View view, int errorCode, String description, String failingUrl) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(failingUrl, "failingUrl");
        // A null view, description or failingUrl throws before the adapter sees the error; below
        // API 23 the adapter then marks the page as failed.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedRequestError(View view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(error, "error");
        super.onReceivedRequestError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(View view, WebResourceRequest request, XYWebResourceResponse errorResponse) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(errorResponse, "errorResponse");
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(View view, SslErrorHandler handler, SslError error) {
        // Unlike the other overrides, nulls pass straight through here, because the adapter itself
        // guards against a null view and a null error.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onPageFinished(View view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(View view, String url, Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onPageStarted(view, url, bitmap);
    }

    @Override
    public XYWebResourceResponse shouldInterceptUrl(View view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        WebPageHandler listener = getListener();
        if (listener != null) {
            listener.loadUrl(url);
        }

        WebResourceManager resourceManager = WebViewGlobals.instance.getResourceManager();
        // URL loads are served only from the cache, not through interceptRequest, so a cache miss
        // returns null.
        return resourceManager != null ? resourceManager.getFromCache(url) : null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(View view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Only null rejection is added; all routing of the URL stays in the adapter.
        return super.shouldOverrideUrlLoading(view, url);
    }

    public ActWebViewClient(WebPageCallback ixyWebActView) {
        super(ixyWebActView);
        // The base constructor stores the page callback before this null check runs, but a null
        // still throws.
        Intrinsics.checkParameterIsNotNull(ixyWebActView, "ixyWebActView");
    }
}
