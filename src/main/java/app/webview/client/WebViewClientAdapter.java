/*
 * Turns web view events into calls on two collaborators. A page callback shows or hides error
 * pages, updates the title and URL, and opens pages. An optional page handler receives error
 * reports and navigation notices. The hasError flag carries state across one load: onPageStarted
 * clears it, main-frame errors set it, and onPageFinished reads it to decide whether to hide the
 * error page. Error callbacks are split by API level so that each failure takes only one path, and
 * URL overrides go through UriHandler before the choice between an in-place load and a new page.
 */
package app.webview.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.lorvodex.xhswebview.R;

import java.util.Locale;

import app.common.util.UriHandler;
import app.common.util.WebLogger;
import app.webview.bridge.XYWebResourceResponse;
import app.webview.bridge2.WebPageCallback;
import app.webview.bridge2.WebPageHandler;
import webview.track.PerfTracker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class WebViewClientAdapter implements WebViewEventListener {
    private static final String TAG = "XYWebViewClientAdapter";
    /**
     * May be null; every use goes through getWebAct with a null check.
     */
    public final WebPageCallback webAct;
    /**
     * Installed after construction with setListener and null until then; each callback skips it
     * while it is null.
     */
    public WebPageHandler listener;
    /**
     * Records a main-frame failure in the current load; only onPageStarted resets it to false.
     */
    public boolean hasError;

    /**
     * Shared helper that shows the SSL warning dialog, used by onReceivedSslError.
     */
    public static final Companion companion = new Companion();

    public WebViewClientAdapter(WebPageCallback webAct) {
        this.webAct = webAct;
    }
    @Override
    public void onReceivedError(View view, int errorCode, String description, String failingUrl) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(failingUrl, "failingUrl");
        // From API 23 on, onReceivedRequestError handles failures instead, so returning here keeps
        // one failure from being shown and reported twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }

        hasError = true;

        WebPageCallback webAct = getWebAct();
        if (webAct != null) {
            webAct.show404Page(description);
        }

        WebPageHandler listener = this.listener;
        if (listener != null) {
            // Each error report names the callback it came from, here "onReceivedError", together
            // with the platform error code.
            listener.reportError(failingUrl, description, errorCode,"onReceivedError");
        }
    }

    @Override
    public void onReceivedRequestError(View webView, WebResourceRequest request, WebResourceError error) {
        // Mirror of the gate in onReceivedError: this path runs only on API 23 and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Only a main-frame failure sets hasError and shows the error page. A failing subresource
        // is still reported below but leaves the page visible.
        if (request.isForMainFrame()) {
            hasError = true;
            WebPageCallback webAct = getWebAct();
            if (webAct != null) {
                webAct.show404Page(error.getDescription().toString());
            }
        }

        WebPageHandler listener = this.listener;
        if (listener != null) {
            // The label stays "onReceivedError" on this path too, so reports from both API paths
            // look the same.
            listener.reportError(request.getUrl().toString(), error.getDescription().toString(), error.getErrorCode(),"onReceivedError");
        }
    }

    public WebPageCallback getWebAct() {
        return webAct;
    }

    @Override
    public void onReceivedHttpError(View view, WebResourceRequest request, XYWebResourceResponse errorResponse) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(errorResponse, "errorResponse");
        // HTTP errors are reported only on API 23 and later, and they never set hasError or show
        // the error page.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        WebPageHandler listener = this.listener;
        if (listener != null) {
            String requestUrl = request.getUrl().toString();
            String reasonPhrase = errorResponse.getReasonPhrase();
            // A null reason phrase becomes "", so a 404 with no phrase is reported as an empty
            // description with code 404.
            if (reasonPhrase == null) {
                reasonPhrase = "";
            }
            listener.reportError(requestUrl, reasonPhrase, errorResponse.getStatusCode(), "onReceivedHttpError");
        }
    }

    @Override
    public void onReceivedSslError(View webView, SslErrorHandler handler, SslError error) {
        // The dialog is shown whenever the view has a context, even when no listener is set; the
        // handler is resolved only when the user picks proceed or cancel.
        if ((webView != null ? webView.getContext() : null) != null) {
            companion.showSslErrorDialog(webView.getContext(), handler);
        }
        try {
            // Reports only when both error and listener are non-null, using code 0 and the
            // certificate's string form as the description.
            if ((error != null ? listener : null) != null) {
                WebPageHandler listener = this.listener;
                String url = error.getUrl();
                String obj = error.getCertificate().toString();
                Intrinsics.checkExpressionValueIsNotNull((Object) obj, "error.certificate.toString()");
                listener.reportError(url, obj, 0, "onReceivedSslError");
            }
        } catch (AbstractMethodError e) {
            WebLogger.logTagged(TAG, "AbstractMethodError");
        }
    }
    @Override
    public void onPageFinished(View view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // These defaults cover views of neither WebView type: the title stays "" and progress
        // stays 0, so the finish callbacks below are skipped.
        CharSequence title = "";
        int progress = 0;
        if (view instanceof WebView) {
            WebView web = (WebView)view;
            title = web.getTitle();
            if (title == null) title = "";
            progress = web.getProgress();
        } else if (view instanceof com.tencent.smtt.sdk.WebView) {
            com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView)view;
            title = web.getTitle();
            if (title == null) title = "";
            progress = web.getProgress();
        }

        WebLogger.logTagged(TAG, "Page load finish :" + url);
        WebPageCallback webAct = getWebAct();
        if (webAct != null) {
            webAct.changeTitleIfNeed((String) title);
        }

        // Only a fully loaded page at progress 100 triggers the listener's onBack and the
        // callback's onPageFinished; a finish event at 80 skips both.
        if (progress == 100) {
            if (listener != null) {
                WebPageHandler listener = this.listener;
                listener.onBack();
            }

            WebPageCallback webAct2 = getWebAct();
            if (webAct2 != null) {
                webAct2.onPageFinished();
            }
        }

        // The error page is hidden only when no main-frame error was recorded since onPageStarted,
        // so a failed load keeps showing it.
        if (!hasError) {
            WebPageCallback webAct3 = getWebAct();
            if (webAct3 == null) return;
            webAct3.hideErrorPage();
        }

    }

    @Override
    public void onPageStarted(View view, String url, Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        WebPageCallback webAct = getWebAct();
        if (webAct != null) {
            webAct.onPageStarted();
        }
        // Cleared after webAct is notified, so each new load starts with no error recorded.
        hasError = false;
    }

    public final void setListener(WebPageHandler listener) {
        this.listener = listener;
    }

    @Override
    public XYWebResourceResponse shouldInterceptRequest(View view, WebResourceRequest request) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        // By default nothing is intercepted; ActWebViewClient overrides both intercept methods.
        return null;
    }
    @Override
    public XYWebResourceResponse shouldInterceptUrl(View view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        return null;
    }
    @Override
    public boolean shouldOverrideUrlLoading(View view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // onRetry is called for every URL checked, before any routing decision is made.
        WebPageHandler listener = this.listener;
        if (listener != null) {
            listener.onRetry();
        }

        WebLogger.log("in webview should Override Url Loading, url is: " + url);
        // A URL that UriHandler can map is used in its mapped form; otherwise the raw URL is
        // parsed.
        Uri uri = UriHandler.toDiscoverUri(url);
        if (uri == null) {
            uri = Uri.parse(url);
            Intrinsics.checkExpressionValueIsNotNull((Object) uri, "Uri.parse(url)");
        }
        // When handleUri returns false, the method stops here and returns true without telling
        // webAct.
        if (!UriHandler.handleUri(uri, view.getContext())) return true;

        String lowerUrl = url.toLowerCase(Locale.getDefault());
        if (!StringsKt.contains((CharSequence) lowerUrl, (CharSequence) "openpage=yes", false)) {
            WebPageCallback webAct2 = getWebAct();
            if (webAct2 == null) return false;
            webAct2.changeUrl(url);
            return false;
        }

        // Timing is reported only for URLs that open a new page.
        PerfTracker.INSTANCE.reportShouldOverrideDuration(url);

        WebPageCallback webAct = getWebAct();
        // With no callback, the method still returns true, but no page opens.
        if (webAct == null) return true;
        webAct.openNewPage(url);
        return true;
    }

    public final WebPageHandler getListener() {
        return listener;
    }

    public static final class Companion {
        /**
         * Proceed calls handler.proceed and cancel calls handler.cancel. The context must be
         * non-null, while a null handler makes both buttons do nothing.
         */
        public void showSslErrorDialog(Context context, SslErrorHandler handler) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.xhswebview_app_tip);
            builder.setMessage(R.string.xhswebview_ssl_error_untrusted);
            builder.setPositiveButton(R.string.xhswebview_continueText, new SslProceedListener(handler));
            builder.setNegativeButton(R.string.xhswebview_cancel, new SslCancelListener(handler));
            builder.show();
        }

        public Companion() {
        }
    }
}
