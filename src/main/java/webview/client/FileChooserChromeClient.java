/*
 * X5 chrome client for a web page screen. It relays load progress and titles to the
 * WebPageCallback host and an optional WebPageHandler, and finishes the host activity when the
 * page closes its window. File chooser requests and their activity results are delegated to a
 * FileChooserHandler. Popup windows get a fresh WebView whose UrlRouteWebViewClient routes the URL
 * it is asked to load and then destroys it. Custom views are added to a supplied LinearLayout
 * container, and most callbacks skip their step when a collaborator is null.
 */
package webview.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebView.WebViewTransport;
import com.tencent.smtt.sdk.WebViewClient;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.android.xhscomm.router.SimpleRouterCallback;
import com.lorvodex.utils.core.XYUriUtils;

import app.webview.bridge2.FileChooserHandler;
import app.webview.bridge2.WebPageCallback;
import app.webview.bridge2.WebPageHandler;
import app.webview.client.ActivityResultListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileChooserChromeClient extends WebChromeClient implements ActivityResultListener {
    public final WebPageCallback activityHost;
    /**
     * Non-null means a custom view is shown. onShowCustomView refuses new views while it is set,
     * and nothing in this class resets it.
     */
    public View customView;
    public LinearLayout customViewContainer;
    /**
     * -1 is MATCH_PARENT, so each custom view fills the container in both directions.
     */
    public final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
    public final FileChooserHandler fileChooser;
    /**
     * Optional second receiver of page titles, set after construction.
     */
    public WebPageHandler titleListener;

    static {
        new ChromeClientCompanion(null);
    }

    public FileChooserChromeClient(WebPageCallback activityHost, View customView, LinearLayout customViewContainer, FileChooserHandler webViewFileChooser) {
        this.activityHost = activityHost;
        this.customView = customView;
        this.customViewContainer = customViewContainer;
        this.fileChooser = webViewFileChooser;
    }

    public static final class ChromeClientCompanion {
        public ChromeClientCompanion() {
        }

        public ChromeClientCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * API 21 is where FileChooserParams capture and mode are read; below it both flags stay false.
     */
    public final boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public final void setTitleListener(WebPageHandler titleListener) {
        this.titleListener = titleListener;
    }

    /**
     * Passes every result through unchanged; with no FileChooserHandler the result is dropped.
     */
    @Override 
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        FileChooserHandler fileChooserHandler = this.fileChooser;
        if (fileChooserHandler != null) {
            fileChooserHandler.onActivityResult(context, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCloseWindow(WebView p0) {
        super.onCloseWindow(p0);
        WebPageCallback webPageCallback = this.activityHost;
        if (webPageCallback != null) {
            Activity hostActivity = webPageCallback.getActivity();
            if (hostActivity != null) {
                hostActivity.finish();
            }
        }
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        FileChooserHandler fileChooserHandler = this.fileChooser;
        if (fileChooserHandler != null) {
            fileChooserHandler.reset();
        }
        if (resultMsg != null) {
            // The popup view shares the opener's context. It is handed to the engine through the
            // WebViewTransport in resultMsg, and sendToTarget lets the engine continue creating
            // the window.
            WebView newWebView = new WebView(webView.getContext());
            Object tmp = resultMsg.obj;
            if (tmp instanceof WebViewTransport) {
                newWebView.setWebViewClient(new UrlRouteWebViewClient(newWebView));
                ((WebViewTransport) tmp).setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        }
        // Without a message or transport the superclass decides.
        return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        WebPageCallback webPageCallback = this.activityHost;
        if (webPageCallback != null) {
            webPageCallback.progressChange(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A null title becomes an empty string, so neither receiver sees null.
        if (title == null) {
            title = "";
        }
        WebPageCallback webPageCallback = this.activityHost;
        if (webPageCallback != null) {
            webPageCallback.changeTitleIfNeed(title);
        }
        WebPageHandler webPageHandler = this.titleListener;
        if (webPageHandler != null) {
            webPageHandler.showView(title, view);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        super.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // A custom view is already shown, so the new one is declined at once by reporting it
        // hidden.
        if (this.customView != null) {
            if (callback != null) {
                callback.onCustomViewHidden();
                return;
            }
            return;
        }
        LinearLayout linearLayout = this.customViewContainer;
        if (linearLayout != null) {
            linearLayout.addView(view, this.layoutParams);
        }
        this.customView = view;
        View view2 = this.customView;
        if (view2 != null) {
            // 8 is View.GONE and 0 is View.VISIBLE: the added view is hidden while its container
            // is shown and raised above its siblings.
            view2.setVisibility(8);
        }
        LinearLayout linearLayout2 = this.customViewContainer;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(0);
        }
        LinearLayout linearLayout3 = this.customViewContainer;
        if (linearLayout3 != null) {
            linearLayout3.bringToFront();
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        StringBuilder builder = new StringBuilder();
        builder.append("file chooser params：");
        builder.append(String.valueOf(fileChooserParams));
        Log.d("UPFILE", builder.toString());

        // Capture needs API 21 and non-null params with capture enabled. Mode 1
        // (MODE_OPEN_MULTIPLE) allows multiple files, while null params count as mode 0, so single
        // selection.
        boolean capture = isLollipopOrLater() && fileChooserParams != null && fileChooserParams.isCaptureEnabled();
        boolean allowMultiple = isLollipopOrLater() && (fileChooserParams != null ? fileChooserParams.getMode() : 0) == 1;
        WebPageCallback webPageCallback = this.activityHost;
        if (webPageCallback != null) {
            Activity hostActivity = webPageCallback.getActivity();
            // Returning false leaves the request unhandled. True means this client owns
            // filePathCallback, and it is returned whenever a host activity exists, even with no
            // FileChooserHandler.
            if (hostActivity == null) {
                return false;
            }
            FileChooserHandler fileChooserHandler = this.fileChooser;
            if (fileChooserHandler != null) {
                fileChooserHandler.openFileChooser(hostActivity, filePathCallback, null, capture, allowMultiple, fileChooserParams != null ? fileChooserParams.getAcceptTypes() : null);
            }
            return true;
        }
        return false;
    }

    /**
     * Single-file path for engines that call openFileChooser with a ValueCallback<Uri>. acceptType
     * and capture are not passed on, and capture and multiple selection are always false.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        WebPageCallback webPageCallback = this.activityHost;
        if (webPageCallback != null) {
            Activity hostActivity = webPageCallback.getActivity();
            if (hostActivity == null) {
                return;
            }
            FileChooserHandler fileChooserHandler = this.fileChooser;
            if (fileChooserHandler != null) {
                fileChooserHandler.openFileChooser(hostActivity, null, uploadFile, false, false, null);
            }
        }
    }

    /**
     * Routes URLs opened in a new window and then destroys that window's web view.
     */
    public static final class UrlRouteWebViewClient extends WebViewClient {
        /**
         * The popup web view this client was attached to, destroyed on URL override.
         */
        public final WebView view;

        public UrlRouteWebViewClient(WebView view) {
            this.view = view;
        }

        /**
         * Opens the URL as a URI when no route matches it.
         */
        public static final class RouteFallbackCallback extends SimpleRouterCallback {
            public final WebView view;
            public final String url;

            public RouteFallbackCallback(WebView view, String url) {
                this.view = view;
                this.url = url;
            }

            @Override 

            public void notFound(Context context, Uri uri) {
                // The uri argument is not used; the original url string is parsed and opened with
                // the web view's context.
                Context webViewContext = this.view.getContext();
                Uri targetUri = Uri.parse(this.url);
                XYUriUtils.openUri(webViewContext, targetUri, true);
            }
        }

        @Override 
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            // Every URL is handed to the router and none is loaded in the popup; returning true
            // stops the popup's own load.
            Routers.build(url).open(webview.getContext(), new RouteFallbackCallback(webview, url));
            // Destroys the stored popup view, which is the one this client was built with in
            // onCreateWindow.
            this.view.destroy();
            return true;
        }
    }
}
