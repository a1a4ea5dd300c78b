/*
 * Abstract FrameLayout base for an embedded web page whose engine is chosen when the view is
 * created. The static create path asks TbsSwitch whether to build the TBS engine (XYTbsWebView) or
 * the platform one (XYOriginWebView), and debugging and user-agent lookups are routed the same
 * way. Each instance holds two bridge objects and forwards activity events (activity results,
 * permission results, attach, URL changes) to each non-null one in turn, V2 first and then V3.
 * Loading, navigation, settings and script execution are left to subclasses, and the callJs and
 * sendToJs helpers all funnel into callFunction.
 */
package com.lorvodex.xywebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorvodex.xywebview.origin.XYOriginWebView;
import com.lorvodex.xywebview.x5.XYTbsWebView;

import java.util.Map;

import app.webview.TbsSwitch;
import app.webview.bridge2.FileChooserHandler;
import app.webview.bridge2.WebPageCallback;
import app.webview.bridge2.WebPageHandler;
import app.webview.bridge2.WebViewBridge;
import app.webview.bridge2.WebViewGlobals;
import app.webview.client.ActivityResultListener;
import app.webview.client.WebViewEventListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class IXYWebView extends FrameLayout {
  /**
   * Both bridges are fetched from WebViewGlobals during field initialisation, before the
   * constructor body runs. setWebViewBridge and setWebViewBridgeV3 can replace them later, but the
   * initial values may be null, which is why every forwarder checks for null.
   */
  public WebViewBridge webViewBridge = WebViewGlobals.instance.getBridgeV2();
  public WebViewBridge webViewBridgeV3 = WebViewGlobals.instance.getBridgeV3();
  /**
   * Receives activity results after both bridges in onActivityResult. It stays null unless
   * setChromeClient is called.
   */
  public ActivityResultListener chromeClient;

  public IXYWebView(Context context) {
    super(context);
  }

  /**
   * Stateless holder of the engine-dispatch helpers; the static methods of this class delegate to
   * it.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Web contents debugging (debug builds, developer settings): setDebug applies it to the engine at
   * once; a debug flag set before any web view exists is applied when one is created.
   */
  public static boolean isDebug;

  public static void setDebug(boolean debug) {
    isDebug = debug;
    // Only the engine that TbsSwitch selects at call time receives the flag. create() later
    // re-sends true to whichever engine is current.
    Companion.setDebugEnabled(debug);
  }

  /** The engine the TBS switch picks (Kotlin callers reach the companion's members statically). */
  public static IXYWebView create(Context context) {
    // Only a true flag is re-sent here. A false flag is never pushed by create, so the engine
    // keeps whatever state setDebugEnabled last gave it.
    if (isDebug) {
      Companion.setDebugEnabled(true);
    }
    return Companion.createWebView(context);
  }

  public static String getUserAgent(Context context) {
    return Companion.getUserAgent(context);
  }

  public static final class Companion {
    public Companion() {}

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * TbsSwitch is read on every call, so views created before and after the switch changes can
     * belong to different engine classes.
     */
    public final IXYWebView createWebView(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      if (TbsSwitch.INSTANCE.getUseTbs()) {
        return (IXYWebView) new XYTbsWebView(context);
      }
      return (IXYWebView) new XYOriginWebView(context);
    }

    public final void setDebugEnabled(boolean isDebug) {
      if (TbsSwitch.INSTANCE.getUseTbs()) {
        XYTbsWebView.Companion.setDebuggingEnabled(isDebug);
      } else {
        XYOriginWebView.Companion.setDebuggingEnabled(isDebug);
      }
    }

    /**
     * Returns the default user agent of the engine selected right now. A null context makes the
     * Intrinsics check throw.
     */
    public final String getUserAgent(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      if (TbsSwitch.INSTANCE.getUseTbs()) {
        return XYTbsWebView.Companion.getDefaultUserAgent(context);
      }
      return XYOriginWebView.Companion.getDefaultUserAgent(context);
    }
  }

  /////////// Lifecycle /////////////

  public final void onResume() {
    WebViewBridge bridge = webViewBridge;
    if (bridge != null) {
      bridge.onDestroy();
    }

    bridge = webViewBridgeV3;
    if (bridge != null) {
      bridge.onDestroy();
    }

  }

  public final void onPause() {
    WebViewBridge bridge = webViewBridge;
    if (bridge != null) {
      bridge.onPause();
    }

    bridge = webViewBridgeV3;
    if (bridge != null) {
      bridge.onPause();
    }

  }

  public final void onStart() {
    WebViewBridge bridge = webViewBridge;
    if (bridge != null) {
      bridge.onStop();
    }

    bridge = webViewBridgeV3;
    if (bridge != null) {
      bridge.onStop();
    }

  }

  public final void onStop() {
    WebViewBridge bridge = webViewBridge;
    if (bridge != null) {
      bridge.onResume();
    }

    bridge = webViewBridgeV3;
    if (bridge != null) {
      bridge.onResume();
    }

  }

  /**
   * The order is the V2 bridge, then the V3 bridge, then chromeClient. The bridges receive this
   * view, while chromeClient receives the activity, which must not be null.
   */
  public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    WebViewBridge bridge = webViewBridge;
    if (bridge != null) {
      bridge.onActivityResult(this, requestCode, resultCode, data);
    }

    bridge = webViewBridgeV3;
    if (bridge != null) {
      bridge.onActivityResult(this, requestCode, resultCode, data);
    }

    ActivityResultListener listener = this.chromeClient;
    if (listener != null) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }

  }

  /**
   * Both arrays must be non-null, and both bridges receive the same array instances.
   */
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Intrinsics.checkParameterIsNotNull(permissions, "permissions");
    Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
    WebViewBridge bridge = webViewBridge;
    if (bridge != null) {
      bridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    bridge = webViewBridgeV3;
    if (bridge != null) {
      bridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

  }

  /**
   * Each bridge is handed the hosting activity together with this view.
   */
  public final void attachActivity(Activity webViewActivity) {
    Intrinsics.checkParameterIsNotNull(webViewActivity, "webViewActivity");
    WebViewBridge bridge = webViewBridge;
    if (bridge != null) {
      bridge.attach(webViewActivity, (IXYWebView)this);
    }

    bridge = webViewBridgeV3;
    if (bridge != null) {
      bridge.attach(webViewActivity, (IXYWebView)this);
    }

  }

  /////////// Webview /////////////

  public abstract IXYWebView getWebView();

  public abstract void setWebViewClient(WebViewEventListener client);

  public abstract void setBackground(int color);

  public abstract void setUserAgent(String userAgent);

  public abstract void appendUserAgent(String userAgent);

  public abstract void configureSettings();

  public abstract void applyLegacyLayerType();

  public abstract void setupWebChromeClient(WebPageCallback callback, LinearLayout container, FileChooserHandler fileChooserHandler, WebPageHandler pageHandler);

  public abstract void loadUrl(String url);

  public abstract void loadUrlWithHeaders(String url, Map<String, String> headers);

  public abstract void reload();

  public abstract void goBack();

  public abstract void navigateTo(String url);

  public abstract Boolean canGoBack();

  public abstract String getWebViewUrl();

  public abstract void release();

  public abstract boolean isReleased();

  /////////// JS /////////////

  public abstract void evaluateScript(String script);

  public abstract void addJavascriptBridge(WebViewBridge bridge, String name);

  public abstract void callFunction(String funcName, String arg);

  public abstract void callNamespacedFunction(String window, String funcName);

  public abstract void callWindowFunction(String arg);

  public abstract void callWindowFunctionWithArg(String funcName, String arg);

  /** Calls the page's function funcName (a dotted path from window) with no argument. */
  public final void callJs(String funcName) {
    callFunction(funcName, "");
  }

  /** Calls the page's function funcName with arg, JavaScript source such as a JSON text. */
  public final void callJs(String funcName, String arg) {
    callFunction(funcName, arg);
  }

  /** Answers the page's addComment call with the comment written: {"result":0,"value":comment}. */
  public final void sendCommentResult(String callback, String comment) {
    // A null callback sends nothing. For comment "hi" the page receives {"result":0,"value":"hi"},
    // and a null comment becomes a JSON null value.
    if (callback == null) {
      return;
    }
    com.google.gson.JsonObject result = new com.google.gson.JsonObject();
    result.addProperty("result", 0);
    result.addProperty("value", comment);
    // Gson escapes any quotes or backslashes in the comment, so the text stays a valid object
    // literal when it is used as the function argument.
    sendToJs(callback, result.toString());
  }

  /** Hands data (JavaScript source such as a JSON text) to the page's callback function. */
  public final void sendToJs(String callback, String data) {
    callFunction(callback, data);
  }

  /**
   * Only informs the bridges of the new url; nothing is loaded into the engine here.
   */
  public final void loadUrlInBridges(String url) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    WebViewBridge bridge = webViewBridge;
    if (bridge != null) {
      bridge.onUrlChange(url);
    }

    bridge = webViewBridgeV3;
    if (bridge != null) {
      bridge.onUrlChange(url);
    }

  }

  /**
   * Only the V2 bridge is consulted. The result is null when that bridge is missing.
   */
  public final String getBridgeValue(String url) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    WebViewBridge bridge = webViewBridge;
    return bridge != null ? bridge.filterUrl(url) : null;
  }

  /**
   * Returns null when the V2 bridge is missing; the V3 bridge is not asked.
   */
  public final Boolean isBridgeAvailable() {
    WebViewBridge bridge = webViewBridge;
    return bridge != null ? bridge.handleBackPressed() : null;
  }

  /** The first page of this view: there is no page to go back to. */
  public final boolean isRootPage() {
    // A null from canGoBack counts as a root page: null fails Boolean.TRUE.equals, and the
    // negation turns that into true.
    return !Boolean.TRUE.equals(canGoBack());
  }

  /**
   * As with the other V2-only queries, a missing V2 bridge yields null rather than false.
   */
  public final Boolean isBridgeReady() {
    WebViewBridge bridge = webViewBridge;
    return bridge != null ? bridge.isEnabled() : null;
  }

  public abstract void disableJavaScript();

  public final void setWebViewBridge(WebViewBridge bridge) {
    // Null is rejected here, so only the initial field values can leave a bridge null.
    Intrinsics.checkParameterIsNotNull(bridge, "<set-?>");
    webViewBridge = bridge;
  }

  public final void setWebViewBridgeV3(WebViewBridge bridge) {
    Intrinsics.checkParameterIsNotNull(bridge, "<set-?>");
    webViewBridgeV3 = bridge;
  }

  public final WebViewBridge getWebViewBridge() {
    return webViewBridge;
  }

  public final WebViewBridge getWebViewBridgeV3() {
    return webViewBridgeV3;
  }

  public final ActivityResultListener getChromeClient() {
    return this.chromeClient;
  }

  public final void setChromeClient(ActivityResultListener chromeClient) {
    // Null is accepted and stops result forwarding to a listener.
    this.chromeClient = chromeClient;
  }
}
