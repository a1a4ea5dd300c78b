package com.lorvodex.xywebview.bridge;

import com.lorvodex.utils.XYUtilsCenter;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.lorvodex.xywebview.origin.XYOriginWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.login.model.LoopbackApi;
import app.web.bridge.JsBridge;
import server.LoopbackServer;
import server.handlers.OpenWebViewServiceHandler;

/**
 * J40, open API: a third party's page in the open web view calls the XHSBridge (JsBridge, V3) to
 * set up the open SDK with its app key and then to log in; the app asks its server for the app's
 * config and for a login code, and answers the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenApiBridgeTest {
    private LoopbackServer server;
    private JsBridge bridge;

    @After
    public void tearDown() {
        if (bridge != null) {
            bridge.onPause();
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void pageSetsUpTheOpenSdkAndLogsIn() {
        XYUtilsCenter.application = null; // a new process: the tracker follows this test's pages
        XYUtilsCenter.setApplication(RuntimeEnvironment.getApplication());
        server = LoopbackApi.start();
        JsonObject app = new JsonObject();
        app.addProperty("nickname", "Shop");
        app.addProperty("auth_state", 1);
        app.addProperty("login_code", "code-42");
        server.store().put(OpenWebViewServiceHandler.APPS, "key-1", app);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XYOriginWebView view = new XYOriginWebView(activity);
        bridge = new JsBridge();
        bridge.attach(activity, view);
        bridge.onStop();
        WebView page = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof WebView) {
                page = (WebView) view.getChildAt(i);
            }
        }

        // a login before the set-up, an empty key and a key the server does not know are refused
        assertTrue(call(page, "xhsOpenSdkLoginASync", "{}").contains("xhsOpenSdkInit"));
        assertTrue(call(page, "xhsOpenSdkInitASync", "{\"appId\":\"\"}").contains("\"value\":false"));
        assertTrue(call(page, "xhsOpenSdkInitASync", "{\"appId\":\"key-9\"}").contains("\"value\":false"));

        // the known key is set up with the server's config, and the login answers the server's code
        assertTrue(call(page, "xhsOpenSdkInitASync", "{\"appId\":\"key-1\"}").contains("\"value\":true"));
        assertTrue(call(page, "xhsOpenSdkLoginASync", "{}").contains("code-42"));
        assertTrue(server.lastRequest("web_api/sns/v2/enterprise/oauth2/sendCode").param("app_key").equals("key-1"));
    }

    /** The page's call as its script makes it; the answer is the script the app runs in the page. */
    private String call(WebView page, String method, String args) {
        page.evaluateJavascript("marker", null);
        bridge.invoke("{\"method\":\"" + method + "\",\"callback\":\"cb\",\"args\":" + args + "}");
        for (int i = 0; i < 50 && "marker".equals(Shadows.shadowOf(page).getLastEvaluatedJavascript()); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return Shadows.shadowOf(page).getLastEvaluatedJavascript();
    }
}
