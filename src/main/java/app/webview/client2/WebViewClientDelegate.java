/*
 * Adapts platform WebView callbacks to a WebViewEventListener. Each override null-checks its
 * arguments, usually lets the base WebViewClient run first, then forwards to the listener. Errors,
 * SSL objects and responses are converted through WebAdapters into the listener's types. For
 * intercepts the conversion runs the other way: the listener's XYWebResourceResponse is rebuilt as
 * a platform WebResourceResponse. The listener is fixed at construction and receives every
 * callback shown.
 */
package app.webview.client2;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.webview.bridge.XYWebResourceResponse;
import app.webview.client.WebAdapters;
import app.webview.client.WebViewEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewClientDelegate extends WebViewClient {
    public final WebViewEventListener delegate;

    /**
     * Throws at once if the listener is null, so every forwarding call below can use delegate
     * without a check.
     */
    public WebViewClientDelegate(WebViewEventListener xyWebViewClient) {
        Intrinsics.checkParameterIsNotNull(xyWebViewClient, "xyWebViewClient");
        this.delegate = xyWebViewClient;
    }

    public void onPageFinished(WebView webView, String url) {
        Intrinsics.checkParameterIsNotNull(webView, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        super.onPageFinished(webView, url);
        this.delegate.onPageFinished(webView, url);
    }

    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Only the view is checked here; url and favicon pass through to the listener even when
        // null.
        Intrinsics.checkParameterIsNotNull(webView, "view");
        super.onPageStarted(webView, url, favicon);
        this.delegate.onPageStarted(webView, url, favicon);
    }

    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Intrinsics.checkParameterIsNotNull(webView, "view");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(failingUrl, "failingUrl");
        super.onReceivedError(webView, errorCode, description, failingUrl);
        this.delegate.onReceivedError(webView, errorCode, description, failingUrl);
    }

    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkParameterIsNotNull(webView, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(error, "error");
        super.onReceivedError(webView, request, error);
        // The platform error is wrapped by WebAdapters and delivered to onReceivedRequestError, a
        // different listener method from the four-argument overload above.
        this.delegate.onReceivedRequestError(webView, request, WebAdapters.adaptWebResourceError(error));
    }

    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        Intrinsics.checkParameterIsNotNull(webView, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(errorResponse, "errorResponse");
        super.onReceivedHttpError(webView, request, errorResponse);
        this.delegate.onReceivedHttpError(webView, request, WebAdapters.adaptResponse(errorResponse));
    }

    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // Unlike the other callbacks, super is not called, so the base class's default of
        // cancelling the load is not applied and the outcome is left to the listener through the
        // adapted handler. A null handler or error is passed on as null rather than adapted.
        com.tencent.smtt.export.external.interfaces.SslErrorHandler sslErrorHandler = handler != null ? WebAdapters.adaptSslErrorHandler(handler) : null;
        com.tencent.smtt.export.external.interfaces.SslError sslError = error != null ? WebAdapters.adaptSslError(error) : null;
        this.delegate.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        Intrinsics.checkParameterIsNotNull(webView, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        // A null result from the listener means no interception: null is returned and the WebView
        // loads the request itself.
        XYWebResourceResponse resourceResponse = this.delegate.shouldInterceptRequest(webView, request);
        if (resourceResponse != null) {
            String reasonPhrase = resourceResponse.getReasonPhrase();
            // The platform response constructor rejects a null reason phrase, so a missing one
            // becomes an empty string; mime type, encoding, status, headers and data are copied
            // across as given.
            if (reasonPhrase == null) {
                reasonPhrase = "";
            }
            return new WebResourceResponse(resourceResponse.getMimeType(), resourceResponse.getEncoding(), resourceResponse.getStatusCode(), reasonPhrase, resourceResponse.getResponseHeaders(), resourceResponse.getData());
        }
        return null;
    }

    /**
     * Kept apart from the request overload: it asks the listener's shouldInterceptUrl, and because
     * the request overload above does not call super, it does not fall through to this one.
     */
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        Intrinsics.checkParameterIsNotNull(webView, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        XYWebResourceResponse resourceResponse = this.delegate.shouldInterceptUrl(webView, url);
        if (resourceResponse != null) {
            String reasonPhrase = resourceResponse.getReasonPhrase();
            if (reasonPhrase == null) {
                reasonPhrase = "";
            }
            return new WebResourceResponse(resourceResponse.getMimeType(), resourceResponse.getEncoding(), resourceResponse.getStatusCode(), reasonPhrase, resourceResponse.getResponseHeaders(), resourceResponse.getData());
        }
        return null;
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intrinsics.checkParameterIsNotNull(webView, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // The listener's answer is returned unchanged; true stops the WebView from loading the URL
        // itself.
        return this.delegate.shouldOverrideUrlLoading(webView, url);
    }
}
