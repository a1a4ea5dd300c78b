/*
 * Connects page JavaScript to native methods: invoke() parses a JSON BridgeCall of method,
 * callback name and args, passes it to a CallbackBridge backed by a Horizon adapter, and sends the
 * result map back by calling the named page function with JSON. Activity results also go to
 * XYHorizonInstance. onPause destroys the open-webview plugin and removes both plugins'
 * subscribers. onStop adds the subscribers back and calls window.XHSEvents "resume", and onDestroy
 * calls its "pause" while the web view still exists.
 */
package app.web.bridge;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonElement;
import com.lorvodex.bridgecore.XYHorizonInstance;
import com.lorvodex.xywebview.IXYWebView;
import com.lorvodex.xywebview.bridge.XhsOpenWebViewHorizonPluginMethod;
import com.lorvodex.xywebview.bridge.XhsWebViewHorizonPluginMethod;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.bridge.horizon.HorizonBridgeAdapter;
import app.common.util.CommonUtils;
import app.common.util.JsonUtils;
import app.log.AppLogger;
import app.webview.bridge.BridgeCall;
import app.webview.bridge2.WebViewBridge;

public final class JsBridge extends WebViewBridge {
    /**
     * Built once per JsBridge and used by every invoke() call.
     */
    public final CallbackBridge bridge;
    /**
     * Both plugin fields are non-final, so every lifecycle method null-checks them before use.
     */
    public XhsWebViewHorizonPluginMethod webViewPlugin;
    public XhsOpenWebViewHorizonPluginMethod openWebViewPlugin;

    public JsBridge() {
        this.bridge = new CallbackBridge(new HorizonBridgeAdapter(new XYHorizonInstance()));
        this.webViewPlugin = new XhsWebViewHorizonPluginMethod();
        this.openWebViewPlugin = new XhsOpenWebViewHorizonPluginMethod();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(IXYWebView webView, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(webView, requestCode, resultCode, data);
        // Horizon receives the activity result after the base bridge has handled it.
        XYHorizonInstance.Companion.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        // The open-webview plugin's onDestroy runs before subscribers are removed, and
        // super.onPause() runs only after both plugins are detached.
        XhsOpenWebViewHorizonPluginMethod openPlugin = this.openWebViewPlugin;
        if (openPlugin != null) {
            openPlugin.onDestroy();
        }
        XhsWebViewHorizonPluginMethod webPlugin = this.webViewPlugin;

        if (webPlugin != null) {
            webPlugin.removeSubscriber();
        }
        openPlugin = this.openWebViewPlugin;
        if (openPlugin != null) {
            openPlugin.removeSubscriber();
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        IXYWebView webView = this.getWebView();
        if (webView != null) {
            // The pause call is made before super.onDestroy(), while getWebView() can still return
            // the view.
            webView.callNamespacedFunction("window.XHSEvents", "pause");
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // The base stop logic runs first. The subscribers are then re-added and the page is told
        // to resume.
        super.onStop();
        XhsWebViewHorizonPluginMethod webPlugin = this.webViewPlugin;

        if (webPlugin != null) {
            webPlugin.addSubscriber();
        }
        XhsOpenWebViewHorizonPluginMethod openPlugin = this.openWebViewPlugin;

        if (openPlugin != null) {
            openPlugin.addSubscriber();
        }
        IXYWebView webView = this.getWebView();
        if (webView != null) {
            webView.callNamespacedFunction("window.XHSEvents", "resume");
        }

    }

    @JavascriptInterface
    public final void invoke(String params) {
        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append("params is: ");
        paramsBuilder.append(params);
        AppLogger.logDebug("XhsWebViewBridgeV3", paramsBuilder.toString());
        BridgeCall bridgeCall = (BridgeCall) JsonUtils.fromJsonString(params, BridgeCall.class);
        String method;
        if (bridgeCall != null) {
            method = bridgeCall.getMethod();
        } else {
            method = null;
        }
        String callback = null;
        String callback2;
        if (bridgeCall != null) {
            callback2 = bridgeCall.getCallback();
        } else {
            callback2 = null;
        }
        HashMap args;
        if (bridgeCall != null && (args = bridgeCall.getArgs()) != null) {

        } else {
            // Missing args become an empty map, so callMethod never receives null arguments.
            args = new HashMap();
        }

        if (method != null) {
            Activity activity = this.getActivity();
            // With no activity, the page's callback gets an error object whose "value" nests a
            // second result/value/message map; LinkedHashMap keeps that key order in the JSON. The
            // method does not return here, so callMethod below still runs.
            if (activity == null) {
                Map message = new LinkedHashMap();
                message.put("result", -1);
                message.put("value", "native execution wrong");
                message.put("message", "activity is null");
                Map data = new LinkedHashMap();
                data.put("result", -1);
                data.put("value", message);
                data.put("message", "activity is null");
                IXYWebView webView = this.getWebView();
                if (webView != null) {
                    String finalCallback1 = callback2;
                    JsonElement json = CommonUtils.mapToJsonObject(data);
                    webView.callFunction(finalCallback1, json.toString());
                }
            }

            CallbackBridge callbackBridge = this.bridge;
            if (callbackBridge != null) {
                if (callback2 == null) {

                    // Only the name passed to callMethod falls back to "1". onResult still replies
                    // to finalCallback, the name the page supplied.
                    callback = "1";
                }else {
                    callback = callback2;
                }
                final String finalCallback = callback2;
                callbackBridge.callMethod(method, callback, args, new JsCallback() {
                    @Override
                    public void onResult(Map<String, ?> res) {
                        StringBuilder resultBuilder = new StringBuilder();
                        resultBuilder.append("res is: ");
                        resultBuilder.append(res);
                        AppLogger.logDebug("XhsWebViewBridgeV3", resultBuilder.toString());
                        IXYWebView webView = getWebView();

                        if (webView != null) {
                            String finalCallback1 = finalCallback;
                            JsonElement json = CommonUtils.mapToJsonObject(res);
                            webView.callFunction(finalCallback1, json.toString());
                        }
                    }
                });
            }
        }
    }

}
