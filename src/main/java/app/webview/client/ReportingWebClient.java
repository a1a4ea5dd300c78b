/*
 * Web view client that only observes requests. Both interception paths report the URL to the page
 * handler and then return null, so the WebView loads every resource itself. Navigation decisions
 * and all page and error callbacks go to WebViewClientAdapter after non-null checks on their
 * arguments.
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

import kotlin.jvm.internal.Intrinsics;

/**
 * WebViewClientAdapter的功能性子类
 * 拦截请求时只通知监听器，不返回自定义响应
 */
public final class ReportingWebClient extends WebViewClientAdapter {

    public ReportingWebClient(WebPageCallback ixyWebActView) {
        super(ixyWebActView);
        Intrinsics.checkParameterIsNotNull(ixyWebActView, "ixyWebActView");
    }

    @Override
    public XYWebResourceResponse shouldInterceptRequest(View view, WebResourceRequest request) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");

        // The URL is read from the platform request only on API 21 and above; older devices report
        // nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            WebPageHandler webPageHandler = getListener();
            if (webPageHandler != null) {
                String uri = request.getUrl().toString();
                Intrinsics.checkExpressionValueIsNotNull((Object) uri, "request.url.toString()");
                webPageHandler.loadUrl(uri);
            }
        }
        // Returning null means no substitute response, and the superclass's interception is never
        // consulted, unlike in OpenUrlWebClient.
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(View view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Navigation is left entirely to the superclass. Unlike OpenUrlWebClient, no onRetry,
        // changeUrl or external-app handling happens here.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public XYWebResourceResponse shouldInterceptUrl(View view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // getListener can return null; in that case the URL goes unreported, but the result is
        // still null.
        WebPageHandler webPageHandler = getListener();
        if (webPageHandler != null) {
            webPageHandler.loadUrl(url);
        }
        return null;
    }

    @Override
    public void onPageStarted(View webView, String str, Bitmap bitmap) {
        // Only the view is checked; the URL and favicon are forwarded unchecked.
        Intrinsics.checkParameterIsNotNull(webView, "view");
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public void onPageFinished(View webView, String str) {
        Intrinsics.checkParameterIsNotNull(webView, "view");
        Intrinsics.checkParameterIsNotNull(str, "url");
        super.onPageFinished(webView, str);
    }

    @Override
    public void onReceivedHttpError(View view, WebResourceRequest request, XYWebResourceResponse errorResponse) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(errorResponse, "errorResponse");
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedRequestError(View view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(error, "error");
        super.onReceivedRequestError(view, request, error);
    }

    @Override
    public void onReceivedError(View view, int errorCode, String description, String failingUrl) {
        // errorCode is a primitive and needs no check. description and failingUrl must be
        // non-null, or the check throws before the superclass runs.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(failingUrl, "failingUrl");
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(View view, SslErrorHandler handler, SslError error) {
        // This passes through without argument checks, so null handler or error values reach the
        // superclass unchanged.
        super.onReceivedSslError(view, handler, error);
    }
}
