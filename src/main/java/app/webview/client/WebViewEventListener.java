/*
 * Listener contract for web view events, grouped into URL, error, request and page-lifecycle
 * callbacks, whose signatures OpenUrlWebClient and ReportingWebClient override. The signatures mix
 * the platform WebResourceRequest with the X5 SSL and error types and XYWebResourceResponse, the
 * types WebAdapters converts to.
 */
package app.webview.client;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;

import app.webview.bridge.XYWebResourceResponse;

/**
 * WebView 内部事件拦截 供外部逻辑处理
 */
public interface WebViewEventListener {

    /**
     * UrlListener
     */

    boolean shouldOverrideUrlLoading(View view, String str);

    /**
     * ReportingWebClient returns null here to let the WebView load the URL itself.
     */
    XYWebResourceResponse shouldInterceptUrl(View view, String str);



    /**
     * ErrorListener
     */
    void onReceivedRequestError(View webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError);

    void onReceivedError(View webView, int i, String str, String str2);

    void onReceivedHttpError(View view, WebResourceRequest webResourceRequest, XYWebResourceResponse xYWebResourceResponse);

    void onReceivedSslError(View view, SslErrorHandler sslErrorHandler, SslError sslError);

    /**
     * RequestListener
     */
    XYWebResourceResponse shouldInterceptRequest(View webView, WebResourceRequest webResourceRequest);

    /**
     * 加载开始与结束
     */
    void onPageStarted(View view, String url, Bitmap favicon);

    void onPageFinished(View view, String url);
}
