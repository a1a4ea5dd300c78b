/*
 * Wraps a TBS SDK WebView inside an IXYWebView container so callers can drive it through the
 * container's shared interface. The constructor runs initWebView, which initialises the SDK,
 * creates the inner WebView, applies its settings, enables JavaScript and adds it as a full-size
 * child. Most methods forward to the inner WebView held in the webView field and skip their work
 * once release has set that field to null. Calls into page JavaScript are built as guarded script
 * strings, and every one goes through evaluateJavascriptOnUi, which posts it to the hosting
 * Activity's UI thread.
 */
package com.lorvodex.xywebview.x5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.lorvodex.xywebview.IXYWebView;

import java.util.HashMap;
import java.util.Map;

import app.webview.WebViewUtils;
import app.webview.bridge2.FileChooserHandler;
import app.webview.bridge2.WebPageCallback;
import app.webview.bridge2.WebViewBridge;
import app.webview.bridge2.WebPageHandler;
import webview.client.FileChooserChromeClient;
import webview.client.WebViewClientAdapter;
import app.webview.client.WebViewEventListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class XYTbsWebView extends IXYWebView {
    public static final Companion Companion = new Companion(null);
    /**
     * Inner TBS WebView. It becomes null after release or setWebview(null), and isReleased reports
     * exactly that state. Methods that null-check this field do nothing while it is null.
     */
    public WebView webView;

    /**
     * Static helpers that act on the TBS WebView class rather than on an instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The switch is static, so it applies to every TBS WebView in the process, not only this
         * one.
         */
        public final void setDebuggingEnabled(boolean enabled) {
            WebView.setWebContentsDebuggingEnabled(enabled);
        }

        /**
         * Returns the SDK's default user agent without needing a WebView instance. The expression
         * check throws if the SDK returns null.
         */
        public final String getDefaultUserAgent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String defaultUserAgent = WebSettings.getDefaultUserAgent(context);
            Intrinsics.checkExpressionValueIsNotNull((Object) defaultUserAgent, "WebSettings.getDefaultUserAgent(context)");
            return defaultUserAgent;
        }
    }

    /**
     * initWebView runs here, so the inner WebView already exists and is attached as a child before
     * any other method can be called.
     */
    public XYTbsWebView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initWebView();
    }

    /**
     * First sets the private class loader option, then asks QbSdk to set up the X5 environment
     * with TbsInitCallback logging the result, and finally logs the core and SDK versions. This
     * runs once per constructed instance, because initWebView calls it every time.
     */
    public final void initTbsSdk(Context context) {
        Map hashMap = new HashMap();
        hashMap.put("use_private_classloader", Boolean.valueOf(true));
        QbSdk.initTbsSettings(hashMap);
        // The application context is passed so that the SDK is not handed this view's own context,
        // which may be an Activity.
        QbSdk.initX5Environment(context.getApplicationContext(), new TbsInitCallback());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("tbsVersion is: ");
        stringBuilder.append(QbSdk.getTbsVersion(context));
        stringBuilder.append(", tbsVersionForCrash is: ");
        stringBuilder.append(QbSdk.getTbsVersionForCrash(context));
        stringBuilder.append(", tbsSdkVersion is: ");
        stringBuilder.append(QbSdk.getTbsSdkVersion());
        Log.d("XYWebView", stringBuilder.toString());
    }

    @Override
    public void appendUserAgent(String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        WebView webView = this.webView;
        WebSettings currentSettings;
        String userAgentString;
        if (webView == null || (currentSettings = webView.getSettings()) == null
                || (userAgentString = currentSettings.getUserAgentString()) == null) {
            userAgentString = "";
        }
        WebView webView2 = this.webView;
        if (webView2 != null) {
            WebSettings settings = webView2.getSettings();
            if (settings != null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(userAgentString);
                stringBuilder.append(str);
                settings.setUserAgentString(stringBuilder.toString());
            }
        }
    }

    /**
     * Runs js on the UI thread of the Activity that hosts webview. It is used by every
     * script-calling method in this class, and it takes the WebView as a parameter rather than
     * reading the field.
     */
    public final void evaluateJavascriptOnUi(final String js, final WebView webview) {
        Intrinsics.checkParameterIsNotNull(webview, "webview");
        Context context = webview.getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "webview.context");
        // The script is dropped silently when the view's context is not an Activity, or when
        // WebViewUtils reports that it is not safe to run on that Activity's UI.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (WebViewUtils.isSafeToRunOnUIBlock(activity)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        String script = js;
                        boolean notEmpty = true;
                        // The null or empty check runs inside the Runnable, so an empty script is
                        // still posted but then ignored.
                        if (script == null || script.length() == 0) {
                            notEmpty = false;
                        }
                        if (notEmpty) {
                            // From API 19, evaluateJavascript is tried first. If it throws, or on
                            // older API levels, the same string goes to loadUrlSafely instead.
                            if (Build.VERSION.SDK_INT >= 19) {
                                try {
                                    webview.evaluateJavascript(script, null);
                                    return;
                                } catch (Exception e) {
                                    XYTbsWebView.this.loadUrlSafely(script, webview);
                                    return;
                                }
                            }
                            XYTbsWebView.this.loadUrlSafely(script, webview);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void callFunction(String functionName, String argument) {
        CharSequence charSequence = functionName;
        boolean notEmpty = true;
        if (charSequence == null || charSequence.length() == 0) {
            notEmpty = false;
        }
        if (notEmpty) {
            WebView webView = this.webView;
            if (webView != null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("if(");
                stringBuilder.append(functionName);
                stringBuilder.append(" && typeof ");
                stringBuilder.append(functionName);
                stringBuilder.append(" === 'function'){");
                stringBuilder.append(functionName);
                stringBuilder.append('(');
                stringBuilder.append(argument);
                stringBuilder.append(")}");
                evaluateJavascriptOnUi(stringBuilder.toString(), webView);
            }
        }
    }

    @Override
    public void loadUrlWithHeaders(String url, Map<String, String> map) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(map, "map");
        WebView webView = this.webView;
        if (webView != null) {
            webView.loadUrl(url, map);
        }
    }

    @Override
    public void setupWebChromeClient(WebPageCallback ixyWebActView, LinearLayout contain, FileChooserHandler webviewFileChooser, WebPageHandler webviewMonitorTrack) {
        Intrinsics.checkParameterIsNotNull(ixyWebActView, "ixyWebActView");
        Intrinsics.checkParameterIsNotNull(contain, "contain");
        Intrinsics.checkParameterIsNotNull(webviewFileChooser, "webviewFileChooser");
        Intrinsics.checkParameterIsNotNull(webviewMonitorTrack, "webviewMonitorTrack");
        FileChooserChromeClient chromeClient = new FileChooserChromeClient(ixyWebActView, this, contain, webviewFileChooser);
        chromeClient.setTitleListener(webviewMonitorTrack);
        WebView webView = this.webView;
        if (webView != null) {
            webView.setWebChromeClient(chromeClient);
        }
        setChromeClient(chromeClient);
    }

    @Override
    @SuppressLint({"JavascriptInterface"})
    public void addJavascriptBridge(WebViewBridge bridge, String bridgeName) {
        Intrinsics.checkParameterIsNotNull(bridgeName, "bridgeName");
        if (bridge != null) {
            WebView webView = this.webView;
            if (webView != null) {
                webView.addJavascriptInterface(bridge, bridgeName);
            }
        }
    }

    @Override
    public void callWindowFunction(String functionName) {
        CharSequence charSequence = functionName;
        boolean notEmpty = true;
        if (charSequence == null || charSequence.length() == 0) {
            notEmpty = false;
        }
        if (notEmpty) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("window.");
            stringBuilder.append(functionName);
            functionName = stringBuilder.toString();
            WebView webView = this.webView;
            if (webView != null) {
                StringBuilder stringBuilder2 = new StringBuilder();
                // With evaluateJavascript, the "javascript:" prefix parses as a statement label;
                // with the loadUrl fallback, it marks the string as script.
                stringBuilder2.append("javascript:if(");
                stringBuilder2.append(functionName);
                stringBuilder2.append(" && typeof ");
                stringBuilder2.append(functionName);
                stringBuilder2.append(" === 'function'){");
                stringBuilder2.append(functionName);
                stringBuilder2.append("()}");
                evaluateJavascriptOnUi(stringBuilder2.toString(), webView);
            }
        }
    }

    @Override
    public void callWindowFunctionWithArg(String functionName, String argument) {
        CharSequence charSequence = functionName;
        boolean notEmpty = true;
        if (charSequence == null || charSequence.length() == 0) {
            notEmpty = false;
        }
        if (notEmpty) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("window.");
            stringBuilder.append(functionName);
            functionName = stringBuilder.toString();
            WebView webView = this.webView;
            if (webView != null) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("javascript:if(");
                stringBuilder2.append(functionName);
                stringBuilder2.append(" && typeof ");
                stringBuilder2.append(functionName);
                stringBuilder2.append(" === 'function'){");
                stringBuilder2.append(functionName);
                stringBuilder2.append('(');
                stringBuilder2.append(argument);
                stringBuilder2.append(")}");
                evaluateJavascriptOnUi(stringBuilder2.toString(), webView);
            }
        }
    }

    @Override
    public void callNamespacedFunction(String namespace, String functionName) {
        CharSequence charSequence = namespace;
        CharSequence charSequence2 = functionName;
        if ((charSequence == null || charSequence.length() == 0)
                && (charSequence2 == null || charSequence2.length() == 0)) {
            return;
        }
        WebView webView = this.webView;
        if (webView != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("if(!");
            stringBuilder.append(namespace);
            stringBuilder.append("){ ");
            stringBuilder.append(namespace);
            stringBuilder.append(" = {}};if(");
            stringBuilder.append(namespace);
            stringBuilder.append('.');
            stringBuilder.append(functionName);
            stringBuilder.append(" && typeof ");
            stringBuilder.append(namespace);
            stringBuilder.append('.');
            stringBuilder.append(functionName);
            stringBuilder.append(" === 'function'){");
            stringBuilder.append(namespace);
            stringBuilder.append('.');
            stringBuilder.append(functionName);
            stringBuilder.append("()}");
            evaluateJavascriptOnUi(stringBuilder.toString(), webView);
        }
    }

    @Override
    public Boolean canGoBack() {
        WebView webView = this.webView;
        if (webView != null) {
            return Boolean.valueOf(webView.canGoBack());
        }
        return null;
    }

    @Override
    public void loadUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        WebView webView = this.webView;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void release() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.stopLoading();
        }
        webView = this.webView;
        if (webView != null) {
            webView.removeAllViewsInLayout();
        }
        webView = this.webView;
        if (webView != null) {
            webView.removeAllViews();
        }
        webView = this.webView;
        if (webView != null) {
            webView.setWebViewClient(null);
        }
        webView = this.webView;
        if (webView != null) {
            webView.destroy();
        }
        // Clearing the field is what makes isReleased return true and turns the guarded methods
        // into no-ops.
        this.webView = null;
    }

    @Override
    public void evaluateScript(String script) {
        CharSequence charSequence = script;
        if (!(charSequence == null || charSequence.length() == 0)) {
            WebView webView = this.webView;
            if (webView != null) {
                evaluateJavascriptOnUi(script, webView);
            }
        }
    }

    @Override
    public IXYWebView getWebView() {
        return this;
    }

    @Override
    public String getWebViewUrl() {
        WebView webView = this.webView;
        return webView != null ? webView.getUrl() : null;
    }

    /**
     * Catches and prints any exception from loadUrl, so the fallback in evaluateJavascriptOnUi
     * never passes a failure back to its caller.
     */
    public final void loadUrlSafely(String url, WebView webView) {
        try {
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goBack() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.goBack();
        }
    }

    public final WebView getWebview() {
        return this.webView;
    }

    @Override
    public void reload() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void applyLegacyLayerType() {
    }

    @Override
    public void configureSettings() {
        WebSettings settings;
        WebView webView = this.webView;
        if (webView != null) {
            settings = webView.getSettings();
            if (settings != null) {
                settings.setSupportMultipleWindows(false);
            }
        }
        webView = this.webView;
        if (webView != null) {
            settings = webView.getSettings();
            if (settings != null) {
                settings.setJavaScriptCanOpenWindowsAutomatically(false);
            }
        }
        webView = this.webView;
        if (webView != null) {
            settings = webView.getSettings();
            if (settings != null) {
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            }
        }
        webView = this.webView;
        if (webView != null) {
            settings = webView.getSettings();
            if (settings != null) {
                settings.setLoadWithOverviewMode(true);
            }
        }
    }

    /**
     * Only replaces the reference. The view hierarchy is left unchanged, so a WebView set here is
     * not added as a child by this method.
     */
    public final void setWebview(WebView webView) {
        this.webView = webView;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void enableJavascript() {
        WebView webView = this.webView;
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                settings.setJavaScriptEnabled(true);
            }
        }
    }

    @Override
    public void disableJavaScript() {
        WebView webView = this.webView;
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                settings.setJavaScriptEnabled(false);
            }
        }
    }

    /**
     * Runs the SDK setup first, then creates the inner WebView from the same context and applies
     * the settings, focus requests and JavaScript setting. The WebView is attached only as the
     * last step.
     */
    public final void initWebView() {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
        initTbsSdk(context);
        // -1 is MATCH_PARENT for both width and height. The same params object is applied to the
        // inner WebView before it is added.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        setLayoutParams(layoutParams);
        setBackgroundColor(-1);
        this.webView = new WebView(getContext());
        WebView webView = this.webView;
        WebSettings settings;
        if (webView != null) {
            settings = webView.getSettings();
            if (settings != null) {
                settings.setBuiltInZoomControls(true);
            }
        }
        webView = this.webView;
        if (webView != null) {
            settings = webView.getSettings();
            if (settings != null) {
                settings.setPluginState(WebSettings.PluginState.ON);
            }
        }
        // Removes any interfaces registered under these three names before a page loads, leaving
        // only the bridges added later through addJavascriptBridge.
        webView = this.webView;
        if (webView != null) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        webView = this.webView;
        if (webView != null) {
            webView.removeJavascriptInterface("accessibility");
        }
        webView = this.webView;
        if (webView != null) {
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        webView = this.webView;
        if (webView != null) {
            settings = webView.getSettings();
            if (settings != null) {
                settings.setAppCacheEnabled(true);
            }
        }
        webView = this.webView;
        if (webView != null) {
            settings = webView.getSettings();
            if (settings != null) {
                settings.setDatabaseEnabled(true);
            }
        }
        webView = this.webView;
        if (webView != null) {
            settings = webView.getSettings();
            if (settings != null) {
                settings.setDomStorageEnabled(true);
            }
        }
        webView = this.webView;
        if (webView != null) {
            settings = webView.getSettings();
            if (settings != null) {
                settings.setUseWideViewPort(true);
            }
        }
        webView = this.webView;
        if (webView != null) {
            settings = webView.getSettings();
            if (settings != null) {
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
        }
        // Multiple windows and automatic window opening start out enabled here; configureSettings
        // switches both off again.
        webView = this.webView;
        if (webView != null) {
            settings = webView.getSettings();
            if (settings != null) {
                settings.setSupportMultipleWindows(true);
            }
        }
        webView = this.webView;
        if (webView != null) {
            settings = webView.getSettings();
            if (settings != null) {
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
            }
        }
        // The "standardFullScreen" video option is applied only when the inner WebView returns a
        // non-null X5 extension.
        Bundle bundle = new Bundle();
        bundle.putBoolean("standardFullScreen", true);
        WebView webView2 = this.webView;
        if (webView2 != null) {
            IX5WebViewExtension x5WebViewExtension = webView2.getX5WebViewExtension();
            if (x5WebViewExtension != null) {
                x5WebViewExtension.invokeMiscMethod("setVideoParams", bundle);
            }
        }
        requestFocusFromTouch();
        requestFocus();
        // The test is strictly greater than 21, so on API 21 itself the mixed content mode keeps
        // its default.
        if (Build.VERSION.SDK_INT > 21) {
            WebView webView3 = this.webView;
            if (webView3 != null) {
                WebSettings settings2 = webView3.getSettings();
                if (settings2 != null) {
                    settings2.setMixedContentMode(2);
                }
            }
        }
        enableJavascript();
        WebView webView4 = this.webView;
        if (webView4 != null) {
            webView4.setLayoutParams(layoutParams);
        }
        addView(this.webView);
        Log.d("XYWebView", "init tencent tbs end");
    }

    @Override
    public void setBackground(int color) {
        setBackgroundColor(color);
        WebView webView = this.webView;
        if (webView != null) {
            webView.setBackgroundColor(color);
        }
    }

    @Override
    public boolean isReleased() {
        return this.webView == null;
    }

    @Override
    public void setUserAgent(String ua) {
        Intrinsics.checkParameterIsNotNull(ua, "ua");
        WebView webView = this.webView;
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                settings.setUserAgentString(ua);
            }
        }
    }

    @Override
    public void setWebViewClient(WebViewEventListener webViewClient) {
        Intrinsics.checkParameterIsNotNull(webViewClient, "webViewClient");
        WebView webView = this.webView;
        if (webView != null) {
            webView.setWebViewClient(new WebViewClientAdapter(webViewClient));
        }
    }

    @Override
    public void navigateTo(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        WebView webView = this.webView;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
