/*
 * Web view client that reports every intercepted request and URL to the page handler and hands
 * links starting with "alipay" to an outside app. Interception still defers to
 * WebViewClientAdapter for the response. All page and error callbacks pass straight through after
 * non-null checks on their arguments. shouldOverrideUrlLoading first notifies the handler and the
 * page callback of the new URL, and only then decides whether the WebView keeps the navigation.
 */
package app.webview.client;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;

import app.common.util.WebLogger;
import app.webview.bridge.XYWebResourceResponse;
import app.webview.bridge2.WebPageCallback;
import app.webview.bridge2.WebPageHandler;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * WebViewClientAdapter的功能性子类
 * <p>
 * 支付宝链接交给外部应用打开
 */
public final class OpenUrlWebClient extends WebViewClientAdapter {

    public OpenUrlWebClient(WebPageCallback ixyWebActView) {
        super(ixyWebActView);
        Intrinsics.checkParameterIsNotNull(ixyWebActView, "ixyWebActView");
    }

    @Override
    public XYWebResourceResponse shouldInterceptRequest(View view, WebResourceRequest request) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");

        // request.getUrl exists on the platform WebResourceRequest only from API 21, so older
        // devices skip the report and go straight to the superclass.
        if (Build.VERSION.SDK_INT >= 21) {
            WebPageHandler webPageHandler = getListener();
            if (webPageHandler != null) {
                String uri = request.getUrl().toString();
                Intrinsics.checkExpressionValueIsNotNull((Object) uri, "request.url.toString()");
                webPageHandler.loadUrl(uri);
            }
        }
        // Unlike ReportingWebClient, the response still comes from the superclass, so any
        // interception done there is kept.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(View view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // getListener can return null, and each notification is skipped in that case. onRetry
        // fires for every navigation, not only for external ones.
        WebPageHandler webPageHandler = getListener();
        if (webPageHandler != null) {
            webPageHandler.onRetry();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("in webview should Override Url Loading, url is: ");
        sb.append(url);
        WebLogger.logTagged("XYOpenWebViewClientImpl", sb.toString());
        WebPageCallback listener = getWebAct();
        if (listener != null) {
            listener.changeUrl(url);
        }
        // Any URL starting with "alipay" matches, which already includes "alipays:". The test is
        // case-sensitive because ignoreCase is false.
        if (StringsKt.startsWith(url, "alipays:", false) || StringsKt.startsWith(url, "alipay", false)) {
            try {
                WebPageCallback webAct = getWebAct();
                if (webAct != null) {
                    Activity activity = webAct.getActivity();
                    if (activity != null) {
                        // A missing page callback or activity, or a failed start such as no app
                        // handling the scheme, leaves the link unopened; the failure is only
                        // logged.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    }
                }
            } catch (Exception e) {
                WebLogger.logTagged("XYOpenWebViewClientImpl", String.valueOf(e.getMessage()));
            }
            // Returning true tells the WebView the URL is handled, so it never loads the link
            // itself, whether or not the intent was started.
            return true;
        }
        // All other URLs return false, letting the WebView load them; the superclass's handling is
        // bypassed.
        return false;
    }

    @Override
    public XYWebResourceResponse shouldInterceptUrl(View view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        WebPageHandler webPageHandler = getListener();
        if (webPageHandler != null) {
            // This is the same report as shouldInterceptRequest, for the string-URL variant, which
            // has no API level guard.
            webPageHandler.loadUrl(url);

        }
        return super.shouldInterceptUrl(view, url);
    }

    @Override
    public void onPageStarted(View webView, String str, Bitmap bitmap) {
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
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(failingUrl, "failingUrl");
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(View view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }
}
