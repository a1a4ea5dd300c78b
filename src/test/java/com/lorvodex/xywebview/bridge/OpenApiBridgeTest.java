package com.lorvodex.xywebview.bridge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xywebview.activity.WebViewScreenTest;
import com.lorvodex.xywebview.openapi.XYOpenWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.web.bridge.JsBridge;
import server.LoopbackServer;
import server.handlers.OpenWebViewServiceHandler;

/**
 * J40, open API: a third party's page, opened in the open web view by its route, calls the
 * XHSBridge (JsBridge, V3) to set up the open SDK with its app key and then to log in; the app
 * asks its server for the app's config and for a login code, and answers the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class OpenApiBridgeTest {
    private LoopbackServer server;
    private JsBridge bridge;
    private ActivityController<XYOpenWebViewActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void pageSetsUpTheOpenSdkAndLogsIn() {
        XYUtilsCenter.application = null; // a new process: the tracker follows this test's pages
        XYUtilsCenter.setApplication(RuntimeEnvironment.getApplication());
        server = LoopbackPhone.start();
        JsonObject app = new JsonObject();
        app.addProperty("nickname", "Shop");
        app.addProperty("auth_state", 1);
        app.addProperty("login_code", "code-42");
        server.store().put(OpenWebViewServiceHandler.APPS, "key-1", app);

        Application context = RuntimeEnvironment.getApplication();
        Routers.build("xhsdiscover://open_webview?link=" + Uri.encode(server.baseUrl() + "open.html")).open(context);
        screen = Robolectric.buildActivity(XYOpenWebViewActivity.class, shadowOf(context).getNextStartedActivity()).setup();
        WebView page = WebViewScreenTest.innerWebView(screen.get());
        bridge = (JsBridge) shadowOf(page).getJavascriptInterface("XHSBridge");

        // a login before the set-up, an empty key and a key the server does not know are refused
        assertTrue(call(page, "xhsOpenSdkLoginASync", "{}").contains("xhsOpenSdkInit"));
        assertTrue(call(page, "xhsOpenSdkInitASync", "{\"appId\":\"\"}").contains("\"value\":false"));
        assertTrue(call(page, "xhsOpenSdkInitASync", "{\"appId\":\"key-9\"}").contains("\"value\":false"));

        // the known key is set up with the server's config, and the login answers the server's code
        assertTrue(call(page, "xhsOpenSdkInitASync", "{\"appId\":\"key-1\"}").contains("\"value\":true"));
        assertTrue(call(page, "xhsOpenSdkLoginASync", "{}").contains("code-42"));
        assertTrue(server.lastRequest("web_api/sns/v2/enterprise/oauth2/sendCode").param("app_key").equals("key-1"));
    }

    @Test
    public void aChannelLinkWithoutTokenAndAVersionThatIsNotAWholeNumberOpensThePage() {
        server = LoopbackPhone.start();
        Application context = RuntimeEnvironment.getApplication();
        Routers.build("xhsdiscover://open_webview?xhs_channel_version=1.2&link=" + Uri.encode(server.baseUrl() + "open.html")).open(context);
        screen = Robolectric.buildActivity(XYOpenWebViewActivity.class, shadowOf(context).getNextStartedActivity()).setup();
        WebView page = WebViewScreenTest.innerWebView(screen.get());
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.baseUrl() + "open.html?"));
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
