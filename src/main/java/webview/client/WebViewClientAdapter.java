/*
 * X5 WebViewClient that passes each navigation, loading, interception and error callback on to a
 * single WebViewEventListener. Requests and error responses are converted with WebAdapters before
 * forwarding. XYWebResourceResponse results from the listener are rebuilt as X5
 * WebResourceResponse objects. Page start, page finish and error callbacks run the superclass
 * first; URL override and SSL errors go to the listener alone.
 */
package webview.client;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.webview.bridge.XYWebResourceResponse;
import app.webview.client.WebAdapters;
import app.webview.client.WebViewEventListener;

/**
 * Forwards X5 WebViewClient callbacks to a WebViewEventListener.
 */
public final class WebViewClientAdapter extends WebViewClient {
    public final WebViewEventListener eventListener;

    public WebViewClientAdapter(WebViewEventListener xyWebViewClient) {
        this.eventListener = xyWebViewClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The listener's boolean is returned as-is: true keeps the engine from loading the URL.
        return this.eventListener.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.eventListener.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        this.eventListener.onPageStarted(webView, url, favicon);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // A null result from the listener is returned as null, so the engine loads the resource
        // itself.
        XYWebResourceResponse adaptedResponse = this.eventListener.shouldInterceptRequest(webView, WebAdapters.adaptRequest(request));
        if (adaptedResponse != null) {
            String mimeType = adaptedResponse.getMimeType();
            String encoding = adaptedResponse.getEncoding();
            int statusCode = adaptedResponse.getStatusCode();
            String reasonPhrase = adaptedResponse.getReasonPhrase();
            // A null reason phrase is replaced by an empty string before the X5 response is built.
            // Mime type, encoding, headers and data pass through unchanged.
            if (reasonPhrase == null) {
                reasonPhrase = "";
            }
            return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, adaptedResponse.getResponseHeaders(), adaptedResponse.getData());
        }
        return null;
    }

    /**
     * Older URL-only overload. It goes to the listener's shouldInterceptUrl rather than
     * shouldInterceptRequest and builds the response the same way.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        XYWebResourceResponse adaptedResponse = this.eventListener.shouldInterceptUrl(webView, url);
        if (adaptedResponse != null) {
            String mimeType = adaptedResponse.getMimeType();
            String encoding = adaptedResponse.getEncoding();
            int statusCode = adaptedResponse.getStatusCode();
            String reasonPhrase = adaptedResponse.getReasonPhrase();
            if (reasonPhrase == null) {
                reasonPhrase = "";
            }
            return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, adaptedResponse.getResponseHeaders(), adaptedResponse.getData());
        }
        return null;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Forwarded after super, with the request adapted but the X5 error object passed as it is.
        this.eventListener.onReceivedRequestError(view, WebAdapters.adaptRequest(request), error);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, request, errorResponse);
        // Both the request and the error response are adapted before forwarding.
        this.eventListener.onReceivedHttpError(webView, WebAdapters.adaptRequest(request), WebAdapters.adaptResponse(errorResponse));
    }

    /**
     * Forwards SSL errors to the listener, which has to call either
     * {@link SslErrorHandler#cancel()} or {@link SslErrorHandler#proceed()}.
     */

    public void onReceivedSslError(WebView view, com.tencent.smtt.export.external.interfaces.SslErrorHandler sslErrorHandler, SslError sslError) {
        // super is not called, so no default handling runs and the X5 handler reaches the listener
        // unwrapped.
        this.eventListener.onReceivedSslError(view, sslErrorHandler, sslError);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Legacy error callback with numeric code and description, forwarded after super like the
        // request-based variant.
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.eventListener.onReceivedError(view, errorCode, description, failingUrl);
    }
}
